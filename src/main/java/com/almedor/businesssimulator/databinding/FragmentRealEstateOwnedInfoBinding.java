/*
 * Gives typed access to the views of the fragment_real_estate_owned_info layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor, which stores them in final fields. An instance
 * exists only when every listed view was found; otherwise bind throws a NullPointerException
 * naming the first missing id. Nothing here changes the views after lookup, so their content is
 * left to whoever holds the binding.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentRealEstateOwnedInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the same object bind received, cast to FrameLayout. It is exposed
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout availableImprovementsWrapper;

  @NonNull
  public final LinearLayout balanceWrapper;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as a card, not a Button, so the layout must declare btn_sell as a MaterialCardView or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnSell;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imPin;

  @NonNull
  public final ImageView imViewOwnedOption1;

  @NonNull
  public final ImageView imViewOwnedOption2;

  @NonNull
  public final ImageView imViewOwnedOption3;

  @NonNull
  public final ImageView imViewOwnedOption4;

  @NonNull
  public final ImageView imViewOwnedOption5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ownedImprovementsWrapper;

  @NonNull
  public final LinearLayout profitWrapper;

  /**
   * Only looked up here: this class sets neither a layout manager nor an adapter, so the list
   * shows nothing until a caller supplies both.
   */
  @NonNull
  public final RecyclerView rcItems;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvSalesTax;

  /**
   * Private, so an instance only comes from bind after every argument has been checked for null.
   * It stores references and does no lookup of its own.
   */
  private FragmentRealEstateOwnedInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout availableImprovementsWrapper, @NonNull LinearLayout balanceWrapper,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView btnSell,
      @NonNull LinearLayout footer, @NonNull ConstraintLayout header, @NonNull ImageView imPin,
      @NonNull ImageView imViewOwnedOption1, @NonNull ImageView imViewOwnedOption2,
      @NonNull ImageView imViewOwnedOption3, @NonNull ImageView imViewOwnedOption4,
      @NonNull ImageView imViewOwnedOption5, @NonNull ImageView imageView,
      @NonNull LinearLayout ownedImprovementsWrapper, @NonNull LinearLayout profitWrapper,
      @NonNull RecyclerView rcItems, @NonNull TextView tvBalance, @NonNull TextView tvLocation,
      @NonNull TextView tvPrice, @NonNull TextView tvProfit, @NonNull TextView tvSalesTax) {
    this.rootView = rootView;
    this.availableImprovementsWrapper = availableImprovementsWrapper;
    this.balanceWrapper = balanceWrapper;
    this.btnBack = btnBack;
    this.btnSell = btnSell;
    this.footer = footer;
    this.header = header;
    this.imPin = imPin;
    this.imViewOwnedOption1 = imViewOwnedOption1;
    this.imViewOwnedOption2 = imViewOwnedOption2;
    this.imViewOwnedOption3 = imViewOwnedOption3;
    this.imViewOwnedOption4 = imViewOwnedOption4;
    this.imViewOwnedOption5 = imViewOwnedOption5;
    this.imageView = imageView;
    this.ownedImprovementsWrapper = ownedImprovementsWrapper;
    this.profitWrapper = profitWrapper;
    this.rcItems = rcItems;
    this.tvBalance = tvBalance;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvProfit = tvProfit;
    this.tvSalesTax = tvSalesTax;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent LayoutParams to be
   * read into. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentRealEstateOwnedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateOwnedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Because
    // attachToRoot is false, the returned view is the layout's own root rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_real_estate_owned_info, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it directly. The view
    // is added before bind runs, so a failed lookup still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. Ids such as btn_back are one shared R
   * constant across layouts, so confining the search to this subtree ties each field to this
   * screen. rootView itself must be a FrameLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRealEstateOwnedInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one id is ever reported.
      // For example, with both btn_back and tv_price absent, the message names btn_back.
      id = R.id.available_improvements_wrapper;
      LinearLayout availableImprovementsWrapper = rootView.findViewById(id);
      if (availableImprovementsWrapper == null) {
        break missingId;
      }

      id = R.id.balance_wrapper;
      LinearLayout balanceWrapper = rootView.findViewById(id);
      if (balanceWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialCardView btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // imPin and tvLocation use camelCase ids, unlike their neighbours. The R.id name must match
      // the layout exactly, whatever the field is called.
      id = R.id.imPin;
      ImageView imPin = rootView.findViewById(id);
      if (imPin == null) {
        break missingId;
      }

      // The five option images each have their own required id, so all five must exist in the
      // layout.
      id = R.id.im_view_owned_option_1;
      ImageView imViewOwnedOption1 = rootView.findViewById(id);
      if (imViewOwnedOption1 == null) {
        break missingId;
      }

      id = R.id.im_view_owned_option_2;
      ImageView imViewOwnedOption2 = rootView.findViewById(id);
      if (imViewOwnedOption2 == null) {
        break missingId;
      }

      id = R.id.im_view_owned_option_3;
      ImageView imViewOwnedOption3 = rootView.findViewById(id);
      if (imViewOwnedOption3 == null) {
        break missingId;
      }

      id = R.id.im_view_owned_option_4;
      ImageView imViewOwnedOption4 = rootView.findViewById(id);
      if (imViewOwnedOption4 == null) {
        break missingId;
      }

      id = R.id.im_view_owned_option_5;
      ImageView imViewOwnedOption5 = rootView.findViewById(id);
      if (imViewOwnedOption5 == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.owned_improvements_wrapper;
      LinearLayout ownedImprovementsWrapper = rootView.findViewById(id);
      if (ownedImprovementsWrapper == null) {
        break missingId;
      }

      id = R.id.profit_wrapper;
      LinearLayout profitWrapper = rootView.findViewById(id);
      if (profitWrapper == null) {
        break missingId;
      }

      // Looked up as a RecyclerView, so the layout's rc_items must be a RecyclerView or a
      // subclass.
      id = R.id.rc_items;
      RecyclerView rcItems = rootView.findViewById(id);
      if (rcItems == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax;
      TextView tvSalesTax = rootView.findViewById(id);
      if (tvSalesTax == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new FragmentRealEstateOwnedInfoBinding((FrameLayout) rootView,
          availableImprovementsWrapper, balanceWrapper, btnBack, btnSell, footer, header, imPin,
          imViewOwnedOption1, imViewOwnedOption2, imViewOwnedOption3, imViewOwnedOption4,
          imViewOwnedOption5, imageView, ownedImprovementsWrapper, profitWrapper, rcItems,
          tvBalance, tvLocation, tvPrice, tvProfit, tvSalesTax);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
