/*
 * Binds R.layout.it_employee_item_template, whose root is a MaterialCardView, to an icon and three
 * text views. Callers inflate through an overload or bind an existing card, and bind throws on the
 * first of the four IDs it cannot find.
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

/**
 * The root is the card itself, so getRoot returns a MaterialCardView and callers can change card
 * properties without a cast.
 */
public final class ItEmployeeItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSkill;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private ItEmployeeItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imIcon, @NonNull TextView tvName, @NonNull TextView tvSalary, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.imIcon = imIcon;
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
  public static ItEmployeeItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card's own layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItEmployeeItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the card pick up layout parameters from that
    // parent while the call still returns the card; it is added to parent only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.it_employee_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItEmployeeItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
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

      // rootView must itself be a MaterialCardView, or this cast throws a ClassCastException after
      // the lookups pass.
      return new ItEmployeeItemTemplateBinding((MaterialCardView) rootView, imIcon, tvName, tvSalary, tvSkill);
    }
    // Maps the saved ID to its package:id/entry name, so a missing tv_salary, for example, is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
