/*
 * Binds R.layout.fragment_stock_buy, a NestedScrollView tree, to eleven typed fields: a back
 * button, a buy button, a number entry field, an icon and seven text views. Both inflate overloads
 * end in bind, which resolves each ID in order and throws on the first one that is absent, so a
 * constructed instance always has every field set.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentStockBuyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  /**
   * The only input field on this layout; this class neither reads nor checks its text.
   */
  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView imStockIcon;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; the parameter order must match the
   * argument list in bind.
   */
  private FragmentStockBuyBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull EditText edNumber, @NonNull ImageView imStockIcon, @NonNull TextView tvAvailable, @NonNull TextView tvAvailableLabel, @NonNull TextView tvBalance, @NonNull TextView tvMessage, @NonNull TextView tvPrice, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.edNumber = edNumber;
    this.imStockIcon = imStockIcon;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvBalance = tvBalance;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its root layout
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the NestedScrollView itself. It is added
    // to the parent afterwards when attachToParent is true, which keeps bind working on the right
    // view. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_stock_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBuyBinding bind(@NonNull View rootView) {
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

      id = R.id.ed_number;
      EditText edNumber = rootView.findViewById(id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.im_stock_icon;
      ImageView imStockIcon = rootView.findViewById(id);
      if (imStockIcon == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_label;
      TextView tvAvailableLabel = rootView.findViewById(id);
      if (tvAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStockBuyBinding((NestedScrollView) rootView, btnBack, btnBuy, edNumber, imStockIcon, tvAvailable, tvAvailableLabel, tvBalance, tvMessage, tvPrice, tvSummary, tvTitle);
    }
    // Turns the int ID into a package:id/entry string; for example, a missing tv_summary is
    // reported by that name and not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
