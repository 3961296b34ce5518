/*
 * Binds twenty child views of the fragment_football_ads layout, under a NestedScrollView root, to
 * final public fields. Besides btnBack and btnNewContract, the fields come in three parallel slots
 * marked by the suffixes 1, 2 and 3. Each slot has a MaterialCardView, a ConstraintLayout, and
 * text views for company icon, payment, time left and title. inflate creates the tree and passes
 * it to bind, which needs every one of the twenty ids. The layout must therefore hold all three
 * slots even when fewer are filled; otherwise bind throws instead of returning.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentFootballAdsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNewContract;

  /**
   * Held as MaterialCardView from the Material Components library, so card-specific calls are
   * available without casting.
   */
  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  /**
   * The companyBgIcon and tvCompanyIcon fields with the same suffix belong to the same slot; the
   * suffix is the only link between them.
   */
  @NonNull
  public final ConstraintLayout companyBgIcon1;

  @NonNull
  public final ConstraintLayout companyBgIcon2;

  @NonNull
  public final ConstraintLayout companyBgIcon3;

  @NonNull
  public final TextView tvCompanyIcon1;

  @NonNull
  public final TextView tvCompanyIcon2;

  @NonNull
  public final TextView tvCompanyIcon3;

  /**
   * Payment, time-left and title views are separate per slot. Updating slot 2 means using the
   * fields ending in 2 throughout.
   */
  @NonNull
  public final TextView tvPayment1;

  @NonNull
  public final TextView tvPayment2;

  @NonNull
  public final TextView tvPayment3;

  @NonNull
  public final TextView tvTimeLeft1;

  @NonNull
  public final TextView tvTimeLeft2;

  @NonNull
  public final TextView tvTimeLeft3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private; parameters are ordered like the lookups in bind, so when adding a view both lists and
   * the field set must be kept in step.
   */
  private FragmentFootballAdsBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnNewContract, @NonNull MaterialCardView card1, @NonNull MaterialCardView card2, @NonNull MaterialCardView card3, @NonNull ConstraintLayout companyBgIcon1, @NonNull ConstraintLayout companyBgIcon2, @NonNull ConstraintLayout companyBgIcon3, @NonNull TextView tvCompanyIcon1, @NonNull TextView tvCompanyIcon2, @NonNull TextView tvCompanyIcon3, @NonNull TextView tvPayment1, @NonNull TextView tvPayment2, @NonNull TextView tvPayment3, @NonNull TextView tvTimeLeft1, @NonNull TextView tvTimeLeft2, @NonNull TextView tvTimeLeft3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNewContract = btnNewContract;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.companyBgIcon1 = companyBgIcon1;
    this.companyBgIcon2 = companyBgIcon2;
    this.companyBgIcon3 = companyBgIcon3;
    this.tvCompanyIcon1 = tvCompanyIcon1;
    this.tvCompanyIcon2 = tvCompanyIcon2;
    this.tvCompanyIcon3 = tvCompanyIcon3;
    this.tvPayment1 = tvPayment1;
    this.tvPayment2 = tvPayment2;
    this.tvPayment3 = tvPayment3;
    this.tvTimeLeft1 = tvTimeLeft1;
    this.tvTimeLeft2 = tvTimeLeft2;
    this.tvTimeLeft3 = tvTimeLeft3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose so bind always receives the layout's own root, not the
    // parent. Attaching follows only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_football_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballAdsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnBack, btnNewContract, then the slots grouped by view kind rather than by slot.
    // So all three cards are checked before any company icon.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_new_contract;
      Button btnNewContract = rootView.findViewById(id);
      if (btnNewContract == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants. The three card ids must be
      // distinct, or duplicates would resolve to the first match found.
      id = R.id.card1;
      MaterialCardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.company_bg_icon_1;
      ConstraintLayout companyBgIcon1 = rootView.findViewById(id);
      if (companyBgIcon1 == null) {
        break missingId;
      }

      id = R.id.company_bg_icon_2;
      ConstraintLayout companyBgIcon2 = rootView.findViewById(id);
      if (companyBgIcon2 == null) {
        break missingId;
      }

      id = R.id.company_bg_icon_3;
      ConstraintLayout companyBgIcon3 = rootView.findViewById(id);
      if (companyBgIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_company_icon_1;
      TextView tvCompanyIcon1 = rootView.findViewById(id);
      if (tvCompanyIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_company_icon_2;
      TextView tvCompanyIcon2 = rootView.findViewById(id);
      if (tvCompanyIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_company_icon_3;
      TextView tvCompanyIcon3 = rootView.findViewById(id);
      if (tvCompanyIcon3 == null) {
        break missingId;
      }

      // For example, with tv_payment_2 missing, the eleven earlier lookups succeed and id stops at
      // tv_payment_2. tv_payment_3 onward are never checked, so a second gap shows up only once
      // the first is fixed.
      id = R.id.tv_payment_1;
      TextView tvPayment1 = rootView.findViewById(id);
      if (tvPayment1 == null) {
        break missingId;
      }

      id = R.id.tv_payment_2;
      TextView tvPayment2 = rootView.findViewById(id);
      if (tvPayment2 == null) {
        break missingId;
      }

      id = R.id.tv_payment_3;
      TextView tvPayment3 = rootView.findViewById(id);
      if (tvPayment3 == null) {
        break missingId;
      }

      id = R.id.tv_time_left_1;
      TextView tvTimeLeft1 = rootView.findViewById(id);
      if (tvTimeLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_time_left_2;
      TextView tvTimeLeft2 = rootView.findViewById(id);
      if (tvTimeLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_time_left_3;
      TextView tvTimeLeft3 = rootView.findViewById(id);
      if (tvTimeLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // All twenty views are known non-null here; the only failure left is the root cast, which
      // needs a NestedScrollView.
      return new FragmentFootballAdsBinding((NestedScrollView) rootView, btnBack, btnNewContract, card1, card2, card3, companyBgIcon1, companyBgIcon2, companyBgIcon3, tvCompanyIcon1, tvCompanyIcon2, tvCompanyIcon3, tvPayment1, tvPayment2, tvPayment3, tvTimeLeft1, tvTimeLeft2, tvTimeLeft3, tvTitle1, tvTitle2, tvTitle3);
    }
    // Turns the saved int into its resource name so the message reads like ...:id/tv_payment_2
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
