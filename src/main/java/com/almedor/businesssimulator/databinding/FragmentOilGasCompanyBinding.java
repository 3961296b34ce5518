/*
 * Inflates the fragment_oil_gas_company layout and hands back one object holding a typed, final
 * reference to each view the screen code needs, plus the NestedScrollView root through getRoot.
 * Both inflate overloads lead into bind, which looks up every view by id in a fixed order and
 * calls the private constructor only when all of them were found. If any lookup comes back null,
 * bind throws a NullPointerException naming that id instead of returning a partly filled object.
 * Every field of a returned instance is therefore non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Instances exist only through bind, since the constructor is private; callers use the public
 * final fields directly, and nothing here changes them after construction.
 */
public final class FragmentOilGasCompanyBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView so getRoot can return the concrete root type; bind
   * casts the passed view to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout availableContractWrapper;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnBuildNewWells;

  @NonNull
  public final Button btnConclude;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final Button btnSkipTime;

  @NonNull
  public final LinearLayout contractInProgressWrapper;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView im;

  @NonNull
  public final MaterialCardView profitCard;

  @NonNull
  public final LinearLayout supplyContractsWrapper;

  @NonNull
  public final TextView tvContractInProgressPayout;

  @NonNull
  public final TextView tvContractPayoutPerHour;

  @NonNull
  public final TextView tvCustomerInProgressName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvGasProduction;

  @NonNull
  public final TextView tvMinimumGas;

  @NonNull
  public final TextView tvMinimumOil;

  @NonNull
  public final TextView tvNoContracts;

  @NonNull
  public final TextView tvOilProduction;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvSupplyHeader;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them again; it relies on bind having rejected every null
   * before calling it.
   */
  private FragmentOilGasCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout availableContractWrapper, @NonNull ImageButton btnBack,
      @NonNull MaterialCardView btnBuildNewWells, @NonNull Button btnConclude,
      @NonNull ImageButton btnSettings, @NonNull Button btnSkipTime,
      @NonNull LinearLayout contractInProgressWrapper, @NonNull ConstraintLayout header,
      @NonNull ImageView im, @NonNull MaterialCardView profitCard,
      @NonNull LinearLayout supplyContractsWrapper,
      @NonNull TextView tvContractInProgressPayout, @NonNull TextView tvContractPayoutPerHour,
      @NonNull TextView tvCustomerInProgressName, @NonNull TextView tvCustomerName,
      @NonNull TextView tvGasProduction, @NonNull TextView tvMinimumGas,
      @NonNull TextView tvMinimumOil, @NonNull TextView tvNoContracts,
      @NonNull TextView tvOilProduction, @NonNull TextView tvProfit,
      @NonNull TextView tvSupplyHeader, @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.availableContractWrapper = availableContractWrapper;
    this.btnBack = btnBack;
    this.btnBuildNewWells = btnBuildNewWells;
    this.btnConclude = btnConclude;
    this.btnSettings = btnSettings;
    this.btnSkipTime = btnSkipTime;
    this.contractInProgressWrapper = contractInProgressWrapper;
    this.header = header;
    this.im = im;
    this.profitCard = profitCard;
    this.supplyContractsWrapper = supplyContractsWrapper;
    this.tvContractInProgressPayout = tvContractInProgressPayout;
    this.tvContractPayoutPerHour = tvContractPayoutPerHour;
    this.tvCustomerInProgressName = tvCustomerInProgressName;
    this.tvCustomerName = tvCustomerName;
    this.tvGasProduction = tvGasProduction;
    this.tvMinimumGas = tvMinimumGas;
    this.tvMinimumOil = tvMinimumOil;
    this.tvNoContracts = tvNoContracts;
    this.tvOilProduction = tvOilProduction;
    this.tvProfit = tvProfit;
    this.tvSupplyHeader = tvSupplyHeader;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root on every call; each view in the fields lies inside this root, because
    // bind searched for them under it.
    return rootView;
  }

  @NonNull
  public static FragmentOilGasCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no LayoutParams from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilGasCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately below. The parent still supplies
    // LayoutParams for the root, and inflate returns the inflated root rather than the parent,
    // which bind needs because it casts that view to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_oil_gas_company, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException. The view is added before bind runs, so a bind failure leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilGasCompanyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // The labeled block's only normal exit is the return at its end, so reaching the code after it
    // means some lookup broke out. Example: if available_contract_wrapper is found but btn_back is
    // not, the block stops at the second check with id equal to R.id.btn_back, and none of the
    // later lookups run. Java keeps labels apart from variables, so this label and the later local
    // missingId do not clash.
    missingId: {
      id = R.id.available_contract_wrapper;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view with the id but of another class is not caught by the null check; it fails with
      // ClassCastException on this assignment instead.
      LinearLayout availableContractWrapper = rootView.findViewById(id);
      if (availableContractWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_build_new_wells;
      MaterialCardView btnBuildNewWells = rootView.findViewById(id);
      if (btnBuildNewWells == null) {
        break missingId;
      }

      id = R.id.btn_conclude;
      Button btnConclude = rootView.findViewById(id);
      if (btnConclude == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_skip_time;
      Button btnSkipTime = rootView.findViewById(id);
      if (btnSkipTime == null) {
        break missingId;
      }

      id = R.id.contract_in_progress_wrapper;
      LinearLayout contractInProgressWrapper = rootView.findViewById(id);
      if (contractInProgressWrapper == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.profit_card;
      MaterialCardView profitCard = rootView.findViewById(id);
      if (profitCard == null) {
        break missingId;
      }

      id = R.id.supply_contracts_wrapper;
      LinearLayout supplyContractsWrapper = rootView.findViewById(id);
      if (supplyContractsWrapper == null) {
        break missingId;
      }

      id = R.id.tv_contract_in_progress_payout;
      TextView tvContractInProgressPayout = rootView.findViewById(id);
      if (tvContractInProgressPayout == null) {
        break missingId;
      }

      id = R.id.tv_contract_payout_per_hour;
      TextView tvContractPayoutPerHour = rootView.findViewById(id);
      if (tvContractPayoutPerHour == null) {
        break missingId;
      }

      id = R.id.tv_customer_in_progress_name;
      TextView tvCustomerInProgressName = rootView.findViewById(id);
      if (tvCustomerInProgressName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_gas_production;
      TextView tvGasProduction = rootView.findViewById(id);
      if (tvGasProduction == null) {
        break missingId;
      }

      id = R.id.tv_minimum_gas;
      TextView tvMinimumGas = rootView.findViewById(id);
      if (tvMinimumGas == null) {
        break missingId;
      }

      id = R.id.tv_minimum_oil;
      TextView tvMinimumOil = rootView.findViewById(id);
      if (tvMinimumOil == null) {
        break missingId;
      }

      id = R.id.tv_no_contracts;
      TextView tvNoContracts = rootView.findViewById(id);
      if (tvNoContracts == null) {
        break missingId;
      }

      id = R.id.tv_oil_production;
      TextView tvOilProduction = rootView.findViewById(id);
      if (tvOilProduction == null) {
        break missingId;
      }

      // This entry is named tvProfit, unlike the underscore style of most ids here, so a failure
      // message for it ends in id/tvProfit.
      id = R.id.tvProfit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_supply_header;
      TextView tvSupplyHeader = rootView.findViewById(id);
      if (tvSupplyHeader == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the view passed to bind is not a NestedScrollView, even when all children were found.
      return new FragmentOilGasCompanyBinding((NestedScrollView) rootView, availableContractWrapper,
          btnBack, btnBuildNewWells, btnConclude, btnSettings, btnSkipTime,
          contractInProgressWrapper, header, im, profitCard, supplyContractsWrapper,
          tvContractInProgressPayout, tvContractPayoutPerHour, tvCustomerInProgressName,
          tvCustomerName, tvGasProduction, tvMinimumGas, tvMinimumOil, tvNoContracts,
          tvOilProduction, tvProfit, tvSupplyHeader, tvTimeLeft, tvTitle);
    }
    // After a break, id still holds the value set just before it, which is the missing view's id.
    // The name comes back as "package:type/entry", e.g.
    // "com.almedor.businesssimulator:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later ones stay unchecked until that one is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
