/*
 * Binds R.layout.it_project_item_template, a MaterialCardView tree, to eleven typed views: an
 * icon, three LinearLayout wrappers and seven text views. Inflation through either overload ends
 * in bind, which resolves each ID in order and throws a NullPointerException for the first one
 * absent. An instance therefore exists only with every field set, and the class itself changes
 * nothing on the views.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class ItProjectItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imProjectIcon;

  /**
   * requirementsWrapper, sellNoteWrapper and timeLeftWrapper are all required and always bound
   * together; this class does not choose which of them is shown.
   */
  @NonNull
  public final LinearLayout requirementsWrapper;

  @NonNull
  public final LinearLayout sellNoteWrapper;

  @NonNull
  public final LinearLayout timeLeftWrapper;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvProjectTimeLeft;

  /**
   * The four tvReq text views are separate fields with no shared container reference here; each
   * must exist under its own ID.
   */
  @NonNull
  public final TextView tvReqDesigners;

  @NonNull
  public final TextView tvReqDevelopers;

  @NonNull
  public final TextView tvReqTeamLead;

  @NonNull
  public final TextView tvReqTesters;

  /**
   * Only bind calls this, after all eleven lookups succeed. Neighbouring parameters share types,
   * so a reordering mistake against the call in bind would still compile and bind the wrong views.
   */
  private ItProjectItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imProjectIcon, @NonNull LinearLayout requirementsWrapper, @NonNull LinearLayout sellNoteWrapper, @NonNull LinearLayout timeLeftWrapper, @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice, @NonNull TextView tvProjectTimeLeft, @NonNull TextView tvReqDesigners, @NonNull TextView tvReqDevelopers, @NonNull TextView tvReqTeamLead, @NonNull TextView tvReqTesters) {
    this.rootView = rootView;
    this.imProjectIcon = imProjectIcon;
    this.requirementsWrapper = requirementsWrapper;
    this.sellNoteWrapper = sellNoteWrapper;
    this.timeLeftWrapper = timeLeftWrapper;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectTimeLeft = tvProjectTimeLeft;
    this.tvReqDesigners = tvReqDesigners;
    this.tvReqDevelopers = tvReqDevelopers;
    this.tvReqTeamLead = tvReqTeamLead;
    this.tvReqTesters = tvReqTesters;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItProjectItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card comes back detached and its own layout
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItProjectItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card itself; the parent, if given, only
    // supplies layout parameters unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.it_project_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItProjectItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_project_icon;
      ImageView imProjectIcon = rootView.findViewById(id);
      if (imProjectIcon == null) {
        break missingId;
      }

      id = R.id.requirements_wrapper;
      LinearLayout requirementsWrapper = rootView.findViewById(id);
      if (requirementsWrapper == null) {
        break missingId;
      }

      id = R.id.sell_note_wrapper;
      LinearLayout sellNoteWrapper = rootView.findViewById(id);
      if (sellNoteWrapper == null) {
        break missingId;
      }

      id = R.id.time_left_wrapper;
      LinearLayout timeLeftWrapper = rootView.findViewById(id);
      if (timeLeftWrapper == null) {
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

      id = R.id.tv_req_designers;
      TextView tvReqDesigners = rootView.findViewById(id);
      if (tvReqDesigners == null) {
        break missingId;
      }

      id = R.id.tv_req_developers;
      TextView tvReqDevelopers = rootView.findViewById(id);
      if (tvReqDevelopers == null) {
        break missingId;
      }

      id = R.id.tv_req_team_lead;
      TextView tvReqTeamLead = rootView.findViewById(id);
      if (tvReqTeamLead == null) {
        break missingId;
      }

      id = R.id.tv_req_testers;
      TextView tvReqTesters = rootView.findViewById(id);
      if (tvReqTesters == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView must be a MaterialCardView for
      // the cast to pass.
      return new ItProjectItemTemplateBinding((MaterialCardView) rootView, imProjectIcon, requirementsWrapper, sellNoteWrapper, timeLeftWrapper, tvProjectName, tvProjectPrice, tvProjectTimeLeft, tvReqDesigners, tvReqDevelopers, tvReqTeamLead, tvReqTesters);
    }
    // Uses the resource name of the saved ID in the message; for example, a missing
    // time_left_wrapper is reported as that entry, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
