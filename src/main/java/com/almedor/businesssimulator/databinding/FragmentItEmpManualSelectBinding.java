/*
 * Binds the fragment_it_emp_manual_select layout, rooted in a LinearLayout, to typed references:
 * four MaterialCardView filters, their four TextView labels and the RecyclerView rcView. inflate
 * inflates that layout and hands the root to bind. bind looks up the nine IDs in a fixed order and
 * builds the holder only if every one is present. Otherwise it throws a NullPointerException that
 * names the first missing ID. All references are final and belong to one view tree.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Each field pairs with one lookup in bind, so adding a view to the holder means adding the field,
 * a constructor parameter and a lookup step, all in matching order.
 */
public final class FragmentItEmpManualSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView filterHighestSalary;

  @NonNull
  public final MaterialCardView filterHighestSkill;

  @NonNull
  public final MaterialCardView filterLowestSalary;

  @NonNull
  public final MaterialCardView filterLowestSkill;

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

  private FragmentItEmpManualSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView filterHighestSalary, @NonNull MaterialCardView filterHighestSkill, @NonNull MaterialCardView filterLowestSalary, @NonNull MaterialCardView filterLowestSkill, @NonNull TextView highestSalaryText, @NonNull TextView highestSkillText, @NonNull TextView lowestSalaryText, @NonNull TextView lowestSkillText, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.filterHighestSalary = filterHighestSalary;
    this.filterHighestSkill = filterHighestSkill;
    this.filterLowestSalary = filterLowestSalary;
    this.filterLowestSkill = filterLowestSkill;
    this.highestSalaryText = highestSalaryText;
    this.highestSkillText = highestSkillText;
    this.lowestSalaryText = lowestSalaryText;
    this.lowestSkillText = lowestSkillText;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentItEmpManualSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItEmpManualSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens through
    // parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_it_emp_manual_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItEmpManualSelectBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the message after the labeled block names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are absent, only the first one in this
      // order is reported.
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

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new FragmentItEmpManualSelectBinding((LinearLayout) rootView, filterHighestSalary, filterHighestSkill, filterLowestSalary, filterLowestSkill, highestSalaryText, highestSkillText, lowestSalaryText, lowestSkillText, rcView);
    }
    // getResourceName gives the package-qualified name of the ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
