/*
 * Binds the football_ad_offer_template layout: a MaterialCardView root with a ConstraintLayout,
 * two LinearLayouts and five TextViews. inflate creates the view tree from the layout resource,
 * and bind resolves the eight IDs in a fixed order under that root. Only a full set of found views
 * produces an instance. Otherwise bind throws a NullPointerException that names the first missing
 * ID, and no later IDs are checked.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Each field is final and set once in the constructor, so a binding always points at the views of
 * the single tree it was built from.
 */
public final class FootballAdOfferTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout companyBgIcon1;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final TextView tvCompanyIcon1;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes every view only after a non-null check.
   */
  private FootballAdOfferTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout companyBgIcon1, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull TextView tvCompanyIcon1, @NonNull TextView tvDuration, @NonNull TextView tvPayment,
      @NonNull TextView tvRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.companyBgIcon1 = companyBgIcon1;
    this.l1 = l1;
    this.l2 = l2;
    this.tvCompanyIcon1 = tvCompanyIcon1;
    this.tvDuration = tvDuration;
    this.tvPayment = tvPayment;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballAdOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent, so nothing is attached and the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballAdOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this card rather than the parent. The parent, when given,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.football_ad_offer_template, parent, false);
    // This needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballAdOfferTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.company_bg_icon_1;
      // findViewById's result is cast to the declared type, so a view with this ID that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      ConstraintLayout companyBgIcon1 = rootView.findViewById(id);
      if (companyBgIcon1 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.tv_company_icon_1;
      TextView tvCompanyIcon1 = rootView.findViewById(id);
      if (tvCompanyIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      // The tv_title ID name also occurs in other layouts. The search is limited to views under
      // rootView, so only this layout's view can match.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eight lookups are non-null, and the root must be a
      // MaterialCardView or the cast throws.
      return new FootballAdOfferTemplateBinding((MaterialCardView) rootView, companyBgIcon1, l1, l2,
          tvCompanyIcon1, tvDuration, tvPayment, tvRating, tvTitle);
    }
    // Example: with l2 absent, the lookups stop there, and the message ends with l2's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
