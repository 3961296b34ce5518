/*
 * Binds R.layout.fragment_stock_owned_info, a NestedScrollView tree, to nine typed views: back,
 * buy and sell buttons, an icon and five text views. Either inflate overload leads to bind, which
 * resolves each ID in order and throws a NullPointerException naming the first one missing. A
 * constructed binding therefore always holds all nine references.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentStockOwnedInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  /**
   * btnBuy and btnSell are separate Button instances bound from different IDs; this class attaches
   * no listeners to either.
   */
  @NonNull
  public final Button btnSell;

  @NonNull
  public final ImageView imStockIcon;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvLotsCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup has returned a view; keep the parameter order in step
   * with the argument list in bind.
   */
  private FragmentStockOwnedInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull Button btnSell, @NonNull ImageView imStockIcon, @NonNull TextView tvDiff, @NonNull TextView tvLotsCount, @NonNull TextView tvPrice, @NonNull TextView tvStockValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.imStockIcon = imStockIcon;
    this.tvDiff = tvDiff;
    this.tvLotsCount = tvLotsCount;
    this.tvPrice = tvPrice;
    this.tvStockValue = tvStockValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockOwnedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOwnedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView and not the parent. A
    // true attachToParent with a null parent throws a NullPointerException at addView, after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_stock_owned_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOwnedInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      Button btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.im_stock_icon;
      ImageView imStockIcon = rootView.findViewById(id);
      if (imStockIcon == null) {
        break missingId;
      }

      id = R.id.tv_diff;
      TextView tvDiff = rootView.findViewById(id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tv_lots_count;
      TextView tvLotsCount = rootView.findViewById(id);
      if (tvLotsCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_value;
      TextView tvStockValue = rootView.findViewById(id);
      if (tvStockValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all nine views found; rootView must also be a NestedScrollView for the
      // cast to pass.
      return new FragmentStockOwnedInfoBinding((NestedScrollView) rootView, btnBack, btnBuy, btnSell, imStockIcon, tvDiff, tvLotsCount, tvPrice, tvStockValue, tvTitle);
    }
    // Builds the message from the resource name of the saved ID; for example, a missing
    // tv_lots_count is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
