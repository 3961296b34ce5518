/*
 * Gives typed, non-null access to the eleven child views of the fragment_owned_car_info layout,
 * with a NestedScrollView as its root. The two inflate overloads create the tree and hand it to
 * bind, which is also usable directly on an existing tree. bind either fills every field or throws
 * with the name of the first missing view, so callers can use the fields without null checks. The
 * binding only holds references; configuring the views is left to the code that owns it.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentOwnedCarInfoBinding implements ViewBinding {
  /**
   * NestedScrollView because bind casts the root to that class; getRoot exposes it with the same
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnLux;

  @NonNull
  public final MaterialCardView btnSelectAsPrimary;

  @NonNull
  public final MaterialCardView btnSell;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView tvBoughtPrice;

  @NonNull
  public final TextView tvComplectation;

  @NonNull
  public final TextView tvLuxPercent;

  @NonNull
  public final TextView tvMotorType;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind constructs a binding, and only with views that have already passed their
   * null checks.
   */
  private FragmentOwnedCarInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView btnLux,
      @NonNull MaterialCardView btnSelectAsPrimary, @NonNull MaterialCardView btnSell,
      @NonNull ImageView carImage, @NonNull TextView tvBoughtPrice,
      @NonNull TextView tvComplectation, @NonNull TextView tvLuxPercent,
      @NonNull TextView tvMotorType, @NonNull TextView tvSellPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLux = btnLux;
    this.btnSelectAsPrimary = btnSelectAsPrimary;
    this.btnSell = btnSell;
    this.carImage = carImage;
    this.tvBoughtPrice = tvBoughtPrice;
    this.tvComplectation = tvComplectation;
    this.tvLuxPercent = tvLuxPercent;
    this.tvMotorType = tvMotorType;
    this.tvSellPrice = tvSellPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnedCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the caller must insert getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnedCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than the parent, which is what
    // bind and the cast expect; the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_owned_car_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnedCarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is fixed; on the first failure the remaining ids are never searched, and
    // only that one id is reported.
    missingId: {
      id = R.id.btn_back;
      // findViewById covers rootView and every descendant, so any view in the tree with this id
      // matches.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lux;
      MaterialCardView btnLux = rootView.findViewById(id);
      if (btnLux == null) {
        break missingId;
      }

      id = R.id.btn_select_as_primary;
      MaterialCardView btnSelectAsPrimary = rootView.findViewById(id);
      if (btnSelectAsPrimary == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialCardView btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.tv_bought_price;
      TextView tvBoughtPrice = rootView.findViewById(id);
      if (tvBoughtPrice == null) {
        break missingId;
      }

      id = R.id.tv_complectation;
      TextView tvComplectation = rootView.findViewById(id);
      if (tvComplectation == null) {
        break missingId;
      }

      id = R.id.tv_lux_percent;
      TextView tvLuxPercent = rootView.findViewById(id);
      if (tvLuxPercent == null) {
        break missingId;
      }

      id = R.id.tv_motor_type;
      TextView tvMotorType = rootView.findViewById(id);
      if (tvMotorType == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eleven views were found. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragmentOwnedCarInfoBinding((NestedScrollView) rootView, btnBack, btnLux,
          btnSelectAsPrimary, btnSell, carImage, tvBoughtPrice, tvComplectation, tvLuxPercent,
          tvMotorType, tvSellPrice, tvTitle);
    }
    // For example, if tv_motor_type is missing but every earlier view exists, id still holds
    // tv_motor_type when the block is left, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time, with the resource name, surfaces a mismatched layout immediately
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
