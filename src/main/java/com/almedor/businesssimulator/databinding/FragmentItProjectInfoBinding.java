/*
 * Holds direct references to the views of the fragment_it_project_info layout, whose root is a
 * NestedScrollView, so callers reach them without repeated lookups. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from calling bind on a view
 * tree that already exists. bind looks up each of the twenty-three child views by ID in a fixed
 * order and builds the object only once every lookup has succeeded; otherwise it throws, naming
 * the first missing ID. Every view field is final and set once in the private constructor, so the
 * references never change for the life of an instance.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentItProjectInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four ImageViews from IDs ar1 to ar4; each must exist in the layout or bind throws before
   * any instance is built.
   */
  @NonNull
  public final ImageView ar1;

  @NonNull
  public final ImageView ar2;

  @NonNull
  public final ImageView ar3;

  @NonNull
  public final ImageView ar4;

  /**
   * A plain Button, while the four role selectors below are MaterialCardViews; code that handles
   * them must use the matching type.
   */
  @NonNull
  public final Button btnAccelerate;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as MaterialCardView despite the btn prefix; findViewById's generic return is cast on
   * assignment in bind, so a different widget class under btn_designers would fail there with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnDesigners;

  @NonNull
  public final MaterialCardView btnDevs;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final MaterialCardView btnTeamLeaders;

  @NonNull
  public final MaterialCardView btnTesters;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final TextView tvLeadTime;

  @NonNull
  public final TextView tvProjectCost;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReqDesigners;

  @NonNull
  public final TextView tvReqDevelopers;

  @NonNull
  public final TextView tvReqTeamLead;

  @NonNull
  public final TextView tvReqTesters;

  @NonNull
  public final TextView tvSelectedDesigners;

  @NonNull
  public final TextView tvSelectedDevs;

  @NonNull
  public final TextView tvSelectedTeamLeader;

  @NonNull
  public final TextView tvSelectedTester;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentItProjectInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ar1,
      @NonNull ImageView ar2, @NonNull ImageView ar3, @NonNull ImageView ar4,
      @NonNull Button btnAccelerate, @NonNull ImageButton btnBack,
      @NonNull MaterialCardView btnDesigners, @NonNull MaterialCardView btnDevs,
      @NonNull Button btnStart, @NonNull MaterialCardView btnTeamLeaders,
      @NonNull MaterialCardView btnTesters, @NonNull ImageView imIcon,
      @NonNull TextView tvLeadTime, @NonNull TextView tvProjectCost,
      @NonNull TextView tvProjectName, @NonNull TextView tvReqDesigners,
      @NonNull TextView tvReqDevelopers, @NonNull TextView tvReqTeamLead,
      @NonNull TextView tvReqTesters, @NonNull TextView tvSelectedDesigners,
      @NonNull TextView tvSelectedDevs, @NonNull TextView tvSelectedTeamLeader,
      @NonNull TextView tvSelectedTester) {
    this.rootView = rootView;
    this.ar1 = ar1;
    this.ar2 = ar2;
    this.ar3 = ar3;
    this.ar4 = ar4;
    this.btnAccelerate = btnAccelerate;
    this.btnBack = btnBack;
    this.btnDesigners = btnDesigners;
    this.btnDevs = btnDevs;
    this.btnStart = btnStart;
    this.btnTeamLeaders = btnTeamLeaders;
    this.btnTesters = btnTesters;
    this.imIcon = imIcon;
    this.tvLeadTime = tvLeadTime;
    this.tvProjectCost = tvProjectCost;
    this.tvProjectName = tvProjectName;
    this.tvReqDesigners = tvReqDesigners;
    this.tvReqDevelopers = tvReqDevelopers;
    this.tvReqTeamLead = tvReqTeamLead;
    this.tvReqTesters = tvReqTesters;
    this.tvSelectedDesigners = tvSelectedDesigners;
    this.tvSelectedDevs = tvSelectedDevs;
    this.tvSelectedTeamLeader = tvSelectedTeamLeader;
    this.tvSelectedTester = tvSelectedTester;
  }

  /**
   * Returns the same view that bind received, cast to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the returned root has no parent, and its layout params are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentItProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching LayoutParams; attaching is
   * always done here with addView instead. attachToParent true therefore needs a non-null parent.
   * Either way the tree goes through bind.
   */
  @NonNull
  public static FragmentItProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_it_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView root; a root of another type can pass every
   * lookup but then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static FragmentItProjectInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that when a lookup fails and control breaks out of the block, id
    // still holds the ID that was not found.
    int id;
    // Any break jumps past the return to the error path below; reaching the end of the block means
    // every view was found. The label and the later String local can both be called missingId
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.ar1;
      // findViewById searches rootView and all of its descendants and returns null when nothing
      // matches.
      ImageView ar1 = rootView.findViewById(id);
      if (ar1 == null) {
        break missingId;
      }

      id = R.id.ar2;
      ImageView ar2 = rootView.findViewById(id);
      if (ar2 == null) {
        break missingId;
      }

      id = R.id.ar3;
      ImageView ar3 = rootView.findViewById(id);
      if (ar3 == null) {
        break missingId;
      }

      id = R.id.ar4;
      ImageView ar4 = rootView.findViewById(id);
      if (ar4 == null) {
        break missingId;
      }

      id = R.id.btn_accelerate;
      Button btnAccelerate = rootView.findViewById(id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_designers;
      MaterialCardView btnDesigners = rootView.findViewById(id);
      if (btnDesigners == null) {
        break missingId;
      }

      id = R.id.btn_devs;
      MaterialCardView btnDevs = rootView.findViewById(id);
      if (btnDevs == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_team_leaders;
      MaterialCardView btnTeamLeaders = rootView.findViewById(id);
      if (btnTeamLeaders == null) {
        break missingId;
      }

      id = R.id.btn_testers;
      MaterialCardView btnTesters = rootView.findViewById(id);
      if (btnTesters == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_lead_time;
      TextView tvLeadTime = rootView.findViewById(id);
      if (tvLeadTime == null) {
        break missingId;
      }

      id = R.id.tv_project_cost;
      TextView tvProjectCost = rootView.findViewById(id);
      if (tvProjectCost == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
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

      id = R.id.tv_selected_designers;
      TextView tvSelectedDesigners = rootView.findViewById(id);
      if (tvSelectedDesigners == null) {
        break missingId;
      }

      id = R.id.tv_selected_devs;
      TextView tvSelectedDevs = rootView.findViewById(id);
      if (tvSelectedDevs == null) {
        break missingId;
      }

      id = R.id.tv_selected_team_leader;
      TextView tvSelectedTeamLeader = rootView.findViewById(id);
      if (tvSelectedTeamLeader == null) {
        break missingId;
      }

      id = R.id.tv_selected_tester;
      TextView tvSelectedTester = rootView.findViewById(id);
      if (tvSelectedTester == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views, so the constructor's
      // NonNull contract holds.
      return new FragmentItProjectInfoBinding((NestedScrollView) rootView, ar1, ar2, ar3, ar4,
          btnAccelerate, btnBack, btnDesigners, btnDevs, btnStart, btnTeamLeaders, btnTesters,
          imIcon, tvLeadTime, tvProjectCost, tvProjectName, tvReqDesigners, tvReqDevelopers,
          tvReqTeamLead, tvReqTesters, tvSelectedDesigners, tvSelectedDevs, tvSelectedTeamLeader,
          tvSelectedTester);
    }
    // Example: if tv_project_cost is absent, the lookups up to tv_lead_time succeed, the break
    // leaves id at R.id.tv_project_cost, and the message ends with its full resource name in
    // package:id/tv_project_cost form. Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and binding fails right where the
    // layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
