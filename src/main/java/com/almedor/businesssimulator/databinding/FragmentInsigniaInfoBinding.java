/*
 * Gives typed access to the views of a scrolling screen with an action button, a back button, a
 * text entry field, an image, three card slots each with a label, five condition labels and a
 * title. A caller gets an instance from inflate, which builds the layout and passes its root to
 * bind, or calls bind directly on a view tree it already has. bind looks up each required id under
 * the root, in a fixed order. It either builds an instance whose public fields all refer to
 * non-null views, or throws an exception naming the first id it could not find.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentInsigniaInfoBinding implements ViewBinding {
  /**
   * The top of the tree passed to bind, returned by getRoot; it is the same object as sv.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText edKey;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView slot1Card;

  @NonNull
  public final TextView slot1Text;

  @NonNull
  public final MaterialCardView slot2Card;

  @NonNull
  public final TextView slot2Text;

  @NonNull
  public final MaterialCardView slot3Card;

  @NonNull
  public final TextView slot3Text;

  @NonNull
  public final LinearLayout slotsWrapper;

  /**
   * Filled from the root itself, not by an id lookup, so it is the very view getRoot returns.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvCondition1;

  @NonNull
  public final TextView tvCondition2;

  @NonNull
  public final TextView tvCondition3;

  @NonNull
  public final TextView tvCondition4;

  @NonNull
  public final TextView tvCondition5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check there first.
   */
  private FragmentInsigniaInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAction,
      @NonNull ImageButton btnBack, @NonNull EditText edKey, @NonNull ImageView imageView,
      @NonNull MaterialCardView slot1Card, @NonNull TextView slot1Text,
      @NonNull MaterialCardView slot2Card, @NonNull TextView slot2Text,
      @NonNull MaterialCardView slot3Card, @NonNull TextView slot3Text,
      @NonNull LinearLayout slotsWrapper, @NonNull NestedScrollView sv,
      @NonNull TextView tvCondition1, @NonNull TextView tvCondition2, @NonNull TextView tvCondition3,
      @NonNull TextView tvCondition4, @NonNull TextView tvCondition5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.edKey = edKey;
    this.imageView = imageView;
    this.slot1Card = slot1Card;
    this.slot1Text = slot1Text;
    this.slot2Card = slot2Card;
    this.slot2Text = slot2Text;
    this.slot3Card = slot3Card;
    this.slot3Text = slot3Text;
    this.slotsWrapper = slotsWrapper;
    this.sv = sv;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvCondition3 = tvCondition3;
    this.tvCondition4 = tvCondition4;
    this.tvCondition5 = tvCondition5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsigniaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsigniaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while attachment is decided separately below; when attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_insignia_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsigniaInfoBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it identifies the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, and falls through
    // to the throw; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ed_key;
      EditText edKey = rootView.findViewById(id);
      if (edKey == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.slot_1_card;
      MaterialCardView slot1Card = rootView.findViewById(id);
      if (slot1Card == null) {
        break missingId;
      }

      id = R.id.slot_1_text;
      TextView slot1Text = rootView.findViewById(id);
      if (slot1Text == null) {
        break missingId;
      }

      id = R.id.slot_2_card;
      MaterialCardView slot2Card = rootView.findViewById(id);
      if (slot2Card == null) {
        break missingId;
      }

      id = R.id.slot_2_text;
      TextView slot2Text = rootView.findViewById(id);
      if (slot2Text == null) {
        break missingId;
      }

      id = R.id.slot_3_card;
      MaterialCardView slot3Card = rootView.findViewById(id);
      if (slot3Card == null) {
        break missingId;
      }

      id = R.id.slot_3_text;
      TextView slot3Text = rootView.findViewById(id);
      if (slot3Text == null) {
        break missingId;
      }

      id = R.id.slots_wrapper;
      LinearLayout slotsWrapper = rootView.findViewById(id);
      if (slotsWrapper == null) {
        break missingId;
      }

      // No null check is needed, because the root exists; if the root is not a NestedScrollView,
      // this cast throws ClassCastException before the remaining ids are checked.
      NestedScrollView sv = (NestedScrollView) rootView;

      id = R.id.tv_condition_1;
      TextView tvCondition1 = rootView.findViewById(id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tv_condition_2;
      TextView tvCondition2 = rootView.findViewById(id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tv_condition_3;
      TextView tvCondition3 = rootView.findViewById(id);
      if (tvCondition3 == null) {
        break missingId;
      }

      id = R.id.tv_condition_4;
      TextView tvCondition4 = rootView.findViewById(id);
      if (tvCondition4 == null) {
        break missingId;
      }

      id = R.id.tv_condition_5;
      TextView tvCondition5 = rootView.findViewById(id);
      if (tvCondition5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and sv end up pointing to one
      // object.
      return new FragmentInsigniaInfoBinding((NestedScrollView) rootView, btnAction, btnBack,
          edKey, imageView, slot1Card, slot1Text, slot2Card, slot2Text, slot3Card, slot3Text,
          slotsWrapper, sv, tvCondition1, tvCondition2, tvCondition3, tvCondition4, tvCondition5,
          tvTitle);
    }
    // Converts the numeric id into its full resource name for the message; for example, a missing
    // title label would be reported as com.almedor.businesssimulator:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets callers rely on the @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
