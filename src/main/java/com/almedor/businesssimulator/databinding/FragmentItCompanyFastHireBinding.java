/*
 * Binds the fragment_it_company_fast_hire layout, rooted in a LinearLayout, to typed references
 * for seven required children, among them the EditText edNumber and the ImageView imPositionIcon.
 * Instances come only through inflate, which inflates that layout and passes its root on, or
 * through bind on an existing root. bind checks each ID in declaration order and stops at the
 * first missing one with a NullPointerException. The holder keeps no state beyond these
 * references.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentItCompanyFastHireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnHire;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView imPositionIcon;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvInterviewCosts;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private FragmentItCompanyFastHireBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnHire, @NonNull EditText edNumber, @NonNull ImageView imPositionIcon, @NonNull TextView tvAvailable, @NonNull TextView tvInterviewCosts, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHire = btnHire;
    this.edNumber = edNumber;
    this.imPositionIcon = imPositionIcon;
    this.tvAvailable = tvAvailable;
    this.tvInterviewCosts = tvInterviewCosts;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItCompanyFastHireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static FragmentItCompanyFastHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_it_company_fast_hire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItCompanyFastHireBinding bind(@NonNull View rootView) {
    // If btn_back and btn_hire are found but ed_number is not, id is R.id.ed_number when the block
    // is left, and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_hire;
      Button btnHire = rootView.findViewById(id);
      if (btnHire == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = rootView.findViewById(id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.im_position_icon;
      ImageView imPositionIcon = rootView.findViewById(id);
      if (imPositionIcon == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_interview_costs;
      TextView tvInterviewCosts = rootView.findViewById(id);
      if (tvInterviewCosts == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups, so a root of another type fails
      // here with ClassCastException.
      return new FragmentItCompanyFastHireBinding((LinearLayout) rootView, btnBack, btnHire, edNumber, imPositionIcon, tvAvailable, tvInterviewCosts, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
