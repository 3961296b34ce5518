/*
 * Gives typed, non-null access to the fourteen child views of the fragment_owned_boat_info layout,
 * including one container, header, alongside the buttons, images and text views. Inflation goes
 * through the two inflate overloads, and both end in bind; bind can also be used on its own for a
 * tree inflated elsewhere. bind resolves every field in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. No state is shared beyond
 * the final fields, and the class changes nothing on the views it holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentOwnedBoatInfoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind, so getRoot needs no cast at the call
   * site.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnLocation;

  @NonNull
  public final MaterialCardView btnLux;

  @NonNull
  public final MaterialCardView btnSell;

  /**
   * A ConstraintLayout rather than a leaf widget, but required exactly like the others: bind fails
   * if no view with this id exists.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imViewIsland;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvComplectation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLuxPercent;

  @NonNull
  public final TextView tvSalesTax;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after each argument has passed its null check; all
   * fields are final and are set once here.
   */
  private FragmentOwnedBoatInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView btnLocation,
      @NonNull MaterialCardView btnLux, @NonNull MaterialCardView btnSell,
      @NonNull ConstraintLayout header, @NonNull ImageView imViewIsland,
      @NonNull ImageView imageView, @NonNull TextView tvComplectation,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvLuxPercent,
      @NonNull TextView tvSalesTax, @NonNull TextView tvSellPrice, @NonNull TextView tvTeam,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.btnLux = btnLux;
    this.btnSell = btnSell;
    this.header = header;
    this.imViewIsland = imViewIsland;
    this.imageView = imageView;
    this.tvComplectation = tvComplectation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLuxPercent = tvLuxPercent;
    this.tvSalesTax = tvSalesTax;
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
  public static FragmentOwnedBoatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout parameters
    // from a container; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnedBoatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root instead of the parent; the
    // parent only supplies layout parameters. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_owned_boat_info, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already be in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOwnedBoatInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup below writes its id into id before searching, so when a check breaks out of
    // this block, id names the view that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_location;
      MaterialCardView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_lux;
      MaterialCardView btnLux = rootView.findViewById(id);
      if (btnLux == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialCardView btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.header;
      // findViewById returns the first match in rootView's subtree, so the header found here is
      // whatever view carries this id, typed as a ConstraintLayout.
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.im_view_island;
      ImageView imViewIsland = rootView.findViewById(id);
      if (imViewIsland == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_complectation;
      TextView tvComplectation = rootView.findViewById(id);
      if (tvComplectation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_lux_percent;
      TextView tvLuxPercent = rootView.findViewById(id);
      if (tvLuxPercent == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax;
      TextView tvSalesTax = rootView.findViewById(id);
      if (tvSalesTax == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a NestedScrollView; a root of another class throws ClassCastException here.
      return new FragmentOwnedBoatInfoBinding((NestedScrollView) rootView, btnBack, btnLocation,
          btnLux, btnSell, header, imViewIsland, imageView, tvComplectation, tvLocationTitle,
          tvLuxPercent, tvSalesTax, tvSellPrice, tvTeam, tvTitle);
    }
    // For example, if every view up to tv_location_title is found but tv_lux_percent is not, id
    // holds tv_lux_percent and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
