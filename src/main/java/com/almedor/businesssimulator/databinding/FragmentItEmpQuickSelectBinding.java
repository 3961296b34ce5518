/*
 * Binds the fragment_it_emp_quick_select layout, rooted in a NestedScrollView, to typed references
 * for nineteen required children. Five parallel groups (designers, juniors, middles, seniors and
 * testers) each have a select Button, an EditText and an available TextView. Four LinearLayout
 * wrappers are named for designers, developers, team leaders and testers. inflate inflates that
 * layout and passes the root to bind, which looks up every ID in the alphabetical order of the
 * fields and builds the holder only if all are present. The first missing ID ends the lookup with
 * a NullPointerException naming it.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

/**
 * Nothing in this holder links the members of a group: btnSelectJuniors, edNumberJuniors and
 * tvAvailableJuniors are tied only by their names, so the code that reads them must pair them
 * itself.
 */
public final class FragmentItEmpQuickSelectBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the root it receives to that type; getRoot returns
   * this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSelectDesigners;

  @NonNull
  public final Button btnSelectJuniors;

  @NonNull
  public final Button btnSelectMiddles;

  @NonNull
  public final Button btnSelectSeniors;

  @NonNull
  public final Button btnSelectTesters;

  @NonNull
  public final LinearLayout designersWrapper;

  @NonNull
  public final LinearLayout developersWrapper;

  /**
   * The edNumber fields are plain EditText references; this holder does no parsing or checking of
   * what is typed, so readers must handle empty or non-numeric text themselves.
   */
  @NonNull
  public final EditText edNumberDesigners;

  @NonNull
  public final EditText edNumberJuniors;

  @NonNull
  public final EditText edNumberMiddles;

  @NonNull
  public final EditText edNumberSeniors;

  @NonNull
  public final EditText edNumberTesters;

  @NonNull
  public final LinearLayout teamLeadersWrapper;

  @NonNull
  public final LinearLayout testersWrapper;

  @NonNull
  public final TextView tvAvailableDesigners;

  @NonNull
  public final TextView tvAvailableJuniors;

  @NonNull
  public final TextView tvAvailableMiddles;

  @NonNull
  public final TextView tvAvailableSeniors;

  @NonNull
  public final TextView tvAvailableTesters;

  /**
   * Twenty parameters in field order; bind passes them by position, so reordering fields means
   * reordering both this signature and the call in bind.
   */
  private FragmentItEmpQuickSelectBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSelectDesigners, @NonNull Button btnSelectJuniors, @NonNull Button btnSelectMiddles, @NonNull Button btnSelectSeniors, @NonNull Button btnSelectTesters, @NonNull LinearLayout designersWrapper, @NonNull LinearLayout developersWrapper, @NonNull EditText edNumberDesigners, @NonNull EditText edNumberJuniors, @NonNull EditText edNumberMiddles, @NonNull EditText edNumberSeniors, @NonNull EditText edNumberTesters, @NonNull LinearLayout teamLeadersWrapper, @NonNull LinearLayout testersWrapper, @NonNull TextView tvAvailableDesigners, @NonNull TextView tvAvailableJuniors, @NonNull TextView tvAvailableMiddles, @NonNull TextView tvAvailableSeniors, @NonNull TextView tvAvailableTesters) {
    this.rootView = rootView;
    this.btnSelectDesigners = btnSelectDesigners;
    this.btnSelectJuniors = btnSelectJuniors;
    this.btnSelectMiddles = btnSelectMiddles;
    this.btnSelectSeniors = btnSelectSeniors;
    this.btnSelectTesters = btnSelectTesters;
    this.designersWrapper = designersWrapper;
    this.developersWrapper = developersWrapper;
    this.edNumberDesigners = edNumberDesigners;
    this.edNumberJuniors = edNumberJuniors;
    this.edNumberMiddles = edNumberMiddles;
    this.edNumberSeniors = edNumberSeniors;
    this.edNumberTesters = edNumberTesters;
    this.teamLeadersWrapper = teamLeadersWrapper;
    this.testersWrapper = testersWrapper;
    this.tvAvailableDesigners = tvAvailableDesigners;
    this.tvAvailableJuniors = tvAvailableJuniors;
    this.tvAvailableMiddles = tvAvailableMiddles;
    this.tvAvailableSeniors = tvAvailableSeniors;
    this.tvAvailableTesters = tvAvailableTesters;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static FragmentItEmpQuickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItEmpQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so the root gets layout params, but with attachToRoot false; the attach
    // branch below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_it_emp_quick_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItEmpQuickSelectBinding bind(@NonNull View rootView) {
    // Last ID tried; after a break it identifies the absent view for the message.
    int id;
    missingId: {
      // First lookup: if btn_select_designers is absent, id stays R.id.btn_select_designers and
      // none of the later lookups run.
      id = R.id.btn_select_designers;
      Button btnSelectDesigners = rootView.findViewById(id);
      if (btnSelectDesigners == null) {
        break missingId;
      }

      id = R.id.btn_select_juniors;
      Button btnSelectJuniors = rootView.findViewById(id);
      if (btnSelectJuniors == null) {
        break missingId;
      }

      id = R.id.btn_select_middles;
      Button btnSelectMiddles = rootView.findViewById(id);
      if (btnSelectMiddles == null) {
        break missingId;
      }

      id = R.id.btn_select_seniors;
      Button btnSelectSeniors = rootView.findViewById(id);
      if (btnSelectSeniors == null) {
        break missingId;
      }

      id = R.id.btn_select_testers;
      Button btnSelectTesters = rootView.findViewById(id);
      if (btnSelectTesters == null) {
        break missingId;
      }

      id = R.id.designers_wrapper;
      LinearLayout designersWrapper = rootView.findViewById(id);
      if (designersWrapper == null) {
        break missingId;
      }

      id = R.id.developers_wrapper;
      LinearLayout developersWrapper = rootView.findViewById(id);
      if (developersWrapper == null) {
        break missingId;
      }

      id = R.id.ed_number_designers;
      EditText edNumberDesigners = rootView.findViewById(id);
      if (edNumberDesigners == null) {
        break missingId;
      }

      id = R.id.ed_number_juniors;
      EditText edNumberJuniors = rootView.findViewById(id);
      if (edNumberJuniors == null) {
        break missingId;
      }

      id = R.id.ed_number_middles;
      EditText edNumberMiddles = rootView.findViewById(id);
      if (edNumberMiddles == null) {
        break missingId;
      }

      id = R.id.ed_number_seniors;
      EditText edNumberSeniors = rootView.findViewById(id);
      if (edNumberSeniors == null) {
        break missingId;
      }

      id = R.id.ed_number_testers;
      EditText edNumberTesters = rootView.findViewById(id);
      if (edNumberTesters == null) {
        break missingId;
      }

      // Example: if every view up to ed_number_testers is found but team_leaders_wrapper is not,
      // the exception names team_leaders_wrapper even if tv_available views later in the order are
      // also absent.
      id = R.id.team_leaders_wrapper;
      LinearLayout teamLeadersWrapper = rootView.findViewById(id);
      if (teamLeadersWrapper == null) {
        break missingId;
      }

      id = R.id.testers_wrapper;
      LinearLayout testersWrapper = rootView.findViewById(id);
      if (testersWrapper == null) {
        break missingId;
      }

      id = R.id.tv_available_designers;
      TextView tvAvailableDesigners = rootView.findViewById(id);
      if (tvAvailableDesigners == null) {
        break missingId;
      }

      id = R.id.tv_available_juniors;
      TextView tvAvailableJuniors = rootView.findViewById(id);
      if (tvAvailableJuniors == null) {
        break missingId;
      }

      id = R.id.tv_available_middles;
      TextView tvAvailableMiddles = rootView.findViewById(id);
      if (tvAvailableMiddles == null) {
        break missingId;
      }

      id = R.id.tv_available_seniors;
      TextView tvAvailableSeniors = rootView.findViewById(id);
      if (tvAvailableSeniors == null) {
        break missingId;
      }

      id = R.id.tv_available_testers;
      TextView tvAvailableTesters = rootView.findViewById(id);
      if (tvAvailableTesters == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentItEmpQuickSelectBinding((NestedScrollView) rootView, btnSelectDesigners, btnSelectJuniors, btnSelectMiddles, btnSelectSeniors, btnSelectTesters, designersWrapper, developersWrapper, edNumberDesigners, edNumberJuniors, edNumberMiddles, edNumberSeniors, edNumberTesters, teamLeadersWrapper, testersWrapper, tvAvailableDesigners, tvAvailableJuniors, tvAvailableMiddles, tvAvailableSeniors, tvAvailableTesters);
    }
    // getResourceName turns the numeric ID into its resource name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
