/*
 * Gives typed access to the twenty-one views of the fragment_clothing_brand layout under a
 * NestedScrollView root: back, settings, boost and invest buttons, three LinearLayout wrappers,
 * thirteen TextViews and a CustomVerticalProgressBar. inflate builds the tree and passes it to
 * bind. bind searches each id once, in alphabetical order of the id names, and returns a binding
 * only when all of them are present. The wrappers and text views are held as separate fields, so
 * later code works on these references rather than searching the tree again.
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

import com.almedor.businesssimulator.CustomVerticalProgressBar;
import com.almedor.businesssimulator.R;

public final class FragmentClothingBrandBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBoost;

  @NonNull
  public final Button btnInvest;

  @NonNull
  public final ImageButton btnSettings;

  /**
   * finalWrapper, investWrapper and updatingWrapper are distinct views found by their own ids;
   * bind requires all three to exist at once.
   */
  @NonNull
  public final LinearLayout finalWrapper;

  @NonNull
  public final LinearLayout investWrapper;

  @NonNull
  public final TextView tvFinalDesc;

  @NonNull
  public final TextView tvFinalTitle;

  @NonNull
  public final TextView tvNextStageDesc;

  @NonNull
  public final TextView tvNextStageTitle;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvReqInv;

  @NonNull
  public final TextView tvStage2;

  @NonNull
  public final TextView tvStage3;

  @NonNull
  public final TextView tvStage4;

  @NonNull
  public final TextView tvStage5;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdatingStageTitle;

  @NonNull
  public final LinearLayout updatingWrapper;

  /**
   * Its type is declared in this app's own package, so the view with the vertical_progress id must
   * be an instance of that class for the cast in bind to succeed.
   */
  @NonNull
  public final CustomVerticalProgressBar verticalProgress;

  /**
   * Private, so bind is the only source of instances and every argument is a non-null view from
   * the same tree.
   */
  private FragmentClothingBrandBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBoost, @NonNull Button btnInvest, @NonNull ImageButton btnSettings, @NonNull LinearLayout finalWrapper, @NonNull LinearLayout investWrapper, @NonNull TextView tvFinalDesc, @NonNull TextView tvFinalTitle, @NonNull TextView tvNextStageDesc, @NonNull TextView tvNextStageTitle, @NonNull TextView tvProfit, @NonNull TextView tvReqInv, @NonNull TextView tvStage2, @NonNull TextView tvStage3, @NonNull TextView tvStage4, @NonNull TextView tvStage5, @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle, @NonNull TextView tvUpdatingStageTitle, @NonNull LinearLayout updatingWrapper, @NonNull CustomVerticalProgressBar verticalProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBoost = btnBoost;
    this.btnInvest = btnInvest;
    this.btnSettings = btnSettings;
    this.finalWrapper = finalWrapper;
    this.investWrapper = investWrapper;
    this.tvFinalDesc = tvFinalDesc;
    this.tvFinalTitle = tvFinalTitle;
    this.tvNextStageDesc = tvNextStageDesc;
    this.tvNextStageTitle = tvNextStageTitle;
    this.tvProfit = tvProfit;
    this.tvReqInv = tvReqInv;
    this.tvStage2 = tvStage2;
    this.tvStage3 = tvStage3;
    this.tvStage4 = tvStage4;
    this.tvStage5 = tvStage5;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvUpdatingStageTitle = tvUpdatingStageTitle;
    this.updatingWrapper = updatingWrapper;
    this.verticalProgress = verticalProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClothingBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClothingBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent only contributes layout parameters, and the
    // explicit addView below attaches the root when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_clothing_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClothingBrandBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups run in order, each first recording its id, so any null ends the block
    // with id naming that view; for instance, if the four buttons, final_wrapper and
    // invest_wrapper are found but tv_final_desc is missing, id holds R.id.tv_final_desc and no
    // later view is searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_boost;
      Button btnBoost = rootView.findViewById(id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.btn_invest;
      Button btnInvest = rootView.findViewById(id);
      if (btnInvest == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.final_wrapper;
      LinearLayout finalWrapper = rootView.findViewById(id);
      if (finalWrapper == null) {
        break missingId;
      }

      id = R.id.invest_wrapper;
      LinearLayout investWrapper = rootView.findViewById(id);
      if (investWrapper == null) {
        break missingId;
      }

      id = R.id.tv_final_desc;
      TextView tvFinalDesc = rootView.findViewById(id);
      if (tvFinalDesc == null) {
        break missingId;
      }

      id = R.id.tv_final_title;
      TextView tvFinalTitle = rootView.findViewById(id);
      if (tvFinalTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_desc;
      TextView tvNextStageDesc = rootView.findViewById(id);
      if (tvNextStageDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_stage_title;
      TextView tvNextStageTitle = rootView.findViewById(id);
      if (tvNextStageTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_req_inv;
      TextView tvReqInv = rootView.findViewById(id);
      if (tvReqInv == null) {
        break missingId;
      }

      // tv_stage2 to tv_stage5 are four separate ids; this method looks up no tv_stage1, so the
      // layout need not contain one.
      id = R.id.tv_stage2;
      TextView tvStage2 = rootView.findViewById(id);
      if (tvStage2 == null) {
        break missingId;
      }

      id = R.id.tv_stage3;
      TextView tvStage3 = rootView.findViewById(id);
      if (tvStage3 == null) {
        break missingId;
      }

      id = R.id.tv_stage4;
      TextView tvStage4 = rootView.findViewById(id);
      if (tvStage4 == null) {
        break missingId;
      }

      id = R.id.tv_stage5;
      TextView tvStage5 = rootView.findViewById(id);
      if (tvStage5 == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updating_stage_title;
      TextView tvUpdatingStageTitle = rootView.findViewById(id);
      if (tvUpdatingStageTitle == null) {
        break missingId;
      }

      id = R.id.updating_wrapper;
      LinearLayout updatingWrapper = rootView.findViewById(id);
      if (updatingWrapper == null) {
        break missingId;
      }

      id = R.id.vertical_progress;
      // The generic findViewById result is cast to CustomVerticalProgressBar on assignment, so a
      // view with this id of any other class throws ClassCastException here.
      CustomVerticalProgressBar verticalProgress = rootView.findViewById(id);
      if (verticalProgress == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentClothingBrandBinding((NestedScrollView) rootView, btnBack, btnBoost, btnInvest, btnSettings, finalWrapper, investWrapper, tvFinalDesc, tvFinalTitle, tvNextStageDesc, tvNextStageTitle, tvProfit, tvReqInv, tvStage2, tvStage3, tvStage4, tvStage5, tvTimeLeft, tvTitle, tvUpdatingStageTitle, updatingWrapper, verticalProgress);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
