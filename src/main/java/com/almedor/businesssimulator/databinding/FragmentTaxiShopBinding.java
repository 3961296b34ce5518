/*
 * Holds typed references to the views of the fragment_taxi_shop layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind checks each of the eleven
 * required children by ID before the private constructor stores them, so a returned binding never
 * has a null field. A missing child ends bind with a NullPointerException naming its ID.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentTaxiShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuyCar;

  @NonNull
  public final MaterialCardView btnMinus;

  @NonNull
  public final MaterialCardView btnPlus;

  @NonNull
  public final MaterialCardView buyPanel;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rcViewCars;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this. The argument order there must match these parameters, because the
   * adjacent MaterialCardView and TextView parameters would accept each other's views without a
   * compile error.
   */
  private FragmentTaxiShopBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnBuyCar, @NonNull MaterialCardView btnMinus,
      @NonNull MaterialCardView btnPlus, @NonNull MaterialCardView buyPanel,
      @NonNull TextView headerTitle, @NonNull RecyclerView rcViewCars, @NonNull TextView tvBalance,
      @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuyCar = btnBuyCar;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.buyPanel = buyPanel;
    this.headerTitle = headerTitle;
    this.rcViewCars = rcViewCars;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxiShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent while
    // still taking layout params from parent. bind casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_taxi_shop, parent, false);
    // parent must be non-null here, since it receives the root directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxiShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw below with id still holding the failed ID. Finishing
    // every lookup reaches the return, so the throw runs only after a break.
    missingId: {
      // findViewById searches only within rootView's tree, so an ID such as btn_back that other
      // layouts also use resolves to the view in this layout.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyCar;
      Button btnBuyCar = rootView.findViewById(id);
      if (btnBuyCar == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      MaterialCardView btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      MaterialCardView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.buy_panel;
      MaterialCardView buyPanel = rootView.findViewById(id);
      if (buyPanel == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rcViewCars;
      RecyclerView rcViewCars = rootView.findViewById(id);
      if (rcViewCars == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all eleven children were found. The cast throws ClassCastException if
      // the root given to bind is not a FrameLayout.
      return new FragmentTaxiShopBinding((FrameLayout) rootView, btnBack, btnBuyCar, btnMinus,
          btnPlus, buyPanel, headerTitle, rcViewCars, tvBalance, tvCount, tvTitle, tvTotal);
    }
    // Only the first missing ID is named, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
