/*
 * Binds the fragment_skills layout, whose root is a NestedScrollView, to 37 typed view fields.
 * Apart from the back button, the fields form six parallel sets sharing the suffixes
 * BodyAndPaintwork, Chassis, Electrics, Engine, Interior and Transmission. Each set has an
 * ImageView, a LinearLayout next-level wrapper and four TextViews: one named by the suffix alone,
 * plus count, next-stage and precision views. bind checks all 37 IDs one after another before
 * calling the constructor, so an instance never holds a null view, and inflate only creates the
 * tree and delegates to bind.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentSkillsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(), which returns the NestedScrollView type rather than
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * First of six ImageViews, one per set; the fields are declared in alphabetical order, so the
   * sets are interleaved rather than grouped together.
   */
  @NonNull
  public final ImageView icBodyAndPaintwork;

  @NonNull
  public final ImageView icChassis;

  @NonNull
  public final ImageView icElectrics;

  @NonNull
  public final ImageView icEngine;

  @NonNull
  public final ImageView icInterior;

  @NonNull
  public final ImageView icTransmission;

  /**
   * One LinearLayout per set, exposed as its own field so the whole next-level block of that set
   * can be handled as a single view.
   */
  @NonNull
  public final LinearLayout nextLevelWrapperBodyAndPaintwork;

  @NonNull
  public final LinearLayout nextLevelWrapperChassis;

  @NonNull
  public final LinearLayout nextLevelWrapperElectrics;

  @NonNull
  public final LinearLayout nextLevelWrapperEngine;

  @NonNull
  public final LinearLayout nextLevelWrapperInterior;

  @NonNull
  public final LinearLayout nextLevelWrapperTransmission;

  /**
   * The six TextViews named only by the suffix are spread through the alphabetical order, and
   * tvTransmission comes last, after every precision field.
   */
  @NonNull
  public final TextView tvBodyAndPaintwork;

  @NonNull
  public final TextView tvChassis;

  /**
   * Count, next-stage and precision TextViews follow as three blocks of six, each in the suffix
   * order BodyAndPaintwork, Chassis, Electrics, Engine, Interior, Transmission; adding a seventh
   * set needs a new field in each block plus matching constructor parameters and bind steps.
   */
  @NonNull
  public final TextView tvCountBodyAndPaintwork;

  @NonNull
  public final TextView tvCountChassis;

  @NonNull
  public final TextView tvCountElectrics;

  @NonNull
  public final TextView tvCountEngine;

  @NonNull
  public final TextView tvCountInterior;

  @NonNull
  public final TextView tvCountTransmission;

  @NonNull
  public final TextView tvElectrics;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvNextStageBodyAndPaintwork;

  @NonNull
  public final TextView tvNextStageChassis;

  @NonNull
  public final TextView tvNextStageElectrics;

  @NonNull
  public final TextView tvNextStageEngine;

  @NonNull
  public final TextView tvNextStageInterior;

  @NonNull
  public final TextView tvNextStageTransmission;

  @NonNull
  public final TextView tvPrecisionBodyAndPaintwork;

  @NonNull
  public final TextView tvPrecisionChassis;

  @NonNull
  public final TextView tvPrecisionElectrics;

  @NonNull
  public final TextView tvPrecisionEngine;

  @NonNull
  public final TextView tvPrecisionInterior;

  @NonNull
  public final TextView tvPrecisionTransmission;

  @NonNull
  public final TextView tvTransmission;

  /**
   * Parameter order must match the argument list at the end of bind exactly; since many parameters
   * share a type, swapping two TextViews would still compile and store a view under the wrong
   * field.
   */
  private FragmentSkillsBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull ImageView icBodyAndPaintwork, @NonNull ImageView icChassis, @NonNull ImageView icElectrics, @NonNull ImageView icEngine, @NonNull ImageView icInterior, @NonNull ImageView icTransmission, @NonNull LinearLayout nextLevelWrapperBodyAndPaintwork, @NonNull LinearLayout nextLevelWrapperChassis, @NonNull LinearLayout nextLevelWrapperElectrics, @NonNull LinearLayout nextLevelWrapperEngine, @NonNull LinearLayout nextLevelWrapperInterior, @NonNull LinearLayout nextLevelWrapperTransmission, @NonNull TextView tvBodyAndPaintwork, @NonNull TextView tvChassis, @NonNull TextView tvCountBodyAndPaintwork, @NonNull TextView tvCountChassis, @NonNull TextView tvCountElectrics, @NonNull TextView tvCountEngine, @NonNull TextView tvCountInterior, @NonNull TextView tvCountTransmission, @NonNull TextView tvElectrics, @NonNull TextView tvEngine, @NonNull TextView tvInterior, @NonNull TextView tvNextStageBodyAndPaintwork, @NonNull TextView tvNextStageChassis, @NonNull TextView tvNextStageElectrics, @NonNull TextView tvNextStageEngine, @NonNull TextView tvNextStageInterior, @NonNull TextView tvNextStageTransmission, @NonNull TextView tvPrecisionBodyAndPaintwork, @NonNull TextView tvPrecisionChassis, @NonNull TextView tvPrecisionElectrics, @NonNull TextView tvPrecisionEngine, @NonNull TextView tvPrecisionInterior, @NonNull TextView tvPrecisionTransmission, @NonNull TextView tvTransmission) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.icBodyAndPaintwork = icBodyAndPaintwork;
    this.icChassis = icChassis;
    this.icElectrics = icElectrics;
    this.icEngine = icEngine;
    this.icInterior = icInterior;
    this.icTransmission = icTransmission;
    this.nextLevelWrapperBodyAndPaintwork = nextLevelWrapperBodyAndPaintwork;
    this.nextLevelWrapperChassis = nextLevelWrapperChassis;
    this.nextLevelWrapperElectrics = nextLevelWrapperElectrics;
    this.nextLevelWrapperEngine = nextLevelWrapperEngine;
    this.nextLevelWrapperInterior = nextLevelWrapperInterior;
    this.nextLevelWrapperTransmission = nextLevelWrapperTransmission;
    this.tvBodyAndPaintwork = tvBodyAndPaintwork;
    this.tvChassis = tvChassis;
    this.tvCountBodyAndPaintwork = tvCountBodyAndPaintwork;
    this.tvCountChassis = tvCountChassis;
    this.tvCountElectrics = tvCountElectrics;
    this.tvCountEngine = tvCountEngine;
    this.tvCountInterior = tvCountInterior;
    this.tvCountTransmission = tvCountTransmission;
    this.tvElectrics = tvElectrics;
    this.tvEngine = tvEngine;
    this.tvInterior = tvInterior;
    this.tvNextStageBodyAndPaintwork = tvNextStageBodyAndPaintwork;
    this.tvNextStageChassis = tvNextStageChassis;
    this.tvNextStageElectrics = tvNextStageElectrics;
    this.tvNextStageEngine = tvNextStageEngine;
    this.tvNextStageInterior = tvNextStageInterior;
    this.tvNextStageTransmission = tvNextStageTransmission;
    this.tvPrecisionBodyAndPaintwork = tvPrecisionBodyAndPaintwork;
    this.tvPrecisionChassis = tvPrecisionChassis;
    this.tvPrecisionElectrics = tvPrecisionElectrics;
    this.tvPrecisionEngine = tvPrecisionEngine;
    this.tvPrecisionInterior = tvPrecisionInterior;
    this.tvPrecisionTransmission = tvPrecisionTransmission;
    this.tvTransmission = tvTransmission;
  }

  /**
   * Returns the NestedScrollView found as the root in bind, which is the view a fragment would
   * hand back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so no layout params from a parent are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because with attachToRoot true it would return
    // the parent and bind would cast that parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_skills, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a miss, it identifies the one view that was
    // not found; 37 lookups run before the constructor call.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth inside the NestedScrollView, not only as direct children.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ic_body_and_paintwork;
      // The declared type is applied when the result is assigned, so a view with this ID of an
      // incompatible class fails with ClassCastException rather than the missing-view exception.
      ImageView icBodyAndPaintwork = rootView.findViewById(id);
      if (icBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.ic_chassis;
      ImageView icChassis = rootView.findViewById(id);
      if (icChassis == null) {
        break missingId;
      }

      id = R.id.ic_electrics;
      ImageView icElectrics = rootView.findViewById(id);
      if (icElectrics == null) {
        break missingId;
      }

      id = R.id.ic_engine;
      ImageView icEngine = rootView.findViewById(id);
      if (icEngine == null) {
        break missingId;
      }

      id = R.id.ic_interior;
      ImageView icInterior = rootView.findViewById(id);
      if (icInterior == null) {
        break missingId;
      }

      id = R.id.ic_transmission;
      ImageView icTransmission = rootView.findViewById(id);
      if (icTransmission == null) {
        break missingId;
      }

      // Example: a layout lacking only next_level_wrapper_chassis passes the seven earlier checks,
      // then leaves the block at the second wrapper lookup with id equal to
      // R.id.next_level_wrapper_chassis.
      id = R.id.next_level_wrapper_body_and_paintwork;
      LinearLayout nextLevelWrapperBodyAndPaintwork = rootView.findViewById(id);
      if (nextLevelWrapperBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.next_level_wrapper_chassis;
      LinearLayout nextLevelWrapperChassis = rootView.findViewById(id);
      if (nextLevelWrapperChassis == null) {
        break missingId;
      }

      id = R.id.next_level_wrapper_electrics;
      LinearLayout nextLevelWrapperElectrics = rootView.findViewById(id);
      if (nextLevelWrapperElectrics == null) {
        break missingId;
      }

      id = R.id.next_level_wrapper_engine;
      LinearLayout nextLevelWrapperEngine = rootView.findViewById(id);
      if (nextLevelWrapperEngine == null) {
        break missingId;
      }

      id = R.id.next_level_wrapper_interior;
      LinearLayout nextLevelWrapperInterior = rootView.findViewById(id);
      if (nextLevelWrapperInterior == null) {
        break missingId;
      }

      id = R.id.next_level_wrapper_transmission;
      LinearLayout nextLevelWrapperTransmission = rootView.findViewById(id);
      if (nextLevelWrapperTransmission == null) {
        break missingId;
      }

      // Lookups follow field order, not layout order, so the reported ID is the first missing one
      // by field name, which may differ from the first missing one in the layout file.
      id = R.id.tv_body_and_paintwork;
      TextView tvBodyAndPaintwork = rootView.findViewById(id);
      if (tvBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.tv_chassis;
      TextView tvChassis = rootView.findViewById(id);
      if (tvChassis == null) {
        break missingId;
      }

      id = R.id.tv_count_body_and_paintwork;
      TextView tvCountBodyAndPaintwork = rootView.findViewById(id);
      if (tvCountBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.tv_count_chassis;
      TextView tvCountChassis = rootView.findViewById(id);
      if (tvCountChassis == null) {
        break missingId;
      }

      id = R.id.tv_count_electrics;
      TextView tvCountElectrics = rootView.findViewById(id);
      if (tvCountElectrics == null) {
        break missingId;
      }

      id = R.id.tv_count_engine;
      TextView tvCountEngine = rootView.findViewById(id);
      if (tvCountEngine == null) {
        break missingId;
      }

      id = R.id.tv_count_interior;
      TextView tvCountInterior = rootView.findViewById(id);
      if (tvCountInterior == null) {
        break missingId;
      }

      id = R.id.tv_count_transmission;
      TextView tvCountTransmission = rootView.findViewById(id);
      if (tvCountTransmission == null) {
        break missingId;
      }

      id = R.id.tv_electrics;
      TextView tvElectrics = rootView.findViewById(id);
      if (tvElectrics == null) {
        break missingId;
      }

      id = R.id.tv_engine;
      TextView tvEngine = rootView.findViewById(id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tv_interior;
      TextView tvInterior = rootView.findViewById(id);
      if (tvInterior == null) {
        break missingId;
      }

      // Next-stage lookups run in the same suffix order as the counts above them.
      id = R.id.tv_next_stage_body_and_paintwork;
      TextView tvNextStageBodyAndPaintwork = rootView.findViewById(id);
      if (tvNextStageBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_chassis;
      TextView tvNextStageChassis = rootView.findViewById(id);
      if (tvNextStageChassis == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_electrics;
      TextView tvNextStageElectrics = rootView.findViewById(id);
      if (tvNextStageElectrics == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_engine;
      TextView tvNextStageEngine = rootView.findViewById(id);
      if (tvNextStageEngine == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_interior;
      TextView tvNextStageInterior = rootView.findViewById(id);
      if (tvNextStageInterior == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_transmission;
      TextView tvNextStageTransmission = rootView.findViewById(id);
      if (tvNextStageTransmission == null) {
        break missingId;
      }

      // Precision lookups are the last block of six before the final TextView.
      id = R.id.tv_precision_body_and_paintwork;
      TextView tvPrecisionBodyAndPaintwork = rootView.findViewById(id);
      if (tvPrecisionBodyAndPaintwork == null) {
        break missingId;
      }

      id = R.id.tv_precision_chassis;
      TextView tvPrecisionChassis = rootView.findViewById(id);
      if (tvPrecisionChassis == null) {
        break missingId;
      }

      id = R.id.tv_precision_electrics;
      TextView tvPrecisionElectrics = rootView.findViewById(id);
      if (tvPrecisionElectrics == null) {
        break missingId;
      }

      id = R.id.tv_precision_engine;
      TextView tvPrecisionEngine = rootView.findViewById(id);
      if (tvPrecisionEngine == null) {
        break missingId;
      }

      id = R.id.tv_precision_interior;
      TextView tvPrecisionInterior = rootView.findViewById(id);
      if (tvPrecisionInterior == null) {
        break missingId;
      }

      id = R.id.tv_precision_transmission;
      TextView tvPrecisionTransmission = rootView.findViewById(id);
      if (tvPrecisionTransmission == null) {
        break missingId;
      }

      // tv_transmission is checked last; only once it is found does control reach the constructor
      // call.
      id = R.id.tv_transmission;
      TextView tvTransmission = rootView.findViewById(id);
      if (tvTransmission == null) {
        break missingId;
      }

      // The root cast to NestedScrollView happens only after all child lookups succeed, so a wrong
      // root type combined with a missing child reports the missing child, not a
      // ClassCastException.
      return new FragmentSkillsBinding((NestedScrollView) rootView, btnBack, icBodyAndPaintwork, icChassis, icElectrics, icEngine, icInterior, icTransmission, nextLevelWrapperBodyAndPaintwork, nextLevelWrapperChassis, nextLevelWrapperElectrics, nextLevelWrapperEngine, nextLevelWrapperInterior, nextLevelWrapperTransmission, tvBodyAndPaintwork, tvChassis, tvCountBodyAndPaintwork, tvCountChassis, tvCountElectrics, tvCountEngine, tvCountInterior, tvCountTransmission, tvElectrics, tvEngine, tvInterior, tvNextStageBodyAndPaintwork, tvNextStageChassis, tvNextStageElectrics, tvNextStageEngine, tvNextStageInterior, tvNextStageTransmission, tvPrecisionBodyAndPaintwork, tvPrecisionChassis, tvPrecisionElectrics, tvPrecisionEngine, tvPrecisionInterior, tvPrecisionTransmission, tvTransmission);
    }
    // getResourceName turns the failing integer ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
