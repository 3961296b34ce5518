/*
 * Gives typed access to the fragment_business_mergers layout, whose root is a ScrollView holding
 * three MaterialCardView cards, eleven ImageViews, three TextViews and the cbcBack ImageButton.
 * inflate creates the tree from the layout and passes it to bind. bind searches the tree once per
 * id, in alphabetical order of the id names, and either builds the binding from all eighteen views
 * or throws, naming the first absent one. The public final fields never change after construction,
 * so code reads them directly rather than searching again.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentBusinessMergersBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the ScrollView type so scroll-specific calls need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields with the brand, holding and space prefixes form groups of four, three and four
   * ImageViews; bind looks each one up separately, so every one of them must exist in the layout.
   */
  @NonNull
  public final ImageView brandCheckForFactory;

  @NonNull
  public final ImageView brandCheckForMoney;

  @NonNull
  public final ImageView brandCheckForShop;

  @NonNull
  public final ImageView brandCheckForTransport;

  @NonNull
  public final ImageButton cbcBack;

  @NonNull
  public final MaterialCardView clothingBrandCard;

  @NonNull
  public final ImageView holdingCheckForBank;

  @NonNull
  public final ImageView holdingCheckForMoney;

  @NonNull
  public final ImageView holdingCheckForShares;

  @NonNull
  public final MaterialCardView holdingCompanyCard;

  @NonNull
  public final MaterialCardView spaceAgencyCard;

  @NonNull
  public final ImageView spaceCheckForBuilding;

  @NonNull
  public final ImageView spaceCheckForFactory;

  @NonNull
  public final ImageView spaceCheckForMoney;

  @NonNull
  public final ImageView spaceCheckForTransport;

  @NonNull
  public final TextView tvMoneyForBrand;

  @NonNull
  public final TextView tvMoneyForHolding;

  @NonNull
  public final TextView tvMoneyForSpace;

  /**
   * Private, so instances come only from bind, which ensures every argument is a view found in the
   * same tree; the fields are assigned one to one without further checks.
   */
  private FragmentBusinessMergersBinding(@NonNull ScrollView rootView, @NonNull ImageView brandCheckForFactory, @NonNull ImageView brandCheckForMoney, @NonNull ImageView brandCheckForShop, @NonNull ImageView brandCheckForTransport, @NonNull ImageButton cbcBack, @NonNull MaterialCardView clothingBrandCard, @NonNull ImageView holdingCheckForBank, @NonNull ImageView holdingCheckForMoney, @NonNull ImageView holdingCheckForShares, @NonNull MaterialCardView holdingCompanyCard, @NonNull MaterialCardView spaceAgencyCard, @NonNull ImageView spaceCheckForBuilding, @NonNull ImageView spaceCheckForFactory, @NonNull ImageView spaceCheckForMoney, @NonNull ImageView spaceCheckForTransport, @NonNull TextView tvMoneyForBrand, @NonNull TextView tvMoneyForHolding, @NonNull TextView tvMoneyForSpace) {
    this.rootView = rootView;
    this.brandCheckForFactory = brandCheckForFactory;
    this.brandCheckForMoney = brandCheckForMoney;
    this.brandCheckForShop = brandCheckForShop;
    this.brandCheckForTransport = brandCheckForTransport;
    this.cbcBack = cbcBack;
    this.clothingBrandCard = clothingBrandCard;
    this.holdingCheckForBank = holdingCheckForBank;
    this.holdingCheckForMoney = holdingCheckForMoney;
    this.holdingCheckForShares = holdingCheckForShares;
    this.holdingCompanyCard = holdingCompanyCard;
    this.spaceAgencyCard = spaceAgencyCard;
    this.spaceCheckForBuilding = spaceCheckForBuilding;
    this.spaceCheckForFactory = spaceCheckForFactory;
    this.spaceCheckForMoney = spaceCheckForMoney;
    this.spaceCheckForTransport = spaceCheckForTransport;
    this.tvMoneyForBrand = tvMoneyForBrand;
    this.tvMoneyForHolding = tvMoneyForHolding;
    this.tvMoneyForSpace = tvMoneyForSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessMergersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessMergersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the tree is attached by addView below
    // only after inflation; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_business_mergers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessMergersBinding bind(@NonNull View rootView) {
    int id;
    // With eighteen lookups, id is reassigned before each one; if, say, the first ten succeed and
    // space_agency_card is missing, the break leaves id equal to R.id.space_agency_card and the
    // later lookups never run.
    missingId: {
      id = R.id.brand_check_for_factory;
      ImageView brandCheckForFactory = rootView.findViewById(id);
      if (brandCheckForFactory == null) {
        break missingId;
      }

      id = R.id.brand_check_for_money;
      ImageView brandCheckForMoney = rootView.findViewById(id);
      if (brandCheckForMoney == null) {
        break missingId;
      }

      id = R.id.brand_check_for_shop;
      ImageView brandCheckForShop = rootView.findViewById(id);
      if (brandCheckForShop == null) {
        break missingId;
      }

      id = R.id.brand_check_for_transport;
      ImageView brandCheckForTransport = rootView.findViewById(id);
      if (brandCheckForTransport == null) {
        break missingId;
      }

      id = R.id.cbc_back;
      ImageButton cbcBack = rootView.findViewById(id);
      if (cbcBack == null) {
        break missingId;
      }

      id = R.id.clothing_brand_card;
      // Typed as MaterialCardView, so a view with this id but of a different class fails with
      // ClassCastException on assignment rather than reaching the null check.
      MaterialCardView clothingBrandCard = rootView.findViewById(id);
      if (clothingBrandCard == null) {
        break missingId;
      }

      id = R.id.holding_check_for_bank;
      ImageView holdingCheckForBank = rootView.findViewById(id);
      if (holdingCheckForBank == null) {
        break missingId;
      }

      id = R.id.holding_check_for_money;
      ImageView holdingCheckForMoney = rootView.findViewById(id);
      if (holdingCheckForMoney == null) {
        break missingId;
      }

      id = R.id.holding_check_for_shares;
      ImageView holdingCheckForShares = rootView.findViewById(id);
      if (holdingCheckForShares == null) {
        break missingId;
      }

      id = R.id.holding_company_card;
      MaterialCardView holdingCompanyCard = rootView.findViewById(id);
      if (holdingCompanyCard == null) {
        break missingId;
      }

      id = R.id.space_agency_card;
      MaterialCardView spaceAgencyCard = rootView.findViewById(id);
      if (spaceAgencyCard == null) {
        break missingId;
      }

      id = R.id.space_check_for_building;
      ImageView spaceCheckForBuilding = rootView.findViewById(id);
      if (spaceCheckForBuilding == null) {
        break missingId;
      }

      id = R.id.space_check_for_factory;
      ImageView spaceCheckForFactory = rootView.findViewById(id);
      if (spaceCheckForFactory == null) {
        break missingId;
      }

      id = R.id.space_check_for_money;
      ImageView spaceCheckForMoney = rootView.findViewById(id);
      if (spaceCheckForMoney == null) {
        break missingId;
      }

      id = R.id.space_check_for_transport;
      ImageView spaceCheckForTransport = rootView.findViewById(id);
      if (spaceCheckForTransport == null) {
        break missingId;
      }

      id = R.id.tv_money_for_brand;
      TextView tvMoneyForBrand = rootView.findViewById(id);
      if (tvMoneyForBrand == null) {
        break missingId;
      }

      id = R.id.tv_money_for_holding;
      TextView tvMoneyForHolding = rootView.findViewById(id);
      if (tvMoneyForHolding == null) {
        break missingId;
      }

      id = R.id.tv_money_for_space;
      TextView tvMoneyForSpace = rootView.findViewById(id);
      if (tvMoneyForSpace == null) {
        break missingId;
      }

      // Reached only after all eighteen views were found; the arguments follow the constructor's
      // parameter order, and rootView must be a ScrollView for the cast to succeed.
      return new FragmentBusinessMergersBinding((ScrollView) rootView, brandCheckForFactory, brandCheckForMoney, brandCheckForShop, brandCheckForTransport, cbcBack, clothingBrandCard, holdingCheckForBank, holdingCheckForMoney, holdingCheckForShares, holdingCompanyCard, spaceAgencyCard, spaceCheckForBuilding, spaceCheckForFactory, spaceCheckForMoney, spaceCheckForTransport, tvMoneyForBrand, tvMoneyForHolding, tvMoneyForSpace);
    }
    // Turns the integer id into its resource name for the message; the NullPointerException
    // signals a layout that lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
