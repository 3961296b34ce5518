/*
 * Wraps the fragment_shop layout in an object that holds a typed reference to its NestedScrollView
 * root and to each of its twenty-seven named child views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view tree to bind. Both routes end
 * in bind, which looks up every id in a fixed order and only then calls the private constructor.
 * As a result, a binding exists only after all lookups have succeeded, and each public field is
 * non-null for as long as the binding is kept.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Business simulator Shop Screen
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires; its type
   * matches the cast bind applies to the view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView achievedMaxStageCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnLevelUp;

  @NonNull
  public final ImageButton btnSettings;

  /**
   * The field type follows the class bind asks for under this id, so despite the button-like name
   * it is a card view, not a Button.
   */
  @NonNull
  public final MaterialCardView btnSkipLevelUp;

  @NonNull
  public final MaterialCardView expansionCard;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView im;

  @NonNull
  public final LinearLayout llProfitGrow;

  @NonNull
  public final MaterialCardView openNewCard;

  @NonNull
  public final TextView openNewTitle;

  @NonNull
  public final TextView openNewTitle2;

  @NonNull
  public final TextView openNewTitle3;

  @NonNull
  public final MaterialCardView profitCard;

  @NonNull
  public final MaterialCardView stageCard;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPayPerClickBoosted;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitGrow;

  @NonNull
  public final TextView tvReqInv;

  @NonNull
  public final TextView tvReqInv2;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLevelUp;

  /**
   * Private so that bind is the only caller, which guarantees every argument was found and checked
   * for null first.
   */
  private FragmentShopBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView achievedMaxStageCard, @NonNull ImageButton btnBack,
      @NonNull Button btnLevelUp, @NonNull ImageButton btnSettings,
      @NonNull MaterialCardView btnSkipLevelUp, @NonNull MaterialCardView expansionCard,
      @NonNull ConstraintLayout header, @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull ImageView im, @NonNull LinearLayout llProfitGrow,
      @NonNull MaterialCardView openNewCard, @NonNull TextView openNewTitle,
      @NonNull TextView openNewTitle2, @NonNull TextView openNewTitle3,
      @NonNull MaterialCardView profitCard, @NonNull MaterialCardView stageCard,
      @NonNull TextView tvCategory, @NonNull TextView tvPayPerClickBoosted,
      @NonNull TextView tvProfit, @NonNull TextView tvProfitGrow, @NonNull TextView tvReqInv,
      @NonNull TextView tvReqInv2, @NonNull TextView tvStage, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvTitle, @NonNull TextView tvToLevelUp) {
    // Only references are stored; the binding shares the same view objects that remain in the
    // hierarchy under rootView.
    this.rootView = rootView;
    this.achievedMaxStageCard = achievedMaxStageCard;
    this.btnBack = btnBack;
    this.btnLevelUp = btnLevelUp;
    this.btnSettings = btnSettings;
    this.btnSkipLevelUp = btnSkipLevelUp;
    this.expansionCard = expansionCard;
    this.header = header;
    this.icon = icon;
    this.icon2 = icon2;
    this.im = im;
    this.llProfitGrow = llProfitGrow;
    this.openNewCard = openNewCard;
    this.openNewTitle = openNewTitle;
    this.openNewTitle2 = openNewTitle2;
    this.openNewTitle3 = openNewTitle3;
    this.profitCard = profitCard;
    this.stageCard = stageCard;
    this.tvCategory = tvCategory;
    this.tvPayPerClickBoosted = tvPayPerClickBoosted;
    this.tvProfit = tvProfit;
    this.tvProfitGrow = tvProfitGrow;
    this.tvReqInv = tvReqInv;
    this.tvReqInv2 = tvReqInv2;
    this.tvStage = tvStage;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvToLevelUp = tvToLevelUp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build layout parameters for the
    // root, and nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters that fit it, but attaching
    // is turned off so the call returns the layout's own root instead of the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // while the root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.achieved_max_stage_card;
      // findViewById searches rootView and all its descendants; because the result is assigned to
      // a typed variable, a view of an incompatible class under this id throws ClassCastException
      // instead of returning null.
      MaterialCardView achievedMaxStageCard = rootView.findViewById(id);
      if (achievedMaxStageCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLevelUp;
      Button btnLevelUp = rootView.findViewById(id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSkipLevelUp;
      MaterialCardView btnSkipLevelUp = rootView.findViewById(id);
      if (btnSkipLevelUp == null) {
        break missingId;
      }

      id = R.id.expansion_card;
      MaterialCardView expansionCard = rootView.findViewById(id);
      if (expansionCard == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.ll_profit_grow;
      LinearLayout llProfitGrow = rootView.findViewById(id);
      if (llProfitGrow == null) {
        break missingId;
      }

      id = R.id.open_new_card;
      MaterialCardView openNewCard = rootView.findViewById(id);
      if (openNewCard == null) {
        break missingId;
      }

      id = R.id.open_new_title;
      TextView openNewTitle = rootView.findViewById(id);
      if (openNewTitle == null) {
        break missingId;
      }

      id = R.id.open_new_title2;
      TextView openNewTitle2 = rootView.findViewById(id);
      if (openNewTitle2 == null) {
        break missingId;
      }

      id = R.id.open_new_title3;
      TextView openNewTitle3 = rootView.findViewById(id);
      if (openNewTitle3 == null) {
        break missingId;
      }

      id = R.id.profit_card;
      MaterialCardView profitCard = rootView.findViewById(id);
      if (profitCard == null) {
        break missingId;
      }

      id = R.id.stage_card;
      MaterialCardView stageCard = rootView.findViewById(id);
      if (stageCard == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvPayPerClickBoosted;
      TextView tvPayPerClickBoosted = rootView.findViewById(id);
      if (tvPayPerClickBoosted == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitGrow;
      TextView tvProfitGrow = rootView.findViewById(id);
      if (tvProfitGrow == null) {
        break missingId;
      }

      id = R.id.tv_req_inv;
      TextView tvReqInv = rootView.findViewById(id);
      if (tvReqInv == null) {
        break missingId;
      }

      id = R.id.tv_req_inv2;
      TextView tvReqInv2 = rootView.findViewById(id);
      if (tvReqInv2 == null) {
        break missingId;
      }

      id = R.id.tvStage;
      TextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLevelUp;
      TextView tvToLevelUp = rootView.findViewById(id);
      if (tvToLevelUp == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view; the cast still throws
      // ClassCastException if the given root is not a NestedScrollView.
      return new FragmentShopBinding((NestedScrollView) rootView, achievedMaxStageCard, btnBack,
          btnLevelUp, btnSettings, btnSkipLevelUp, expansionCard, header, icon, icon2, im,
          llProfitGrow, openNewCard, openNewTitle, openNewTitle2, openNewTitle3, profitCard,
          stageCard, tvCategory, tvPayPerClickBoosted, tvProfit, tvProfitGrow, tvReqInv, tvReqInv2,
          tvStage, tvTimeLeft, tvTitle, tvToLevelUp);
    }
    // For example, if achieved_max_stage_card is found but btn_back is not, the block is left with
    // id set to R.id.btn_back, and its full resource name is looked up here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views later in the sequence are never
    // checked in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
