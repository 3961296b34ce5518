/*
 * Binds the fragment_it_company_employees layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind, or a caller hands an existing root straight
 * to bind. bind looks up each required child by ID in a fixed order and builds the holder through
 * the private constructor only if all thirteen are found. The first missing child ends the lookup
 * with a NullPointerException. Callers then read the public final fields and getRoot for as long
 * as that view tree is in use.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Immutable holder: every reference is set once in the constructor, so a new view tree needs a new
 * instance from inflate or bind.
 */
public final class FragmentItCompanyEmployeesBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout because bind casts the view it receives to that type;
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnHire;

  @NonNull
  public final MaterialCardView filterHighestSalary;

  @NonNull
  public final MaterialCardView filterHighestSkill;

  @NonNull
  public final MaterialCardView filterLowestSalary;

  @NonNull
  public final MaterialCardView filterLowestSkill;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView highestSalaryText;

  @NonNull
  public final TextView highestSkillText;

  @NonNull
  public final TextView lowestSalaryText;

  @NonNull
  public final TextView lowestSkillText;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvListIsEmpty;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentItCompanyEmployeesBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnHire, @NonNull MaterialCardView filterHighestSalary, @NonNull MaterialCardView filterHighestSkill, @NonNull MaterialCardView filterLowestSalary, @NonNull MaterialCardView filterLowestSkill, @NonNull TextView headerTitle, @NonNull TextView highestSalaryText, @NonNull TextView highestSkillText, @NonNull TextView lowestSalaryText, @NonNull TextView lowestSkillText, @NonNull RecyclerView rcView, @NonNull TextView tvListIsEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHire = btnHire;
    this.filterHighestSalary = filterHighestSalary;
    this.filterHighestSkill = filterHighestSkill;
    this.filterLowestSalary = filterLowestSalary;
    this.filterLowestSkill = filterLowestSkill;
    this.headerTitle = headerTitle;
    this.highestSalaryText = highestSalaryText;
    this.highestSkillText = highestSkillText;
    this.lowestSalaryText = lowestSalaryText;
    this.lowestSkillText = lowestSkillText;
    this.rcView = rcView;
    this.tvListIsEmpty = tvListIsEmpty;
  }

  /**
   * Returns the exact view that bind received, the top of the tree in which every field was looked
   * up.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is not attached anywhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentItCompanyEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static FragmentItCompanyEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_it_company_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItCompanyEmployeesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found, and
    // the error message reports that view.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw after
    // it.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and all its descendants, so a matching view at any depth
      // under the root is accepted.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_hire;
      Button btnHire = rootView.findViewById(id);
      if (btnHire == null) {
        break missingId;
      }

      id = R.id.filter_highest_salary;
      MaterialCardView filterHighestSalary = rootView.findViewById(id);
      if (filterHighestSalary == null) {
        break missingId;
      }

      id = R.id.filter_highest_skill;
      MaterialCardView filterHighestSkill = rootView.findViewById(id);
      if (filterHighestSkill == null) {
        break missingId;
      }

      id = R.id.filter_lowest_salary;
      MaterialCardView filterLowestSalary = rootView.findViewById(id);
      if (filterLowestSalary == null) {
        break missingId;
      }

      id = R.id.filter_lowest_skill;
      MaterialCardView filterLowestSkill = rootView.findViewById(id);
      if (filterLowestSkill == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.highest_salary_text;
      TextView highestSalaryText = rootView.findViewById(id);
      if (highestSalaryText == null) {
        break missingId;
      }

      id = R.id.highest_skill_text;
      TextView highestSkillText = rootView.findViewById(id);
      if (highestSkillText == null) {
        break missingId;
      }

      id = R.id.lowest_salary_text;
      TextView lowestSalaryText = rootView.findViewById(id);
      if (lowestSalaryText == null) {
        break missingId;
      }

      id = R.id.lowest_skill_text;
      TextView lowestSkillText = rootView.findViewById(id);
      if (lowestSkillText == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_list_is_empty;
      TextView tvListIsEmpty = rootView.findViewById(id);
      if (tvListIsEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new FragmentItCompanyEmployeesBinding((FrameLayout) rootView, btnBack, btnHire, filterHighestSalary, filterHighestSkill, filterLowestSalary, filterLowestSkill, headerTitle, highestSalaryText, highestSkillText, lowestSalaryText, lowestSkillText, rcView, tvListIsEmpty);
    }
    // Example: btn_back is found but btn_hire is absent, so id is R.id.btn_hire at the break, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
