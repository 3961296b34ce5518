/*
 * Binds ten child views of the fragment_football_ad_contract_conclude layout to final public
 * fields under a NestedScrollView root. An instance comes from inflate, which creates the tree and
 * passes it to bind, or from bind directly on an existing tree. bind resolves the ids in the same
 * order as the constructor's parameters. It returns only when every view is found, so callers
 * never see a null field. Otherwise it stops at the first gap and throws with that id's resource
 * name.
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

import com.almedor.businesssimulator.R;

public final class FragmentFootballAdContractConcludeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConclude;

  @NonNull
  public final Button btnExtend;

  /**
   * Held as a ConstraintLayout, not a plain View, so callers can use its container type; it sits
   * beside tvCompanyIcon1 in the lookup list.
   */
  @NonNull
  public final ConstraintLayout companyBgIcon1;

  @NonNull
  public final TextView tvBudget;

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
   * Private, so instances only come from bind; it just stores the references and does no checks of
   * its own.
   */
  private FragmentFootballAdContractConcludeBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnConclude, @NonNull Button btnExtend, @NonNull ConstraintLayout companyBgIcon1, @NonNull TextView tvBudget, @NonNull TextView tvCompanyIcon1, @NonNull TextView tvDuration, @NonNull TextView tvPayment, @NonNull TextView tvRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConclude = btnConclude;
    this.btnExtend = btnExtend;
    this.companyBgIcon1 = companyBgIcon1;
    this.tvBudget = tvBudget;
    this.tvCompanyIcon1 = tvCompanyIcon1;
    this.tvDuration = tvDuration;
    this.tvPayment = tvPayment;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballAdContractConcludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root carries default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballAdContractConcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens after, and only when asked. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_football_ad_contract_conclude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballAdContractConcludeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the constructor and lands on the error path, with
    // id still holding the failed lookup.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_conclude;
      // btnConclude and btnExtend are both looked up as Button. A view of another class under
      // either id fails with ClassCastException when assigned.
      Button btnConclude = rootView.findViewById(id);
      if (btnConclude == null) {
        break missingId;
      }

      id = R.id.btn_extend;
      Button btnExtend = rootView.findViewById(id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.company_bg_icon_1;
      ConstraintLayout companyBgIcon1 = rootView.findViewById(id);
      if (companyBgIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new FragmentFootballAdContractConcludeBinding((NestedScrollView) rootView, btnBack, btnConclude, btnExtend, companyBgIcon1, tvBudget, tvCompanyIcon1, tvDuration, tvPayment, tvRating, tvTitle);
    }
    // For example, if btn_extend is missing, btn_back and btn_conclude resolve and id stops at
    // btn_extend. The message then ends in id/btn_extend, and the seven later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
