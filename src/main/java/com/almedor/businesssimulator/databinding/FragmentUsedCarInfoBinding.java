/*
 * Holds typed references to the views of the fragment_used_car_info layout, so callers reach them
 * through fields instead of looking each one up by id. Both inflate methods build the view tree
 * and hand its top view to bind. bind looks up every required id under that top view in a fixed
 * order. It throws at the first view it cannot find; otherwise it builds one instance through the
 * private constructor. Each reference is final and set once, so a binding stays tied to the one
 * tree it was built from, and getRoot returns that tree's top view, a NestedScrollView.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;
import com.almedor.businesssimulator.car_dealership.CustomIndicator;

public final class FragmentUsedCarInfoBinding implements ViewBinding {
  /**
   * The top view of the bound tree. It is private and reachable only through getRoot, the single
   * method the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and is assigned once in the constructor from a view that bind found
   * under rootView, so none is null on a built binding. The fields refer to the live views in that
   * tree, so changes made through them show on screen.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuyDiagnostic;

  @NonNull
  public final ImageButton btnFavorite;

  /**
   * The six btnSelect cards share suffixes with the icSelect, icInProgress and indicator fields
   * below: BodyAndPaintwork, Chassis, Electrics, Engine, Interior and Transmission. Each suffix
   * has exactly one field of each of these four kinds.
   */
  @NonNull
  public final MaterialCardView btnSelectBodyAndPaintwork;

  @NonNull
  public final MaterialCardView btnSelectChassis;

  @NonNull
  public final MaterialCardView btnSelectElectrics;

  @NonNull
  public final MaterialCardView btnSelectEngine;

  @NonNull
  public final MaterialCardView btnSelectInterior;

  @NonNull
  public final MaterialCardView btnSelectTransmission;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnStartRepair;

  @NonNull
  public final MaterialCardView diagnosticsWrapper;

  /**
   * div is typed as plain View, so bind stores it without a cast and any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView icInProgressBodyAndPaintwork;

  @NonNull
  public final ImageView icInProgressChassis;

  @NonNull
  public final ImageView icInProgressElectrics;

  @NonNull
  public final ImageView icInProgressEngine;

  @NonNull
  public final ImageView icInProgressInterior;

  @NonNull
  public final ImageView icInProgressTransmission;

  @NonNull
  public final ImageView icNetIncome;

  @NonNull
  public final ImageView icSelectBodyAndPaintwork;

  @NonNull
  public final ImageView icSelectChassis;

  @NonNull
  public final ImageView icSelectElectrics;

  @NonNull
  public final ImageView icSelectEngine;

  @NonNull
  public final ImageView icSelectInterior;

  @NonNull
  public final ImageView icSelectTransmission;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout iconsWrapper;

  @NonNull
  public final ImageView imCar;

  /**
   * The six indicators are of type CustomIndicator from the car_dealership package. bind casts to
   * that class, so the layout must declare that type, or a subclass of it, under these ids.
   */
  @NonNull
  public final CustomIndicator indicatorBodyAndPaintwork;

  @NonNull
  public final CustomIndicator indicatorChassis;

  @NonNull
  public final CustomIndicator indicatorElectrics;

  @NonNull
  public final CustomIndicator indicatorEngine;

  @NonNull
  public final CustomIndicator indicatorInterior;

  @NonNull
  public final CustomIndicator indicatorTransmission;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final LinearLayout marketWrapper;

  @NonNull
  public final TextView openNewTitle2;

  @NonNull
  public final LinearLayout repairConfigureWrapper;

  /**
   * repairInProgressWrapper is a MaterialCardView, while repairConfigureWrapper and repairWrapper
   * are LinearLayouts. If a container's type changes in the layout, the field type here must
   * change with it, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView repairInProgressWrapper;

  @NonNull
  public final LinearLayout repairWrapper;

  @NonNull
  public final LinearLayout statsWrapper;

  @NonNull
  public final TextView tvAssessmentAccuracy;

  @NonNull
  public final TextView tvBoundsNote;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCountTransmission;

  @NonNull
  public final TextView tvInvestedInRepair;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvNetIncome;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRepairCosts;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairTimeLeft;

  /**
   * The fields, the constructor parameters, the assignments and the lookups in bind all follow one
   * order. The final constructor call in bind passes its arguments by position, so a new view has
   * to be added at the matching place in each of them.
   */
  @NonNull
  public final TextView tvReqInv2;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, so swapping
   * two TextView arguments in the call from bind would still compile but would connect fields to
   * the wrong views.
   */
  private FragmentUsedCarInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAction,
      @NonNull ImageButton btnBack, @NonNull Button btnBuyDiagnostic,
      @NonNull ImageButton btnFavorite, @NonNull MaterialCardView btnSelectBodyAndPaintwork,
      @NonNull MaterialCardView btnSelectChassis, @NonNull MaterialCardView btnSelectElectrics,
      @NonNull MaterialCardView btnSelectEngine, @NonNull MaterialCardView btnSelectInterior,
      @NonNull MaterialCardView btnSelectTransmission, @NonNull Button btnSkip,
      @NonNull Button btnStartRepair, @NonNull MaterialCardView diagnosticsWrapper,
      @NonNull View div, @NonNull LinearLayout head,
      @NonNull ImageView icInProgressBodyAndPaintwork, @NonNull ImageView icInProgressChassis,
      @NonNull ImageView icInProgressElectrics, @NonNull ImageView icInProgressEngine,
      @NonNull ImageView icInProgressInterior, @NonNull ImageView icInProgressTransmission,
      @NonNull ImageView icNetIncome, @NonNull ImageView icSelectBodyAndPaintwork,
      @NonNull ImageView icSelectChassis, @NonNull ImageView icSelectElectrics,
      @NonNull ImageView icSelectEngine, @NonNull ImageView icSelectInterior,
      @NonNull ImageView icSelectTransmission, @NonNull ImageView icon2,
      @NonNull LinearLayout iconsWrapper, @NonNull ImageView imCar,
      @NonNull CustomIndicator indicatorBodyAndPaintwork,
      @NonNull CustomIndicator indicatorChassis, @NonNull CustomIndicator indicatorElectrics,
      @NonNull CustomIndicator indicatorEngine, @NonNull CustomIndicator indicatorInterior,
      @NonNull CustomIndicator indicatorTransmission, @NonNull TextView l1, @NonNull TextView l2,
      @NonNull TextView l3, @NonNull TextView l4, @NonNull LinearLayout marketWrapper,
      @NonNull TextView openNewTitle2, @NonNull LinearLayout repairConfigureWrapper,
      @NonNull MaterialCardView repairInProgressWrapper, @NonNull LinearLayout repairWrapper,
      @NonNull LinearLayout statsWrapper, @NonNull TextView tvAssessmentAccuracy,
      @NonNull TextView tvBoundsNote, @NonNull TextView tvBuyPrice, @NonNull TextView tvCarName,
      @NonNull TextView tvCountTransmission, @NonNull TextView tvInvestedInRepair,
      @NonNull TextView tvMarketValue, @NonNull TextView tvNetIncome, @NonNull TextView tvPrice,
      @NonNull TextView tvRepairCosts, @NonNull TextView tvRepairTime,
      @NonNull TextView tvRepairTimeLeft, @NonNull TextView tvReqInv2) {
    // These are plain assignments with no null checks. The non-null guarantee rests on bind having
    // rejected any absent view before this constructor runs.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnBuyDiagnostic = btnBuyDiagnostic;
    this.btnFavorite = btnFavorite;
    this.btnSelectBodyAndPaintwork = btnSelectBodyAndPaintwork;
    this.btnSelectChassis = btnSelectChassis;
    this.btnSelectElectrics = btnSelectElectrics;
    this.btnSelectEngine = btnSelectEngine;
    this.btnSelectInterior = btnSelectInterior;
    this.btnSelectTransmission = btnSelectTransmission;
    this.btnSkip = btnSkip;
    this.btnStartRepair = btnStartRepair;
    this.diagnosticsWrapper = diagnosticsWrapper;
    this.div = div;
    this.head = head;
    this.icInProgressBodyAndPaintwork = icInProgressBodyAndPaintwork;
    this.icInProgressChassis = icInProgressChassis;
    this.icInProgressElectrics = icInProgressElectrics;
    this.icInProgressEngine = icInProgressEngine;
    this.icInProgressInterior = icInProgressInterior;
    this.icInProgressTransmission = icInProgressTransmission;
    this.icNetIncome = icNetIncome;
    this.icSelectBodyAndPaintwork = icSelectBodyAndPaintwork;
    this.icSelectChassis = icSelectChassis;
    this.icSelectElectrics = icSelectElectrics;
    this.icSelectEngine = icSelectEngine;
    this.icSelectInterior = icSelectInterior;
    this.icSelectTransmission = icSelectTransmission;
    this.icon2 = icon2;
    this.iconsWrapper = iconsWrapper;
    this.imCar = imCar;
    this.indicatorBodyAndPaintwork = indicatorBodyAndPaintwork;
    this.indicatorChassis = indicatorChassis;
    this.indicatorElectrics = indicatorElectrics;
    this.indicatorEngine = indicatorEngine;
    this.indicatorInterior = indicatorInterior;
    this.indicatorTransmission = indicatorTransmission;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.marketWrapper = marketWrapper;
    this.openNewTitle2 = openNewTitle2;
    this.repairConfigureWrapper = repairConfigureWrapper;
    this.repairInProgressWrapper = repairInProgressWrapper;
    this.repairWrapper = repairWrapper;
    this.statsWrapper = statsWrapper;
    this.tvAssessmentAccuracy = tvAssessmentAccuracy;
    this.tvBoundsNote = tvBoundsNote;
    this.tvBuyPrice = tvBuyPrice;
    this.tvCarName = tvCarName;
    this.tvCountTransmission = tvCountTransmission;
    this.tvInvestedInRepair = tvInvestedInRepair;
    this.tvMarketValue = tvMarketValue;
    this.tvNetIncome = tvNetIncome;
    this.tvPrice = tvPrice;
    this.tvRepairCosts = tvRepairCosts;
    this.tvRepairTime = tvRepairTime;
    this.tvRepairTimeLeft = tvRepairTimeLeft;
    this.tvReqInv2 = tvReqInv2;
  }

  /**
   * Returns the same NestedScrollView that bind received and cast. No view is created or looked up
   * per call, so repeated calls return one identical object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent. With a null parent the inflater builds no layout params for
   * the top view, so the layout_ attributes on the layout's top element are not applied until the
   * view is added to a container that supplies its own.
   */
  @NonNull
  public static FragmentUsedCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the overload never dereferences the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. The body calls
   * parent.addView without a check, so a null parent would throw NullPointerException there.
   */
  @NonNull
  public static FragmentUsedCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build layout params that suit it. With false, inflate returns the new top view
    // rather than parent, and that top view is what bind needs for its lookups and its
    // NestedScrollView cast.
    View root = inflater.inflate(R.layout.fragment_used_car_info, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true would, while
    // keeping root as the value passed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment. So if a required view is missing, the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere. rootView must itself be a NestedScrollView
   * and must contain every required id, otherwise this method throws instead of returning.
   */
  @NonNull
  public static FragmentUsedCarInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last assigned value survives a break and
    // can name the missing view on the error path.
    int id;
    // The labeled block gives every failed lookup one shared exit: each null check breaks to the
    // same error path instead of throwing on its own, and the return at the end of the block is
    // the only way out on success.
    missingId: {
      // id is set before the lookup rather than after, so on a break it still holds the id that
      // just failed. The lookups run in this fixed order, so when several views are missing only
      // the first one in this sequence is reported.
      id = R.id.btn_action;
      // findViewById checks rootView and then its descendants depth first and returns the first
      // match, so an id used twice in the layout binds to the earlier view. If the found view has
      // another type, the cast throws ClassCastException rather than the missing-view error.
      Button btnAction = (Button) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy_diagnostic;
      Button btnBuyDiagnostic = (Button) rootView.findViewById(id);
      if (btnBuyDiagnostic == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageButton btnFavorite = (ImageButton) rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Example: if btn_select_body_and_paintwork is absent, findViewById returns null and id
      // still holds R.id.btn_select_body_and_paintwork. The break skips every later lookup, and
      // the message then names that entry.
      id = R.id.btn_select_body_and_paintwork;
      MaterialCardView btnSelectBodyAndPaintwork = (MaterialCardView) rootView.findViewById(id);
      if (btnSelectBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.btn_select_chassis;
      MaterialCardView btnSelectChassis = (MaterialCardView) rootView.findViewById(id);
      if (btnSelectChassis == null) {
        break missingId;
      }

      id = R.id.btn_select_electrics;
      MaterialCardView btnSelectElectrics = (MaterialCardView) rootView.findViewById(id);
      if (btnSelectElectrics == null) {
        break missingId;
      }

      id = R.id.btn_select_engine;
      MaterialCardView btnSelectEngine = (MaterialCardView) rootView.findViewById(id);
      if (btnSelectEngine == null) {
        break missingId;
      }

      id = R.id.btn_select_interior;
      MaterialCardView btnSelectInterior = (MaterialCardView) rootView.findViewById(id);
      if (btnSelectInterior == null) {
        break missingId;
      }

      id = R.id.btn_select_transmission;
      MaterialCardView btnSelectTransmission = (MaterialCardView) rootView.findViewById(id);
      if (btnSelectTransmission == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = (Button) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start_repair;
      Button btnStartRepair = (Button) rootView.findViewById(id);
      if (btnStartRepair == null) {
        break missingId;
      }

      id = R.id.diagnostics_wrapper;
      MaterialCardView diagnosticsWrapper = (MaterialCardView) rootView.findViewById(id);
      if (diagnosticsWrapper == null) {
        break missingId;
      }

      // The result is kept as View with no cast, matching the field type, so only absence can fail
      // here.
      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = (LinearLayout) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The icInProgress images are found directly from the root, like every other view. Their
      // position in the hierarchy does not matter, as long as each one sits somewhere under
      // rootView.
      id = R.id.ic_in_progress_body_and_paintwork;
      ImageView icInProgressBodyAndPaintwork = (ImageView) rootView.findViewById(id);
      if (icInProgressBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.ic_in_progress_chassis;
      ImageView icInProgressChassis = (ImageView) rootView.findViewById(id);
      if (icInProgressChassis == null) {
        break missingId;
      }

      id = R.id.ic_in_progress_electrics;
      ImageView icInProgressElectrics = (ImageView) rootView.findViewById(id);
      if (icInProgressElectrics == null) {
        break missingId;
      }

      id = R.id.ic_in_progress_engine;
      ImageView icInProgressEngine = (ImageView) rootView.findViewById(id);
      if (icInProgressEngine == null) {
        break missingId;
      }

      id = R.id.ic_in_progress_interior;
      ImageView icInProgressInterior = (ImageView) rootView.findViewById(id);
      if (icInProgressInterior == null) {
        break missingId;
      }

      id = R.id.ic_in_progress_transmission;
      ImageView icInProgressTransmission = (ImageView) rootView.findViewById(id);
      if (icInProgressTransmission == null) {
        break missingId;
      }

      id = R.id.ic_net_income;
      ImageView icNetIncome = (ImageView) rootView.findViewById(id);
      if (icNetIncome == null) {
        break missingId;
      }

      id = R.id.ic_select_body_and_paintwork;
      ImageView icSelectBodyAndPaintwork = (ImageView) rootView.findViewById(id);
      if (icSelectBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.ic_select_chassis;
      ImageView icSelectChassis = (ImageView) rootView.findViewById(id);
      if (icSelectChassis == null) {
        break missingId;
      }

      id = R.id.ic_select_electrics;
      ImageView icSelectElectrics = (ImageView) rootView.findViewById(id);
      if (icSelectElectrics == null) {
        break missingId;
      }

      id = R.id.ic_select_engine;
      ImageView icSelectEngine = (ImageView) rootView.findViewById(id);
      if (icSelectEngine == null) {
        break missingId;
      }

      id = R.id.ic_select_interior;
      ImageView icSelectInterior = (ImageView) rootView.findViewById(id);
      if (icSelectInterior == null) {
        break missingId;
      }

      id = R.id.ic_select_transmission;
      ImageView icSelectTransmission = (ImageView) rootView.findViewById(id);
      if (icSelectTransmission == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icons_wrapper;
      LinearLayout iconsWrapper = (LinearLayout) rootView.findViewById(id);
      if (iconsWrapper == null) {
        break missingId;
      }

      id = R.id.im_car;
      ImageView imCar = (ImageView) rootView.findViewById(id);
      if (imCar == null) {
        break missingId;
      }

      // The cast only checks the type: the CustomIndicator is taken as it was inflated, and no
      // state on it is set or read here.
      id = R.id.indicator_body_and_paintwork;
      CustomIndicator indicatorBodyAndPaintwork = (CustomIndicator) rootView.findViewById(id);
      if (indicatorBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.indicator_chassis;
      CustomIndicator indicatorChassis = (CustomIndicator) rootView.findViewById(id);
      if (indicatorChassis == null) {
        break missingId;
      }

      id = R.id.indicator_electrics;
      CustomIndicator indicatorElectrics = (CustomIndicator) rootView.findViewById(id);
      if (indicatorElectrics == null) {
        break missingId;
      }

      id = R.id.indicator_engine;
      CustomIndicator indicatorEngine = (CustomIndicator) rootView.findViewById(id);
      if (indicatorEngine == null) {
        break missingId;
      }

      id = R.id.indicator_interior;
      CustomIndicator indicatorInterior = (CustomIndicator) rootView.findViewById(id);
      if (indicatorInterior == null) {
        break missingId;
      }

      id = R.id.indicator_transmission;
      CustomIndicator indicatorTransmission = (CustomIndicator) rootView.findViewById(id);
      if (indicatorTransmission == null) {
        break missingId;
      }

      id = R.id.l1;
      TextView l1 = (TextView) rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = (TextView) rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView l3 = (TextView) rootView.findViewById(id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView l4 = (TextView) rootView.findViewById(id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.market_wrapper;
      LinearLayout marketWrapper = (LinearLayout) rootView.findViewById(id);
      if (marketWrapper == null) {
        break missingId;
      }

      id = R.id.open_new_title2;
      TextView openNewTitle2 = (TextView) rootView.findViewById(id);
      if (openNewTitle2 == null) {
        break missingId;
      }

      id = R.id.repair_configure_wrapper;
      LinearLayout repairConfigureWrapper = (LinearLayout) rootView.findViewById(id);
      if (repairConfigureWrapper == null) {
        break missingId;
      }

      // The lookup is typed by the field, not by anything in the layout. If
      // repair_in_progress_wrapper were changed to a LinearLayout, this cast would fail at
      // runtime, not at compile time.
      id = R.id.repair_in_progress_wrapper;
      MaterialCardView repairInProgressWrapper = (MaterialCardView) rootView.findViewById(id);
      if (repairInProgressWrapper == null) {
        break missingId;
      }

      id = R.id.repair_wrapper;
      LinearLayout repairWrapper = (LinearLayout) rootView.findViewById(id);
      if (repairWrapper == null) {
        break missingId;
      }

      id = R.id.stats_wrapper;
      LinearLayout statsWrapper = (LinearLayout) rootView.findViewById(id);
      if (statsWrapper == null) {
        break missingId;
      }

      id = R.id.tv_assessment_accuracy;
      TextView tvAssessmentAccuracy = (TextView) rootView.findViewById(id);
      if (tvAssessmentAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_bounds_note;
      TextView tvBoundsNote = (TextView) rootView.findViewById(id);
      if (tvBoundsNote == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = (TextView) rootView.findViewById(id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = (TextView) rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_count_transmission;
      TextView tvCountTransmission = (TextView) rootView.findViewById(id);
      if (tvCountTransmission == null) {
        break missingId;
      }

      id = R.id.tv_invested_in_repair;
      TextView tvInvestedInRepair = (TextView) rootView.findViewById(id);
      if (tvInvestedInRepair == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = (TextView) rootView.findViewById(id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_net_income;
      TextView tvNetIncome = (TextView) rootView.findViewById(id);
      if (tvNetIncome == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_repair_costs;
      TextView tvRepairCosts = (TextView) rootView.findViewById(id);
      if (tvRepairCosts == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = (TextView) rootView.findViewById(id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_time_left;
      TextView tvRepairTimeLeft = (TextView) rootView.findViewById(id);
      if (tvRepairTimeLeft == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every earlier lookup returned non-null,
      // because any null would already have broken out of the block.
      id = R.id.tv_req_inv2;
      TextView tvReqInv2 = (TextView) rootView.findViewById(id);
      if (tvReqInv2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to NestedScrollView throws
      // ClassCastException if the view passed in is of another type, even though all the ids were
      // found under it.
      return new FragmentUsedCarInfoBinding((NestedScrollView) rootView, btnAction, btnBack,
          btnBuyDiagnostic, btnFavorite, btnSelectBodyAndPaintwork, btnSelectChassis,
          btnSelectElectrics, btnSelectEngine, btnSelectInterior, btnSelectTransmission, btnSkip,
          btnStartRepair, diagnosticsWrapper, div, head, icInProgressBodyAndPaintwork,
          icInProgressChassis, icInProgressElectrics, icInProgressEngine, icInProgressInterior,
          icInProgressTransmission, icNetIncome, icSelectBodyAndPaintwork, icSelectChassis,
          icSelectElectrics, icSelectEngine, icSelectInterior, icSelectTransmission, icon2,
          iconsWrapper, imCar, indicatorBodyAndPaintwork, indicatorChassis, indicatorElectrics,
          indicatorEngine, indicatorInterior, indicatorTransmission, l1, l2, l3, l4, marketWrapper,
          openNewTitle2, repairConfigureWrapper, repairInProgressWrapper, repairWrapper,
          statsWrapper, tvAssessmentAccuracy, tvBoundsNote, tvBuyPrice, tvCarName,
          tvCountTransmission, tvInvestedInRepair, tvMarketValue, tvNetIncome, tvPrice,
          tvRepairCosts, tvRepairTime, tvRepairTimeLeft, tvReqInv2);
    }
    // Reached only through a break, so id is the first view that was not found. getResourceName
    // gives the package:type/entry form, such as "com.almedor.businesssimulator:id/btn_skip".
    // It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with an absent view. The
    // message carries the full resource name, for example "Missing required view with ID:
    // com.almedor.businesssimulator:id/btn_skip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
