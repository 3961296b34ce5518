/*
 * Gives typed, non-null access to the eleven child views of the fragment_owned_aircraft layout, so
 * callers do not repeat findViewById lookups. Both inflate overloads build the view tree and then
 * pass it to bind, which is the only place the fields are resolved; bind can also be used on a
 * tree that was inflated elsewhere. A binding is created only after every lookup succeeds, so each
 * public field is non-null for the binding's whole life. The class sets no text, listeners or
 * images on any view; that is left to whoever holds the binding.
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

public final class FragmentOwnedAircraftBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the layout's root to that class, and getRoot
   * returns it with that narrower type.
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
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can come only from bind, which passes in views it has already checked
   * against null.
   */
  private FragmentOwnedAircraftBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView btnLux,
      @NonNull MaterialCardView btnSelectAsPrimary, @NonNull MaterialCardView btnSell,
      @NonNull ImageView carImage, @NonNull TextView tvBoughtPrice,
      @NonNull TextView tvComplectation, @NonNull TextView tvLuxPercent,
      @NonNull TextView tvSellPrice, @NonNull TextView tvTeam, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLux = btnLux;
    this.btnSelectAsPrimary = btnSelectAsPrimary;
    this.btnSell = btnSell;
    this.carImage = carImage;
    this.tvBoughtPrice = tvBoughtPrice;
    this.tvComplectation = tvComplectation;
    this.tvLuxPercent = tvLuxPercent;
    this.tvSellPrice = tvSellPrice;
    this.tvTeam = tvTeam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnedAircraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so nothing is added to a hierarchy; the caller must
    // place getRoot() into one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnedAircraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. false
    // keeps the returned view as the layout's own root rather than the parent, which bind relies
    // on; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_owned_aircraft, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnedAircraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, and the first failure skips the constructor and goes to the
    // error path. Reordering them changes which id is reported when several views are absent.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree satisfies the check.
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

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException for a root of any other class.
      return new FragmentOwnedAircraftBinding((NestedScrollView) rootView, btnBack, btnLux,
          btnSelectAsPrimary, btnSell, carImage, tvBoughtPrice, tvComplectation, tvLuxPercent,
          tvSellPrice, tvTeam, tvTitle);
    }
    // id still holds the id whose lookup failed. For example, if btn_back and btn_lux are found
    // but btn_select_as_primary is not, the message names btn_select_as_primary and the later ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, with the full resource name, means a layout that lacks a view breaks at bind
    // time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
