/*
 * Wraps the inflated specialization layout, whose root is a NestedScrollView, and gives typed
 * references to its twenty-six required child views. Callers either inflate
 * R.layout.fragment_specialization through one of the inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up each view by ID in a fixed order
 * and stops at the first one that is absent. The constructor is private, so an instance exists
 * only after every lookup has succeeded, which is what lets every public field be final and
 * non-null.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Implements ViewBinding, so getRoot returns the same view that bind received, typed as the root
 * class rather than as plain View.
 */
public final class FragmentSpecializationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the view passed into bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnSkip;

  /**
   * The selectable cards come in High, Low and Medium variants with parallel fields further down:
   * a header decor card, a header text, an average price text and a car count text for each. A
   * change to one variant usually needs the same change to the other two and to the matching
   * lookups in bind.
   */
  @NonNull
  public final MaterialCardView btnSpecialityHigh;

  @NonNull
  public final MaterialCardView btnSpecialityLow;

  @NonNull
  public final MaterialCardView btnSpecialityMedium;

  /**
   * This wrapper and chooseSpecializationWrapper are bound at the same time and are both always
   * present; this class does nothing to show one or hide the other.
   */
  @NonNull
  public final MaterialCardView changeSpecializationInProgressWrapper;

  @NonNull
  public final LinearLayout chooseSpecializationWrapper;

  @NonNull
  public final MaterialCardView specialityHeaderDecorHigh;

  @NonNull
  public final MaterialCardView specialityHeaderDecorLow;

  @NonNull
  public final MaterialCardView specialityHeaderDecorMedium;

  /**
   * The InProgress colour cards and texts are bound exactly like the variant fields; this class
   * sets no colour, text or state on any of them.
   */
  @NonNull
  public final MaterialCardView specialityInProgressColor1;

  @NonNull
  public final MaterialCardView specialityInProgressColor2;

  @NonNull
  public final TextView tvAvgPriceHigh;

  @NonNull
  public final TextView tvAvgPriceInProgress;

  @NonNull
  public final TextView tvAvgPriceLow;

  @NonNull
  public final TextView tvAvgPriceMedium;

  @NonNull
  public final TextView tvCarsHigh;

  @NonNull
  public final TextView tvCarsInProgress;

  @NonNull
  public final TextView tvCarsLow;

  @NonNull
  public final TextView tvCarsMedium;

  @NonNull
  public final TextView tvSpecialityHeaderHigh;

  @NonNull
  public final TextView tvSpecialityHeaderLow;

  @NonNull
  public final TextView tvSpecialityHeaderMedium;

  @NonNull
  public final TextView tvSpecialityInProgressHeader;

  @NonNull
  public final TextView tvTimeLeft;

  private FragmentSpecializationBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnChange, @NonNull Button btnSkip, @NonNull MaterialCardView btnSpecialityHigh, @NonNull MaterialCardView btnSpecialityLow, @NonNull MaterialCardView btnSpecialityMedium, @NonNull MaterialCardView changeSpecializationInProgressWrapper, @NonNull LinearLayout chooseSpecializationWrapper, @NonNull MaterialCardView specialityHeaderDecorHigh, @NonNull MaterialCardView specialityHeaderDecorLow, @NonNull MaterialCardView specialityHeaderDecorMedium, @NonNull MaterialCardView specialityInProgressColor1, @NonNull MaterialCardView specialityInProgressColor2, @NonNull TextView tvAvgPriceHigh, @NonNull TextView tvAvgPriceInProgress, @NonNull TextView tvAvgPriceLow, @NonNull TextView tvAvgPriceMedium, @NonNull TextView tvCarsHigh, @NonNull TextView tvCarsInProgress, @NonNull TextView tvCarsLow, @NonNull TextView tvCarsMedium, @NonNull TextView tvSpecialityHeaderHigh, @NonNull TextView tvSpecialityHeaderLow, @NonNull TextView tvSpecialityHeaderMedium, @NonNull TextView tvSpecialityInProgressHeader, @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChange = btnChange;
    this.btnSkip = btnSkip;
    this.btnSpecialityHigh = btnSpecialityHigh;
    this.btnSpecialityLow = btnSpecialityLow;
    this.btnSpecialityMedium = btnSpecialityMedium;
    this.changeSpecializationInProgressWrapper = changeSpecializationInProgressWrapper;
    this.chooseSpecializationWrapper = chooseSpecializationWrapper;
    this.specialityHeaderDecorHigh = specialityHeaderDecorHigh;
    this.specialityHeaderDecorLow = specialityHeaderDecorLow;
    this.specialityHeaderDecorMedium = specialityHeaderDecorMedium;
    this.specialityInProgressColor1 = specialityInProgressColor1;
    this.specialityInProgressColor2 = specialityInProgressColor2;
    this.tvAvgPriceHigh = tvAvgPriceHigh;
    this.tvAvgPriceInProgress = tvAvgPriceInProgress;
    this.tvAvgPriceLow = tvAvgPriceLow;
    this.tvAvgPriceMedium = tvAvgPriceMedium;
    this.tvCarsHigh = tvCarsHigh;
    this.tvCarsInProgress = tvCarsInProgress;
    this.tvCarsLow = tvCarsLow;
    this.tvCarsMedium = tvCarsMedium;
    this.tvSpecialityHeaderHigh = tvSpecialityHeaderHigh;
    this.tvSpecialityHeaderLow = tvSpecialityHeaderLow;
    this.tvSpecialityHeaderMedium = tvSpecialityHeaderMedium;
    this.tvSpecialityInProgressHeader = tvSpecialityInProgressHeader;
    this.tvTimeLeft = tvTimeLeft;
  }

  /**
   * The declared return type narrows View to NestedScrollView, so callers can use scrolling
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, and with no parent its
   * own layout attributes are not resolved against one.
   */
  @NonNull
  public static FragmentSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the inflater returns the
    // NestedScrollView itself rather than the parent. The parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_specialization, parent, false);
    if (attachToParent) {
      // The view is added by hand so that bind still receives the inflated root and not the parent
      // it was added to.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one findViewById per required ID and builds the binding only if all of them resolve, so a
   * missing view is a hard failure rather than a nullable field. The cast at the end also requires
   * rootView itself to be a NestedScrollView, or a ClassCastException follows once all lookups
   * have passed.
   */
  @NonNull
  public static FragmentSpecializationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when control leaves the labelled block early it
    // still names the view that was not found.
    int id;
    // The labelled block works as a forward jump: each failed lookup breaks to the error path
    // below, and only falling through every check reaches the return. Example: if btn_skip is
    // absent, id equals R.id.btn_skip at the break, the btnBack and btnChange already found are
    // discarded, and the message names btn_skip.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated ID binds whichever copy the search meets first instead of failing. The generic
      // result is cast on assignment, so a view of the wrong class throws a ClassCastException.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_speciality_high;
      MaterialCardView btnSpecialityHigh = rootView.findViewById(id);
      if (btnSpecialityHigh == null) {
        break missingId;
      }

      id = R.id.btn_speciality_low;
      MaterialCardView btnSpecialityLow = rootView.findViewById(id);
      if (btnSpecialityLow == null) {
        break missingId;
      }

      id = R.id.btn_speciality_medium;
      MaterialCardView btnSpecialityMedium = rootView.findViewById(id);
      if (btnSpecialityMedium == null) {
        break missingId;
      }

      id = R.id.change_specialization_in_progress_wrapper;
      MaterialCardView changeSpecializationInProgressWrapper = rootView.findViewById(id);
      if (changeSpecializationInProgressWrapper == null) {
        break missingId;
      }

      id = R.id.choose_specialization_wrapper;
      LinearLayout chooseSpecializationWrapper = rootView.findViewById(id);
      if (chooseSpecializationWrapper == null) {
        break missingId;
      }

      id = R.id.speciality_header_decor_high;
      MaterialCardView specialityHeaderDecorHigh = rootView.findViewById(id);
      if (specialityHeaderDecorHigh == null) {
        break missingId;
      }

      id = R.id.speciality_header_decor_low;
      MaterialCardView specialityHeaderDecorLow = rootView.findViewById(id);
      if (specialityHeaderDecorLow == null) {
        break missingId;
      }

      id = R.id.speciality_header_decor_medium;
      MaterialCardView specialityHeaderDecorMedium = rootView.findViewById(id);
      if (specialityHeaderDecorMedium == null) {
        break missingId;
      }

      id = R.id.speciality_in_progress_color_1;
      MaterialCardView specialityInProgressColor1 = rootView.findViewById(id);
      if (specialityInProgressColor1 == null) {
        break missingId;
      }

      id = R.id.speciality_in_progress_color_2;
      MaterialCardView specialityInProgressColor2 = rootView.findViewById(id);
      if (specialityInProgressColor2 == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_high;
      TextView tvAvgPriceHigh = rootView.findViewById(id);
      if (tvAvgPriceHigh == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_in_progress;
      TextView tvAvgPriceInProgress = rootView.findViewById(id);
      if (tvAvgPriceInProgress == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_low;
      TextView tvAvgPriceLow = rootView.findViewById(id);
      if (tvAvgPriceLow == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_medium;
      TextView tvAvgPriceMedium = rootView.findViewById(id);
      if (tvAvgPriceMedium == null) {
        break missingId;
      }

      id = R.id.tv_cars_high;
      TextView tvCarsHigh = rootView.findViewById(id);
      if (tvCarsHigh == null) {
        break missingId;
      }

      id = R.id.tv_cars_in_progress;
      TextView tvCarsInProgress = rootView.findViewById(id);
      if (tvCarsInProgress == null) {
        break missingId;
      }

      id = R.id.tv_cars_low;
      TextView tvCarsLow = rootView.findViewById(id);
      if (tvCarsLow == null) {
        break missingId;
      }

      id = R.id.tv_cars_medium;
      TextView tvCarsMedium = rootView.findViewById(id);
      if (tvCarsMedium == null) {
        break missingId;
      }

      id = R.id.tv_speciality_header_high;
      TextView tvSpecialityHeaderHigh = rootView.findViewById(id);
      if (tvSpecialityHeaderHigh == null) {
        break missingId;
      }

      id = R.id.tv_speciality_header_low;
      TextView tvSpecialityHeaderLow = rootView.findViewById(id);
      if (tvSpecialityHeaderLow == null) {
        break missingId;
      }

      id = R.id.tv_speciality_header_medium;
      TextView tvSpecialityHeaderMedium = rootView.findViewById(id);
      if (tvSpecialityHeaderMedium == null) {
        break missingId;
      }

      id = R.id.tv_speciality_in_progress_header;
      TextView tvSpecialityInProgressHeader = rootView.findViewById(id);
      if (tvSpecialityInProgressHeader == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view.
      return new FragmentSpecializationBinding((NestedScrollView) rootView, btnBack, btnChange, btnSkip, btnSpecialityHigh, btnSpecialityLow, btnSpecialityMedium, changeSpecializationInProgressWrapper, chooseSpecializationWrapper, specialityHeaderDecorHigh, specialityHeaderDecorLow, specialityHeaderDecorMedium, specialityInProgressColor1, specialityInProgressColor2, tvAvgPriceHigh, tvAvgPriceInProgress, tvAvgPriceLow, tvAvgPriceMedium, tvCarsHigh, tvCarsInProgress, tvCarsLow, tvCarsMedium, tvSpecialityHeaderHigh, tvSpecialityHeaderLow, tvSpecialityHeaderMedium, tvSpecialityInProgressHeader, tvTimeLeft);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
