/*
 * Binds the fragment_it_company layout: a NestedScrollView root over forty-six views. These are
 * sixteen btn-prefixed views (eleven MaterialCardViews, three Buttons and two ImageButtons), two
 * LinearLayout groups and twenty-eight TextViews. Both inflate overloads produce the view tree and
 * pass its root to bind, which searches for each id in alphabetical order of the id names and
 * stops at the first miss with a NullPointerException naming it. When all are found, bind passes
 * them to the private constructor in that same order, and the instance then holds fixed, non-null
 * references to every view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentItCompanyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to this type, so that view must
   * be the layout's NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Eleven of the btn-prefixed fields, starting here, are MaterialCardView rather than Button.
   * Only View, FrameLayout and card methods are reachable through them, and the elements under
   * these ids must be MaterialCardView or a subclass of it.
   */
  @NonNull
  public final MaterialCardView btnCompleteProjects;

  @NonNull
  public final MaterialCardView btnDesigners;

  @NonNull
  public final MaterialCardView btnJuniors;

  @NonNull
  public final MaterialCardView btnMiddles;

  /**
   * One of three Button-typed fields, with btnSkipExpansion and btnStartNewProject; the other
   * btn-prefixed fields are cards or image buttons.
   */
  @NonNull
  public final Button btnOffersFromRecrutiers;

  /**
   * Large, medium and small each have a card field here and a Count and a Price TextView field
   * further down; the three cards are also looked up one after another in bind.
   */
  @NonNull
  public final MaterialCardView btnOfficeExpandLarge;

  @NonNull
  public final MaterialCardView btnOfficeExpandMedium;

  @NonNull
  public final MaterialCardView btnOfficeExpandSmall;

  @NonNull
  public final MaterialCardView btnProjectsInProgress;

  @NonNull
  public final MaterialCardView btnSeniors;

  /**
   * btnSettings is an ImageButton like btnBack, so image methods rather than text methods are what
   * it exposes.
   */
  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final Button btnSkipExpansion;

  @NonNull
  public final Button btnStartNewProject;

  @NonNull
  public final MaterialCardView btnTeamLeaders;

  @NonNull
  public final MaterialCardView btnTesters;

  /**
   * Both wrapper fields are LinearLayout references, so each can be handled as one container for
   * whatever the layout places inside it.
   */
  @NonNull
  public final LinearLayout expandButtonsWrapper;

  @NonNull
  public final LinearLayout expandInProgressWrapper;

  /**
   * From here, every remaining field is a TextView. The role names Designers, Juniors, Middles,
   * Seniors, TeamLeaders and Testers each appear with a Count and a Salary field, and also with a
   * card field above.
   */
  @NonNull
  public final TextView tvDesignersCount;

  @NonNull
  public final TextView tvDesignersSalary;

  /**
   * tvEmployeeCount and tvEmployeeMax are separate views bound from separate ids; the binding
   * holds only the views, never the values they display.
   */
  @NonNull
  public final TextView tvEmployeeCount;

  @NonNull
  public final TextView tvEmployeeMax;

  @NonNull
  public final TextView tvExpansionTimeLeft;

  @NonNull
  public final TextView tvJuniorsCount;

  @NonNull
  public final TextView tvJuniorsSalary;

  @NonNull
  public final TextView tvLargeOfficeExpandCount;

  @NonNull
  public final TextView tvLargeOfficeExpandPrice;

  @NonNull
  public final TextView tvMediumOfficeExpandCount;

  @NonNull
  public final TextView tvMediumOfficeExpandPrice;

  @NonNull
  public final TextView tvMiddlesCount;

  @NonNull
  public final TextView tvMiddlesSalary;

  @NonNull
  public final TextView tvPending;

  /**
   * Projects have two Cost and Number pairs, one for complete projects and one for projects in
   * progress, alongside the btnCompleteProjects and btnProjectsInProgress cards.
   */
  @NonNull
  public final TextView tvProjectsCompleteCost;

  @NonNull
  public final TextView tvProjectsCompleteNumber;

  @NonNull
  public final TextView tvProjectsInProgressCost;

  @NonNull
  public final TextView tvProjectsInProgressNumber;

  /**
   * tvSalaryExpenses is a single TextView, separate from the six per-role Salary fields; nothing
   * in this binding links them.
   */
  @NonNull
  public final TextView tvSalaryExpenses;

  @NonNull
  public final TextView tvSeniorsCount;

  @NonNull
  public final TextView tvSeniorsSalary;

  @NonNull
  public final TextView tvSmallOfficeExpandCount;

  @NonNull
  public final TextView tvSmallOfficeExpandPrice;

  @NonNull
  public final TextView tvTeamLeadersCount;

  @NonNull
  public final TextView tvTeamLeadersSalary;

  @NonNull
  public final TextView tvTestersCount;

  @NonNull
  public final TextView tvTestersSalary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Forty-seven parameters: the root, then the forty-six views in bind's lookup order. Adding,
   * removing or renaming a view means changing the field, this parameter list and the matching
   * step in bind together, or the call at the end of bind will not compile.
   */
  private FragmentItCompanyBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView btnCompleteProjects, @NonNull MaterialCardView btnDesigners, @NonNull MaterialCardView btnJuniors, @NonNull MaterialCardView btnMiddles, @NonNull Button btnOffersFromRecrutiers, @NonNull MaterialCardView btnOfficeExpandLarge, @NonNull MaterialCardView btnOfficeExpandMedium, @NonNull MaterialCardView btnOfficeExpandSmall, @NonNull MaterialCardView btnProjectsInProgress, @NonNull MaterialCardView btnSeniors, @NonNull ImageButton btnSettings, @NonNull Button btnSkipExpansion, @NonNull Button btnStartNewProject, @NonNull MaterialCardView btnTeamLeaders, @NonNull MaterialCardView btnTesters, @NonNull LinearLayout expandButtonsWrapper, @NonNull LinearLayout expandInProgressWrapper, @NonNull TextView tvDesignersCount, @NonNull TextView tvDesignersSalary, @NonNull TextView tvEmployeeCount, @NonNull TextView tvEmployeeMax, @NonNull TextView tvExpansionTimeLeft, @NonNull TextView tvJuniorsCount, @NonNull TextView tvJuniorsSalary, @NonNull TextView tvLargeOfficeExpandCount, @NonNull TextView tvLargeOfficeExpandPrice, @NonNull TextView tvMediumOfficeExpandCount, @NonNull TextView tvMediumOfficeExpandPrice, @NonNull TextView tvMiddlesCount, @NonNull TextView tvMiddlesSalary, @NonNull TextView tvPending, @NonNull TextView tvProjectsCompleteCost, @NonNull TextView tvProjectsCompleteNumber, @NonNull TextView tvProjectsInProgressCost, @NonNull TextView tvProjectsInProgressNumber, @NonNull TextView tvSalaryExpenses, @NonNull TextView tvSeniorsCount, @NonNull TextView tvSeniorsSalary, @NonNull TextView tvSmallOfficeExpandCount, @NonNull TextView tvSmallOfficeExpandPrice, @NonNull TextView tvTeamLeadersCount, @NonNull TextView tvTeamLeadersSalary, @NonNull TextView tvTestersCount, @NonNull TextView tvTestersSalary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCompleteProjects = btnCompleteProjects;
    this.btnDesigners = btnDesigners;
    this.btnJuniors = btnJuniors;
    this.btnMiddles = btnMiddles;
    this.btnOffersFromRecrutiers = btnOffersFromRecrutiers;
    this.btnOfficeExpandLarge = btnOfficeExpandLarge;
    this.btnOfficeExpandMedium = btnOfficeExpandMedium;
    this.btnOfficeExpandSmall = btnOfficeExpandSmall;
    this.btnProjectsInProgress = btnProjectsInProgress;
    this.btnSeniors = btnSeniors;
    this.btnSettings = btnSettings;
    this.btnSkipExpansion = btnSkipExpansion;
    this.btnStartNewProject = btnStartNewProject;
    this.btnTeamLeaders = btnTeamLeaders;
    this.btnTesters = btnTesters;
    this.expandButtonsWrapper = expandButtonsWrapper;
    this.expandInProgressWrapper = expandInProgressWrapper;
    this.tvDesignersCount = tvDesignersCount;
    this.tvDesignersSalary = tvDesignersSalary;
    this.tvEmployeeCount = tvEmployeeCount;
    this.tvEmployeeMax = tvEmployeeMax;
    this.tvExpansionTimeLeft = tvExpansionTimeLeft;
    this.tvJuniorsCount = tvJuniorsCount;
    this.tvJuniorsSalary = tvJuniorsSalary;
    this.tvLargeOfficeExpandCount = tvLargeOfficeExpandCount;
    this.tvLargeOfficeExpandPrice = tvLargeOfficeExpandPrice;
    this.tvMediumOfficeExpandCount = tvMediumOfficeExpandCount;
    this.tvMediumOfficeExpandPrice = tvMediumOfficeExpandPrice;
    this.tvMiddlesCount = tvMiddlesCount;
    this.tvMiddlesSalary = tvMiddlesSalary;
    this.tvPending = tvPending;
    this.tvProjectsCompleteCost = tvProjectsCompleteCost;
    this.tvProjectsCompleteNumber = tvProjectsCompleteNumber;
    this.tvProjectsInProgressCost = tvProjectsInProgressCost;
    this.tvProjectsInProgressNumber = tvProjectsInProgressNumber;
    this.tvSalaryExpenses = tvSalaryExpenses;
    this.tvSeniorsCount = tvSeniorsCount;
    this.tvSeniorsSalary = tvSeniorsSalary;
    this.tvSmallOfficeExpandCount = tvSmallOfficeExpandCount;
    this.tvSmallOfficeExpandPrice = tvSmallOfficeExpandPrice;
    this.tvTeamLeadersCount = tvTeamLeadersCount;
    this.tvTeamLeadersSalary = tvTeamLeadersSalary;
    this.tvTestersCount = tvTestersCount;
    this.tvTestersSalary = tvTestersSalary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root unchanged; the other views are reached through the public fields,
    // not through this method.
    return rootView;
  }

  @NonNull
  public static FragmentItCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; with no parent, the root's layout_
    // attributes are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflate is always called with false so that it returns the
    // NestedScrollView root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_it_company, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the binding is built from the
      // root after it has been attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_back, btn_settings and tv_title are ids shared with other bindings in this package,
      // but findViewById here searches only rootView and its descendants, so only views in this
      // tree can satisfy them.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_complete_projects;
      // The findViewById result is cast at this assignment, so a view that exists under
      // btn_complete_projects but is not a MaterialCardView throws ClassCastException instead of
      // reaching the missing-id exception.
      MaterialCardView btnCompleteProjects = rootView.findViewById(id);
      if (btnCompleteProjects == null) {
        break missingId;
      }

      id = R.id.btn_designers;
      MaterialCardView btnDesigners = rootView.findViewById(id);
      if (btnDesigners == null) {
        break missingId;
      }

      id = R.id.btn_juniors;
      MaterialCardView btnJuniors = rootView.findViewById(id);
      if (btnJuniors == null) {
        break missingId;
      }

      id = R.id.btn_middles;
      MaterialCardView btnMiddles = rootView.findViewById(id);
      if (btnMiddles == null) {
        break missingId;
      }

      // The lookups continue in alphabetical order of id names, which is why Button, card and
      // image-button lookups are interleaved rather than grouped by type.
      id = R.id.btn_offers_from_recrutiers;
      Button btnOffersFromRecrutiers = rootView.findViewById(id);
      if (btnOffersFromRecrutiers == null) {
        break missingId;
      }

      id = R.id.btn_office_expand_large;
      MaterialCardView btnOfficeExpandLarge = rootView.findViewById(id);
      if (btnOfficeExpandLarge == null) {
        break missingId;
      }

      id = R.id.btn_office_expand_medium;
      MaterialCardView btnOfficeExpandMedium = rootView.findViewById(id);
      if (btnOfficeExpandMedium == null) {
        break missingId;
      }

      id = R.id.btn_office_expand_small;
      MaterialCardView btnOfficeExpandSmall = rootView.findViewById(id);
      if (btnOfficeExpandSmall == null) {
        break missingId;
      }

      id = R.id.btn_projects_in_progress;
      MaterialCardView btnProjectsInProgress = rootView.findViewById(id);
      if (btnProjectsInProgress == null) {
        break missingId;
      }

      id = R.id.btn_seniors;
      MaterialCardView btnSeniors = rootView.findViewById(id);
      if (btnSeniors == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      // Another of the three Button-typed lookups; the variable type here must agree with the
      // field and parameter type for the constructor call to compile.
      id = R.id.btn_skip_expansion;
      Button btnSkipExpansion = rootView.findViewById(id);
      if (btnSkipExpansion == null) {
        break missingId;
      }

      id = R.id.btn_start_new_project;
      Button btnStartNewProject = rootView.findViewById(id);
      if (btnStartNewProject == null) {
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

      // The two wrapper lookups sit between the btn lookups and the TextView lookups; a missing
      // expand_buttons_wrapper stops bind after sixteen successful searches.
      id = R.id.expand_buttons_wrapper;
      LinearLayout expandButtonsWrapper = rootView.findViewById(id);
      if (expandButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.expand_in_progress_wrapper;
      LinearLayout expandInProgressWrapper = rootView.findViewById(id);
      if (expandInProgressWrapper == null) {
        break missingId;
      }

      // Twenty-eight TextView lookups follow; one missing id among them makes bind throw even
      // though the views found before it are then discarded.
      id = R.id.tv_designers_count;
      TextView tvDesignersCount = rootView.findViewById(id);
      if (tvDesignersCount == null) {
        break missingId;
      }

      id = R.id.tv_designers_salary;
      TextView tvDesignersSalary = rootView.findViewById(id);
      if (tvDesignersSalary == null) {
        break missingId;
      }

      id = R.id.tv_employee_count;
      TextView tvEmployeeCount = rootView.findViewById(id);
      if (tvEmployeeCount == null) {
        break missingId;
      }

      id = R.id.tv_employee_max;
      TextView tvEmployeeMax = rootView.findViewById(id);
      if (tvEmployeeMax == null) {
        break missingId;
      }

      id = R.id.tv_expansion_time_left;
      TextView tvExpansionTimeLeft = rootView.findViewById(id);
      if (tvExpansionTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_juniors_count;
      TextView tvJuniorsCount = rootView.findViewById(id);
      if (tvJuniorsCount == null) {
        break missingId;
      }

      id = R.id.tv_juniors_salary;
      TextView tvJuniorsSalary = rootView.findViewById(id);
      if (tvJuniorsSalary == null) {
        break missingId;
      }

      id = R.id.tv_large_office_expand_count;
      TextView tvLargeOfficeExpandCount = rootView.findViewById(id);
      if (tvLargeOfficeExpandCount == null) {
        break missingId;
      }

      id = R.id.tv_large_office_expand_price;
      TextView tvLargeOfficeExpandPrice = rootView.findViewById(id);
      if (tvLargeOfficeExpandPrice == null) {
        break missingId;
      }

      id = R.id.tv_medium_office_expand_count;
      TextView tvMediumOfficeExpandCount = rootView.findViewById(id);
      if (tvMediumOfficeExpandCount == null) {
        break missingId;
      }

      id = R.id.tv_medium_office_expand_price;
      TextView tvMediumOfficeExpandPrice = rootView.findViewById(id);
      if (tvMediumOfficeExpandPrice == null) {
        break missingId;
      }

      id = R.id.tv_middles_count;
      TextView tvMiddlesCount = rootView.findViewById(id);
      if (tvMiddlesCount == null) {
        break missingId;
      }

      id = R.id.tv_middles_salary;
      TextView tvMiddlesSalary = rootView.findViewById(id);
      if (tvMiddlesSalary == null) {
        break missingId;
      }

      // Its place in the order means that a layout missing both tv_pending and tv_title reports
      // tv_pending.
      id = R.id.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_projects_complete_cost;
      TextView tvProjectsCompleteCost = rootView.findViewById(id);
      if (tvProjectsCompleteCost == null) {
        break missingId;
      }

      id = R.id.tv_projects_complete_number;
      TextView tvProjectsCompleteNumber = rootView.findViewById(id);
      if (tvProjectsCompleteNumber == null) {
        break missingId;
      }

      id = R.id.tv_projects_in_progress_cost;
      TextView tvProjectsInProgressCost = rootView.findViewById(id);
      if (tvProjectsInProgressCost == null) {
        break missingId;
      }

      id = R.id.tv_projects_in_progress_number;
      TextView tvProjectsInProgressNumber = rootView.findViewById(id);
      if (tvProjectsInProgressNumber == null) {
        break missingId;
      }

      id = R.id.tv_salary_expenses;
      TextView tvSalaryExpenses = rootView.findViewById(id);
      if (tvSalaryExpenses == null) {
        break missingId;
      }

      id = R.id.tv_seniors_count;
      TextView tvSeniorsCount = rootView.findViewById(id);
      if (tvSeniorsCount == null) {
        break missingId;
      }

      id = R.id.tv_seniors_salary;
      TextView tvSeniorsSalary = rootView.findViewById(id);
      if (tvSeniorsSalary == null) {
        break missingId;
      }

      id = R.id.tv_small_office_expand_count;
      TextView tvSmallOfficeExpandCount = rootView.findViewById(id);
      if (tvSmallOfficeExpandCount == null) {
        break missingId;
      }

      id = R.id.tv_small_office_expand_price;
      TextView tvSmallOfficeExpandPrice = rootView.findViewById(id);
      if (tvSmallOfficeExpandPrice == null) {
        break missingId;
      }

      id = R.id.tv_team_leaders_count;
      TextView tvTeamLeadersCount = rootView.findViewById(id);
      if (tvTeamLeadersCount == null) {
        break missingId;
      }

      id = R.id.tv_team_leaders_salary;
      TextView tvTeamLeadersSalary = rootView.findViewById(id);
      if (tvTeamLeadersSalary == null) {
        break missingId;
      }

      id = R.id.tv_testers_count;
      TextView tvTestersCount = rootView.findViewById(id);
      if (tvTestersCount == null) {
        break missingId;
      }

      id = R.id.tv_testers_salary;
      TextView tvTestersSalary = rootView.findViewById(id);
      if (tvTestersSalary == null) {
        break missingId;
      }

      // The forty-sixth and final lookup; reaching it means every other id was found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument list must stay aligned with the constructor's parameters; the cast is the
      // last step that can fail, with ClassCastException if rootView is not a NestedScrollView.
      return new FragmentItCompanyBinding((NestedScrollView) rootView, btnBack, btnCompleteProjects, btnDesigners, btnJuniors, btnMiddles, btnOffersFromRecrutiers, btnOfficeExpandLarge, btnOfficeExpandMedium, btnOfficeExpandSmall, btnProjectsInProgress, btnSeniors, btnSettings, btnSkipExpansion, btnStartNewProject, btnTeamLeaders, btnTesters, expandButtonsWrapper, expandInProgressWrapper, tvDesignersCount, tvDesignersSalary, tvEmployeeCount, tvEmployeeMax, tvExpansionTimeLeft, tvJuniorsCount, tvJuniorsSalary, tvLargeOfficeExpandCount, tvLargeOfficeExpandPrice, tvMediumOfficeExpandCount, tvMediumOfficeExpandPrice, tvMiddlesCount, tvMiddlesSalary, tvPending, tvProjectsCompleteCost, tvProjectsCompleteNumber, tvProjectsInProgressCost, tvProjectsInProgressNumber, tvSalaryExpenses, tvSeniorsCount, tvSeniorsSalary, tvSmallOfficeExpandCount, tvSmallOfficeExpandPrice, tvTeamLeadersCount, tvTeamLeadersSalary, tvTestersCount, tvTestersSalary, tvTitle);
    }
    // On any break, id is the one assigned just before the failed search, and getResourceName
    // expands it to a readable package:type/entry name. For example, if only tv_salary_expenses
    // were absent, thirty-six lookups would succeed and the message would end with that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced; a caller
    // that catches it finds the full resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
