/*
 * Binds the fragment_showroom_improvements layout to an object with one typed field for its
 * NestedScrollView root and one for each of twenty child views. Both inflate overloads produce a
 * view tree and hand it to bind, which can also be called on a tree built elsewhere. bind finds
 * every child by id, stops at the first one that is absent, and builds the binding only when all
 * are present.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * fragment_showroom_improvements
 */
public final class FragmentShowroomImprovementsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts whatever view it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnLarge;

  @NonNull
  public final MaterialCardView btnMedium;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final MaterialCardView btnSmall;

  /**
   * Declared as a plain View, so bind accepts a view of any class under the decor id.
   */
  @NonNull
  public final View decor;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView imBg;

  /**
   * Held as a card while improvementsWrapper below is a LinearLayout; each field's type matches
   * the class requested from findViewById in bind.
   */
  @NonNull
  public final MaterialCardView improvementsInProgressWrapper;

  @NonNull
  public final LinearLayout improvementsWrapper;

  @NonNull
  public final TextView openNewTitle2;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLargeCount;

  @NonNull
  public final TextView tvLargePrice;

  @NonNull
  public final TextView tvMediumCount;

  @NonNull
  public final TextView tvMediumPrice;

  @NonNull
  public final TextView tvReqInv2;

  @NonNull
  public final TextView tvSmallCount;

  @NonNull
  public final TextView tvSmallPrice;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Private, so instances come only from bind after every lookup returned a non-null view.
   */
  private FragmentShowroomImprovementsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView btnLarge,
      @NonNull MaterialCardView btnMedium, @NonNull Button btnSkip,
      @NonNull MaterialCardView btnSmall, @NonNull View decor, @NonNull ImageView icon2,
      @NonNull ImageView imBg, @NonNull MaterialCardView improvementsInProgressWrapper,
      @NonNull LinearLayout improvementsWrapper, @NonNull TextView openNewTitle2,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvLargeCount,
      @NonNull TextView tvLargePrice, @NonNull TextView tvMediumCount,
      @NonNull TextView tvMediumPrice, @NonNull TextView tvReqInv2, @NonNull TextView tvSmallCount,
      @NonNull TextView tvSmallPrice, @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLarge = btnLarge;
    this.btnMedium = btnMedium;
    this.btnSkip = btnSkip;
    this.btnSmall = btnSmall;
    this.decor = decor;
    this.icon2 = icon2;
    this.imBg = imBg;
    this.improvementsInProgressWrapper = improvementsInProgressWrapper;
    this.improvementsWrapper = improvementsWrapper;
    this.openNewTitle2 = openNewTitle2;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLargeCount = tvLargeCount;
    this.tvLargePrice = tvLargePrice;
    this.tvMediumCount = tvMediumCount;
    this.tvMediumPrice = tvMediumPrice;
    this.tvReqInv2 = tvReqInv2;
    this.tvSmallCount = tvSmallCount;
    this.tvSmallPrice = tvSmallPrice;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomImprovementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no parent-specific layout parameters
    // from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomImprovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout parameters; the false flag keeps the inflater from
    // attaching, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_showroom_improvements, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowroomImprovementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any null lookup jump straight to the error path below while id keeps the
    // value that failed.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_large;
      MaterialCardView btnLarge = rootView.findViewById(id);
      if (btnLarge == null) {
        break missingId;
      }

      id = R.id.btn_medium;
      MaterialCardView btnMedium = rootView.findViewById(id);
      if (btnMedium == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_small;
      MaterialCardView btnSmall = rootView.findViewById(id);
      if (btnSmall == null) {
        break missingId;
      }

      id = R.id.decor;
      // Assigning to View means any found view satisfies this lookup; the lookups typed as
      // narrower classes instead throw ClassCastException on a mismatch.
      View decor = rootView.findViewById(id);
      if (decor == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.im_bg;
      ImageView imBg = rootView.findViewById(id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.improvements_in_progress_wrapper;
      MaterialCardView improvementsInProgressWrapper = rootView.findViewById(id);
      if (improvementsInProgressWrapper == null) {
        break missingId;
      }

      id = R.id.improvements_wrapper;
      LinearLayout improvementsWrapper = rootView.findViewById(id);
      if (improvementsWrapper == null) {
        break missingId;
      }

      id = R.id.open_new_title2;
      TextView openNewTitle2 = rootView.findViewById(id);
      if (openNewTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_large_count;
      TextView tvLargeCount = rootView.findViewById(id);
      if (tvLargeCount == null) {
        break missingId;
      }

      id = R.id.tv_large_price;
      TextView tvLargePrice = rootView.findViewById(id);
      if (tvLargePrice == null) {
        break missingId;
      }

      id = R.id.tv_medium_count;
      TextView tvMediumCount = rootView.findViewById(id);
      if (tvMediumCount == null) {
        break missingId;
      }

      id = R.id.tv_medium_price;
      TextView tvMediumPrice = rootView.findViewById(id);
      if (tvMediumPrice == null) {
        break missingId;
      }

      id = R.id.tv_req_inv2;
      TextView tvReqInv2 = rootView.findViewById(id);
      if (tvReqInv2 == null) {
        break missingId;
      }

      id = R.id.tv_small_count;
      TextView tvSmallCount = rootView.findViewById(id);
      if (tvSmallCount == null) {
        break missingId;
      }

      id = R.id.tv_small_price;
      TextView tvSmallPrice = rootView.findViewById(id);
      if (tvSmallPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a root that is not a
      // NestedScrollView fails here, not earlier.
      return new FragmentShowroomImprovementsBinding((NestedScrollView) rootView, btnBack, btnLarge,
          btnMedium, btnSkip, btnSmall, decor, icon2, imBg, improvementsInProgressWrapper,
          improvementsWrapper, openNewTitle2, tvHeaderTitle, tvLargeCount, tvLargePrice,
          tvMediumCount, tvMediumPrice, tvReqInv2, tvSmallCount, tvSmallPrice, tvTimeLeft);
    }
    // For example, with every view present except tv_small_price, id holds R.id.tv_small_price,
    // and its resource name is used in the message; tv_time_left is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
