/*
 * Gives typed access to the views of the fragment_it_employee layout, so callers skip repeated ID
 * lookups and casts. Callers either use an inflate method, which inflates the layout and passes
 * its root to bind, or call bind on a view tree that is already inflated. bind looks up fourteen
 * child views by ID and builds an instance only when all of them are present; otherwise it throws
 * and names the first ID it could not find. All public fields and getRoot then point into that one
 * tree, which the binding shares with whoever else holds the root.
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
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * the object exists.
 */
public final class FragmentItEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnFire;

  @NonNull
  public final Button btnHire;

  @NonNull
  public final ImageView imPositionIcon;

  @NonNull
  public final ImageView imProjectIcon;

  @NonNull
  public final LinearLayout ownedViewsWrapper;

  @NonNull
  public final LinearLayout projectInfoWrapper;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvProjectTimeLeft;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSkill;

  /**
   * Stores the views exactly as bind found them; there are no checks here because bind has already
   * rejected every missing view.
   */
  private FragmentItEmployeeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnFire, @NonNull Button btnHire, @NonNull ImageView imPositionIcon, @NonNull ImageView imProjectIcon, @NonNull LinearLayout ownedViewsWrapper, @NonNull LinearLayout projectInfoWrapper, @NonNull TextView tvEmployeeName, @NonNull TextView tvPosition, @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice, @NonNull TextView tvProjectTimeLeft, @NonNull TextView tvSalary, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFire = btnFire;
    this.btnHire = btnHire;
    this.imPositionIcon = imPositionIcon;
    this.imProjectIcon = imProjectIcon;
    this.ownedViewsWrapper = ownedViewsWrapper;
    this.projectInfoWrapper = projectInfoWrapper;
    this.tvEmployeeName = tvEmployeeName;
    this.tvPosition = tvPosition;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectTimeLeft = tvProjectTimeLeft;
    this.tvSalary = tvSalary;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but the inflater is never told to attach, so the parent supplies
    // layout parameters while attachment is handled just below.
    View root = inflater.inflate(R.layout.fragment_it_employee, parent, false);
    // When this is true, parent must be non-null, because it is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItEmployeeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below.
    missingId: {
      // findViewById searches the root and all its descendants, so the lookup order only decides
      // which missing ID is reported; if both btn_back and tv_skill are absent, the message names
      // btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_fire;
      Button btnFire = rootView.findViewById(id);
      if (btnFire == null) {
        break missingId;
      }

      id = R.id.btn_hire;
      Button btnHire = rootView.findViewById(id);
      if (btnHire == null) {
        break missingId;
      }

      id = R.id.im_position_icon;
      ImageView imPositionIcon = rootView.findViewById(id);
      if (imPositionIcon == null) {
        break missingId;
      }

      id = R.id.im_project_icon;
      ImageView imProjectIcon = rootView.findViewById(id);
      if (imProjectIcon == null) {
        break missingId;
      }

      id = R.id.owned_views_wrapper;
      LinearLayout ownedViewsWrapper = rootView.findViewById(id);
      if (ownedViewsWrapper == null) {
        break missingId;
      }

      id = R.id.project_info_wrapper;
      LinearLayout projectInfoWrapper = rootView.findViewById(id);
      if (projectInfoWrapper == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = rootView.findViewById(id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_price;
      TextView tvProjectPrice = rootView.findViewById(id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tv_project_time_left;
      TextView tvProjectTimeLeft = rootView.findViewById(id);
      if (tvProjectTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = rootView.findViewById(id);
      if (tvSkill == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentItEmployeeBinding((LinearLayout) rootView, btnBack, btnFire, btnHire, imPositionIcon, imProjectIcon, ownedViewsWrapper, projectInfoWrapper, tvEmployeeName, tvPosition, tvProjectName, tvProjectPrice, tvProjectTimeLeft, tvSalary, tvSkill);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, so the
    // error message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
