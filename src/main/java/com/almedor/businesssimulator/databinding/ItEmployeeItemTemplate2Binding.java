/*
 * Wraps one inflated it_employee_item_template_2 layout, rooted in a MaterialCardView, and exposes
 * five child views, one of them a MaterialCardView nested in the root. inflate passes the new root
 * to bind, which checks the required ids in a fixed order and returns a complete holder or throws
 * naming the first id it could not find.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

@SuppressWarnings("unused")
public final class ItEmployeeItemTemplate2Binding implements ViewBinding {
  /**
   * bind casts the incoming view to MaterialCardView, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final MaterialCardView skillBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSkill;

  /**
   * Called only from bind, after all five lookups returned views, so no field is ever null.
   */
  private ItEmployeeItemTemplate2Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imIcon, @NonNull MaterialCardView skillBg, @NonNull TextView tvName,
      @NonNull TextView tvSalary, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.skillBg = skillBg;
    this.tvName = tvName;
    this.tvSalary = tvSalary;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItEmployeeItemTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItEmployeeItemTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_employee_item_template_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItEmployeeItemTemplate2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id set to that lookup; if skill_bg and tv_skill were both
    // absent, only skill_bg is reported since it is checked first.
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.skill_bg;
      MaterialCardView skillBg = rootView.findViewById(id);
      if (skillBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // Reached only when every lookup succeeded.
      return new ItEmployeeItemTemplate2Binding((MaterialCardView) rootView, imIcon, skillBg,
          tvName, tvSalary, tvSkill);
    }
    // Converts the id to its package:type/entry name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
