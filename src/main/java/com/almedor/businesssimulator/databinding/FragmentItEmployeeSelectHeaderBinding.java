/*
 * Gives typed access to the six child views of the fragment_it_employee_select_header layout: a
 * back button, a confirm button, two text views, a Material TabLayout and an androidx ViewPager.
 * inflate inflates the layout resource and hands the root to bind. bind checks every ID and
 * returns a binding only when all six views exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.almedor.businesssimulator.R;

/**
 * Only bind creates instances, so all fields are non-null and belong to the same view tree as the
 * root.
 */
public final class FragmentItEmployeeSelectHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  /**
   * Comes from the Material components library; the layout must hold exactly this type under
   * tab_layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSelectedSkillValue;

  @NonNull
  public final ViewPager viewPager;

  private FragmentItEmployeeSelectHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnConfirm, @NonNull TabLayout tabLayout, @NonNull TextView tvHeader, @NonNull TextView tvSelectedSkillValue, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.tabLayout = tabLayout;
    this.tvHeader = tvHeader;
    this.tvSelectedSkillValue = tvSelectedSkillValue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItEmployeeSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItEmployeeSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding the root to the parent is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_it_employee_select_header, parent, false);
    // A true flag with a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItEmployeeSelectHeaderBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the exception after the block names the view that was missing.
    int id;
    missingId: {
      // The lookups run in alphabetical order of ID; the first one that returns null stops the
      // chain.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_selected_skill_value;
      TextView tvSelectedSkillValue = rootView.findViewById(id);
      if (tvSelectedSkillValue == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new FragmentItEmployeeSelectHeaderBinding((LinearLayout) rootView, btnBack, btnConfirm, tabLayout, tvHeader, tvSelectedSkillValue, viewPager);
    }
    // The resource name replaces the bare integer ID in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
