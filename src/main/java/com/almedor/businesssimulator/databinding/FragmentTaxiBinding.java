/*
 * Holds typed references to the views of the fragment_taxi layout, whose root is a ScrollView. The
 * inflate overloads build the view tree from that layout and pass its root to bind, which looks up
 * each required child by resource ID and hands them all, with the root, to the private
 * constructor. Every lookup must succeed before the constructor runs, so a returned binding has
 * all its public fields set to non-null views, and they are final, so they keep pointing at the
 * same tree. A missing child ends bind with a NullPointerException naming that ID.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentTaxiBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as ScrollView
   * rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view bind found under the matching ID. Field names follow the ID
   * names, for example add_car_park_wrapper becomes addCarParkWrapper while btnCarPark stays as it
   * is.
   */
  @NonNull
  public final ConstraintLayout addCarParkWrapper;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnCarPark;

  @NonNull
  public final Button btnGetNewCar;

  @NonNull
  public final MaterialCardView btnPlusFive;

  @NonNull
  public final MaterialCardView btnPlusTen;

  @NonNull
  public final MaterialCardView btnPlusTwenty;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final MaterialCardView btnSkipLevelUp;

  @NonNull
  public final TextView expandCapacityText;

  @NonNull
  public final MaterialCardView expansionCard;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView openNewTitle2;

  @NonNull
  public final MaterialCardView profitCard;

  @NonNull
  public final TextView tvCarCapacity;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView tvPayPerClickBoosted;

  @NonNull
  public final TextView tvPlusFiveCost;

  @NonNull
  public final TextView tvPlusTenCost;

  @NonNull
  public final TextView tvPlusTwentyCost;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvReqInv2;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the order of the arguments in bind's return statement. Many
   * neighbouring parameters share a type, such as the three MaterialCardView buttons, so swapping
   * two of them would still compile but would bind the wrong views.
   */
  private FragmentTaxiBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout addCarParkWrapper, @NonNull ImageButton btnBack,
      @NonNull MaterialCardView btnCarPark, @NonNull Button btnGetNewCar,
      @NonNull MaterialCardView btnPlusFive, @NonNull MaterialCardView btnPlusTen,
      @NonNull MaterialCardView btnPlusTwenty, @NonNull ImageButton btnSettings,
      @NonNull MaterialCardView btnSkipLevelUp, @NonNull TextView expandCapacityText,
      @NonNull MaterialCardView expansionCard, @NonNull ConstraintLayout header,
      @NonNull ImageView icon2, @NonNull ImageView im, @NonNull TextView openNewTitle2,
      @NonNull MaterialCardView profitCard, @NonNull TextView tvCarCapacity,
      @NonNull TextView tvCarCount, @NonNull TextView tvPayPerClickBoosted,
      @NonNull TextView tvPlusFiveCost, @NonNull TextView tvPlusTenCost,
      @NonNull TextView tvPlusTwentyCost, @NonNull TextView tvProfit, @NonNull TextView tvReqInv2,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCarParkWrapper = addCarParkWrapper;
    this.btnBack = btnBack;
    this.btnCarPark = btnCarPark;
    this.btnGetNewCar = btnGetNewCar;
    this.btnPlusFive = btnPlusFive;
    this.btnPlusTen = btnPlusTen;
    this.btnPlusTwenty = btnPlusTwenty;
    this.btnSettings = btnSettings;
    this.btnSkipLevelUp = btnSkipLevelUp;
    this.expandCapacityText = expandCapacityText;
    this.expansionCard = expansionCard;
    this.header = header;
    this.icon2 = icon2;
    this.im = im;
    this.openNewTitle2 = openNewTitle2;
    this.profitCard = profitCard;
    this.tvCarCapacity = tvCarCapacity;
    this.tvCarCount = tvCarCount;
    this.tvPayPerClickBoosted = tvPayPerClickBoosted;
    this.tvPlusFiveCost = tvPlusFiveCost;
    this.tvPlusTenCost = tvPlusTenCost;
    this.tvPlusTwentyCost = tvPlusTwentyCost;
    this.tvProfit = tvProfit;
    this.tvReqInv2 = tvReqInv2;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ScrollView that bind received, which is the same view inflate produced from the
   * layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and the caller must attach it.
   */
  @NonNull
  public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent while leaving the root detached. With true, inflate would return parent instead of
    // the layout root, and bind would then cast parent to ScrollView.
    View root = inflater.inflate(R.layout.fragment_taxi, parent, false);
    // When true, the root is added to parent with the layout params created during inflation. When
    // false, attaching is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, since findViewById searches rootView and
   * its descendants. rootView itself must be a ScrollView, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTaxiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below. Control leaves
    // the block only through such a break, because its last statement returns.
    missingId: {
      // id is set before each lookup so the throw can report which one failed. For example, if
      // btn_back is absent, the break leaves id equal to R.id.btn_back and the message names that
      // resource. Lookups stop at the first null, so only one missing view is reported even when
      // several are absent.
      id = R.id.add_car_park_wrapper;
      ConstraintLayout addCarParkWrapper = rootView.findViewById(id);
      if (addCarParkWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCarPark;
      MaterialCardView btnCarPark = rootView.findViewById(id);
      if (btnCarPark == null) {
        break missingId;
      }

      id = R.id.btnGetNewCar;
      Button btnGetNewCar = rootView.findViewById(id);
      if (btnGetNewCar == null) {
        break missingId;
      }

      id = R.id.btnPlusFive;
      MaterialCardView btnPlusFive = rootView.findViewById(id);
      if (btnPlusFive == null) {
        break missingId;
      }

      id = R.id.btnPlusTen;
      MaterialCardView btnPlusTen = rootView.findViewById(id);
      if (btnPlusTen == null) {
        break missingId;
      }

      id = R.id.btnPlusTwenty;
      MaterialCardView btnPlusTwenty = rootView.findViewById(id);
      if (btnPlusTwenty == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSkipLevelUp;
      MaterialCardView btnSkipLevelUp = rootView.findViewById(id);
      if (btnSkipLevelUp == null) {
        break missingId;
      }

      id = R.id.expand_capacity_text;
      TextView expandCapacityText = rootView.findViewById(id);
      if (expandCapacityText == null) {
        break missingId;
      }

      id = R.id.expansion_card;
      MaterialCardView expansionCard = rootView.findViewById(id);
      if (expansionCard == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.open_new_title2;
      TextView openNewTitle2 = rootView.findViewById(id);
      if (openNewTitle2 == null) {
        break missingId;
      }

      id = R.id.profit_card;
      MaterialCardView profitCard = rootView.findViewById(id);
      if (profitCard == null) {
        break missingId;
      }

      id = R.id.tvCarCapacity;
      TextView tvCarCapacity = rootView.findViewById(id);
      if (tvCarCapacity == null) {
        break missingId;
      }

      id = R.id.tvCarCount;
      TextView tvCarCount = rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tvPayPerClickBoosted;
      TextView tvPayPerClickBoosted = rootView.findViewById(id);
      if (tvPayPerClickBoosted == null) {
        break missingId;
      }

      id = R.id.tvPlusFiveCost;
      TextView tvPlusFiveCost = rootView.findViewById(id);
      if (tvPlusFiveCost == null) {
        break missingId;
      }

      id = R.id.tvPlusTenCost;
      TextView tvPlusTenCost = rootView.findViewById(id);
      if (tvPlusTenCost == null) {
        break missingId;
      }

      id = R.id.tvPlusTwentyCost;
      TextView tvPlusTwentyCost = rootView.findViewById(id);
      if (tvPlusTwentyCost == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_req_inv2;
      TextView tvReqInv2 = rootView.findViewById(id);
      if (tvReqInv2 == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views. The arguments follow the
      // constructor's parameter order.
      return new FragmentTaxiBinding((ScrollView) rootView, addCarParkWrapper, btnBack, btnCarPark,
          btnGetNewCar, btnPlusFive, btnPlusTen, btnPlusTwenty, btnSettings, btnSkipLevelUp,
          expandCapacityText, expansionCard, header, icon2, im, openNewTitle2, profitCard,
          tvCarCapacity, tvCarCount, tvPayPerClickBoosted, tvPlusFiveCost, tvPlusTenCost,
          tvPlusTwentyCost, tvProfit, tvReqInv2, tvTimeLeft, tvTitle);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, which
    // makes the message readable.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
