/*
 * Inflates the fragment_oil_gas_new_wells layout and collects typed, final references to its
 * views, with a ConstraintLayout as the root returned by getRoot. The two inflate overloads lead
 * to bind, which looks up each view by id in a fixed order. It stops at the first null and throws
 * a NullPointerException naming that id; otherwise it passes all of the views to the private
 * constructor. A NestedScrollView is one of the looked-up descendants here rather than the root,
 * so the scrolling content sits inside the root instead of being it.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Every instance comes from bind through the private constructor, so each public field of a
 * returned object refers to a view that was present under the root.
 */
public final class FragmentOilGasNewWellsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts the incoming view to it, so binding a view with a
   * different root class fails even if every child id is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout balanceWrapper;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final MaterialCardView btnGasWell;

  @NonNull
  public final MaterialCardView btnMax;

  @NonNull
  public final MaterialCardView btnOilWell;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icGasWell;

  @NonNull
  public final ImageView icOilWell;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGasProduction;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvOilProduction;

  @NonNull
  public final TextView tvPerDayGasWell;

  @NonNull
  public final TextView tvPerDayOilWell;

  @NonNull
  public final TextView tvPriceGasWell;

  @NonNull
  public final TextView tvPriceOilWell;

  @NonNull
  public final TextView tvProductionGasWell;

  @NonNull
  public final TextView tvProductionOilWell;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitleGasWell;

  @NonNull
  public final TextView tvTitleOilWell;

  @NonNull
  public final TextView tvTotalProduction;

  /**
   * Only assigns; the null checks were already done in bind, its sole caller.
   */
  private FragmentOilGasNewWellsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout balanceWrapper, @NonNull ImageButton btnBack, @NonNull Button btnBuy,
      @NonNull MaterialCardView btnGasWell, @NonNull MaterialCardView btnMax,
      @NonNull MaterialCardView btnOilWell, @NonNull EditText edNumber,
      @NonNull LinearLayout header, @NonNull ImageView icGasWell, @NonNull ImageView icOilWell,
      @NonNull LinearLayout llOptions, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView sv, @NonNull TextView tvAvailable, @NonNull TextView tvBalance,
      @NonNull TextView tvGasProduction, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvOilProduction, @NonNull TextView tvPerDayGasWell,
      @NonNull TextView tvPerDayOilWell, @NonNull TextView tvPriceGasWell,
      @NonNull TextView tvPriceOilWell, @NonNull TextView tvProductionGasWell,
      @NonNull TextView tvProductionOilWell, @NonNull TextView tvSummary,
      @NonNull TextView tvTitleGasWell, @NonNull TextView tvTitleOilWell,
      @NonNull TextView tvTotalProduction) {
    this.rootView = rootView;
    this.balanceWrapper = balanceWrapper;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnGasWell = btnGasWell;
    this.btnMax = btnMax;
    this.btnOilWell = btnOilWell;
    this.edNumber = edNumber;
    this.header = header;
    this.icGasWell = icGasWell;
    this.icOilWell = icOilWell;
    this.llOptions = llOptions;
    this.progressBar = progressBar;
    this.sv = sv;
    this.tvAvailable = tvAvailable;
    this.tvBalance = tvBalance;
    this.tvGasProduction = tvGasProduction;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvOilProduction = tvOilProduction;
    this.tvPerDayGasWell = tvPerDayGasWell;
    this.tvPerDayOilWell = tvPerDayOilWell;
    this.tvPriceGasWell = tvPriceGasWell;
    this.tvPriceOilWell = tvPriceOilWell;
    this.tvProductionGasWell = tvProductionGasWell;
    this.tvProductionOilWell = tvProductionOilWell;
    this.tvSummary = tvSummary;
    this.tvTitleGasWell = tvTitleGasWell;
    this.tvTitleOilWell = tvTitleOilWell;
    this.tvTotalProduction = tvTotalProduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOilGasNewWellsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilGasNewWellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind must receive; the parent, when given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_oil_gas_new_wells, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView; when the call
    // succeeds, the root is already in the parent before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilGasNewWellsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Order matters for the error. If both btnMax and edNumber were absent, only btnMax is
    // reported, because its check comes first and the block ends there.
    missingId: {
      id = R.id.balance_wrapper;
      // Each findViewById searches rootView and everything beneath it. A null here ends the block,
      // while a view of the wrong class throws ClassCastException at the assignment instead of
      // producing the missing-view error.
      LinearLayout balanceWrapper = rootView.findViewById(id);
      if (balanceWrapper == null) {
        break missingId;
      }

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

      id = R.id.btn_gas_well;
      MaterialCardView btnGasWell = rootView.findViewById(id);
      if (btnGasWell == null) {
        break missingId;
      }

      // Entry names here mix camelCase (btnMax, edNumber, tvAvailable, tvBalance, tvSummary) with
      // underscore names, and the error message shows the entry name exactly as written.
      id = R.id.btnMax;
      MaterialCardView btnMax = rootView.findViewById(id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.btn_oil_well;
      MaterialCardView btnOilWell = rootView.findViewById(id);
      if (btnOilWell == null) {
        break missingId;
      }

      id = R.id.edNumber;
      EditText edNumber = rootView.findViewById(id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.header;
      // R.id.header is a ConstraintLayout in the oil-gas company binding but a LinearLayout here.
      // Ids are shared across layouts, so only the layout actually inflated decides which class
      // this lookup yields.
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_gas_well;
      ImageView icGasWell = rootView.findViewById(id);
      if (icGasWell == null) {
        break missingId;
      }

      id = R.id.ic_oil_well;
      ImageView icOilWell = rootView.findViewById(id);
      if (icOilWell == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_gas_production;
      TextView tvGasProduction = rootView.findViewById(id);
      if (tvGasProduction == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_oil_production;
      TextView tvOilProduction = rootView.findViewById(id);
      if (tvOilProduction == null) {
        break missingId;
      }

      id = R.id.tv_per_day_gas_well;
      TextView tvPerDayGasWell = rootView.findViewById(id);
      if (tvPerDayGasWell == null) {
        break missingId;
      }

      id = R.id.tv_per_day_oil_well;
      TextView tvPerDayOilWell = rootView.findViewById(id);
      if (tvPerDayOilWell == null) {
        break missingId;
      }

      id = R.id.tv_price_gas_well;
      TextView tvPriceGasWell = rootView.findViewById(id);
      if (tvPriceGasWell == null) {
        break missingId;
      }

      id = R.id.tv_price_oil_well;
      TextView tvPriceOilWell = rootView.findViewById(id);
      if (tvPriceOilWell == null) {
        break missingId;
      }

      id = R.id.tv_production_gas_well;
      TextView tvProductionGasWell = rootView.findViewById(id);
      if (tvProductionGasWell == null) {
        break missingId;
      }

      id = R.id.tv_production_oil_well;
      TextView tvProductionOilWell = rootView.findViewById(id);
      if (tvProductionOilWell == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title_gas_well;
      TextView tvTitleGasWell = rootView.findViewById(id);
      if (tvTitleGasWell == null) {
        break missingId;
      }

      id = R.id.tv_title_oil_well;
      TextView tvTitleOilWell = rootView.findViewById(id);
      if (tvTitleOilWell == null) {
        break missingId;
      }

      id = R.id.tv_total_production;
      TextView tvTotalProduction = rootView.findViewById(id);
      if (tvTotalProduction == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast to ConstraintLayout is the last check, so
      // a wrongly typed root is detected only after every child lookup has passed.
      return new FragmentOilGasNewWellsBinding((ConstraintLayout) rootView, balanceWrapper, btnBack,
          btnBuy, btnGasWell, btnMax, btnOilWell, edNumber, header, icGasWell, icOilWell, llOptions,
          progressBar, sv, tvAvailable, tvBalance, tvGasProduction, tvHeaderTitle, tvOilProduction,
          tvPerDayGasWell, tvPerDayOilWell, tvPriceGasWell, tvPriceOilWell, tvProductionGasWell,
          tvProductionOilWell, tvSummary, tvTitleGasWell, tvTitleOilWell, tvTotalProduction);
    }
    // Worked case: if every view through btn_oil_well is found but edNumber is not, id was last
    // set to R.id.edNumber, so the name resolved here is that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view; the constructor never runs, so no partial
    // object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
