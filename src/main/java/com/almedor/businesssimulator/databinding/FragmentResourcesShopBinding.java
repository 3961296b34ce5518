/*
 * Gives typed access to the views of the fragment_resources_shop layout: navigation and buy
 * buttons, builder images, four seek bars and the labels around them. inflate builds the tree and
 * passes its root to bind, which finds every view by id and hands them to the private constructor
 * to keep in final fields. If any view is absent, bind throws a NullPointerException with that
 * id's resource name, so a caller never holds a partly filled binding. Seek bar ranges, listeners
 * and label texts are not touched here.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentResourcesShopBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the object passed to bind, cast to FrameLayout. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView imBuilder;

  @NonNull
  public final ImageView imBuilder2;

  @NonNull
  public final ImageView imBuilder3;

  @NonNull
  public final ImageView imBuilder4;

  @NonNull
  public final ImageView imBuilder5;

  /**
   * The four seek bars are only looked up. Their max, progress and change listeners stay as the
   * layout declares until a caller sets them.
   */
  @NonNull
  public final SeekBar sbBuilders;

  @NonNull
  public final SeekBar sbConcrete;

  @NonNull
  public final SeekBar sbMetal;

  @NonNull
  public final SeekBar sbWood;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Bound from R.id.tvBalance, a different id from the tv_balance that the real estate binding
   * uses, even though both fields share a name.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBuilders;

  @NonNull
  public final TextView tvConcrete;

  /**
   * There are eight min and max labels, one pair per seek bar. Nothing here ties their text to the
   * seek bars' actual range.
   */
  @NonNull
  public final TextView tvMaxBuilders;

  @NonNull
  public final TextView tvMaxConcrete;

  @NonNull
  public final TextView tvMaxMetal;

  @NonNull
  public final TextView tvMaxWood;

  @NonNull
  public final TextView tvMetal;

  @NonNull
  public final TextView tvMinBuilders;

  @NonNull
  public final TextView tvMinConcrete;

  @NonNull
  public final TextView tvMinMetal;

  @NonNull
  public final TextView tvMinWood;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvWood;

  /**
   * Private, so every instance comes through bind with all thirty views already found. It only
   * stores references.
   */
  private FragmentResourcesShopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull ImageView imBuilder,
      @NonNull ImageView imBuilder2, @NonNull ImageView imBuilder3, @NonNull ImageView imBuilder4,
      @NonNull ImageView imBuilder5, @NonNull SeekBar sbBuilders, @NonNull SeekBar sbConcrete,
      @NonNull SeekBar sbMetal, @NonNull SeekBar sbWood, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView tvBalance, @NonNull TextView tvBuilders, @NonNull TextView tvConcrete,
      @NonNull TextView tvMaxBuilders, @NonNull TextView tvMaxConcrete, @NonNull TextView tvMaxMetal,
      @NonNull TextView tvMaxWood, @NonNull TextView tvMetal, @NonNull TextView tvMinBuilders,
      @NonNull TextView tvMinConcrete, @NonNull TextView tvMinMetal, @NonNull TextView tvMinWood,
      @NonNull TextView tvSummary, @NonNull TextView tvWood) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.imBuilder = imBuilder;
    this.imBuilder2 = imBuilder2;
    this.imBuilder3 = imBuilder3;
    this.imBuilder4 = imBuilder4;
    this.imBuilder5 = imBuilder5;
    this.sbBuilders = sbBuilders;
    this.sbConcrete = sbConcrete;
    this.sbMetal = sbMetal;
    this.sbWood = sbWood;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvBalance = tvBalance;
    this.tvBuilders = tvBuilders;
    this.tvConcrete = tvConcrete;
    this.tvMaxBuilders = tvMaxBuilders;
    this.tvMaxConcrete = tvMaxConcrete;
    this.tvMaxMetal = tvMaxMetal;
    this.tvMaxWood = tvMaxWood;
    this.tvMetal = tvMetal;
    this.tvMinBuilders = tvMinBuilders;
    this.tvMinConcrete = tvMinConcrete;
    this.tvMinMetal = tvMinMetal;
    this.tvMinWood = tvMinWood;
    this.tvSummary = tvSummary;
    this.tvWood = tvWood;
  }

  /**
   * Returns FrameLayout rather than View, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes cannot be turned into LayoutParams. Pass the
   * parent through the other overload when it is known.
   */
  @NonNull
  public static FragmentResourcesShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourcesShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams built from it. attachToRoot is false,
    // so the result is the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_resources_shop, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly. This happens
    // before bind, so if a lookup then fails, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in turn. rootView must itself be a
   * FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentResourcesShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_back is the same R.id constant the real estate binding looks up. Searching only this
      // rootView's subtree is what makes it this screen's back button.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // A plain Button here, while the other screen's sell control is a card. The layout must keep
      // btnBuy a Button or a subclass, or the typed assignment throws ClassCastException.
      id = R.id.btnBuy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // The first builder image's id has no number suffix; the next four run from im_builder2 to
      // im_builder5, and all five are required.
      id = R.id.im_builder;
      ImageView imBuilder = rootView.findViewById(id);
      if (imBuilder == null) {
        break missingId;
      }

      id = R.id.im_builder2;
      ImageView imBuilder2 = rootView.findViewById(id);
      if (imBuilder2 == null) {
        break missingId;
      }

      id = R.id.im_builder3;
      ImageView imBuilder3 = rootView.findViewById(id);
      if (imBuilder3 == null) {
        break missingId;
      }

      id = R.id.im_builder4;
      ImageView imBuilder4 = rootView.findViewById(id);
      if (imBuilder4 == null) {
        break missingId;
      }

      id = R.id.im_builder5;
      ImageView imBuilder5 = rootView.findViewById(id);
      if (imBuilder5 == null) {
        break missingId;
      }

      id = R.id.sb_builders;
      SeekBar sbBuilders = rootView.findViewById(id);
      if (sbBuilders == null) {
        break missingId;
      }

      id = R.id.sb_concrete;
      SeekBar sbConcrete = rootView.findViewById(id);
      if (sbConcrete == null) {
        break missingId;
      }

      id = R.id.sb_metal;
      SeekBar sbMetal = rootView.findViewById(id);
      if (sbMetal == null) {
        break missingId;
      }

      id = R.id.sb_wood;
      SeekBar sbWood = rootView.findViewById(id);
      if (sbWood == null) {
        break missingId;
      }

      // text1 to text4 are required like every other view and are matched purely by id.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // These ids are camelCase while the seek bar ids use underscores. The R.id name must match
      // the layout exactly, or the lookup returns null and bind fails here.
      id = R.id.tvBuilders;
      TextView tvBuilders = rootView.findViewById(id);
      if (tvBuilders == null) {
        break missingId;
      }

      id = R.id.tvConcrete;
      TextView tvConcrete = rootView.findViewById(id);
      if (tvConcrete == null) {
        break missingId;
      }

      id = R.id.tvMaxBuilders;
      TextView tvMaxBuilders = rootView.findViewById(id);
      if (tvMaxBuilders == null) {
        break missingId;
      }

      id = R.id.tvMaxConcrete;
      TextView tvMaxConcrete = rootView.findViewById(id);
      if (tvMaxConcrete == null) {
        break missingId;
      }

      id = R.id.tvMaxMetal;
      TextView tvMaxMetal = rootView.findViewById(id);
      if (tvMaxMetal == null) {
        break missingId;
      }

      id = R.id.tvMaxWood;
      TextView tvMaxWood = rootView.findViewById(id);
      if (tvMaxWood == null) {
        break missingId;
      }

      id = R.id.tvMetal;
      TextView tvMetal = rootView.findViewById(id);
      if (tvMetal == null) {
        break missingId;
      }

      id = R.id.tvMinBuilders;
      TextView tvMinBuilders = rootView.findViewById(id);
      if (tvMinBuilders == null) {
        break missingId;
      }

      id = R.id.tvMinConcrete;
      TextView tvMinConcrete = rootView.findViewById(id);
      if (tvMinConcrete == null) {
        break missingId;
      }

      id = R.id.tvMinMetal;
      TextView tvMinMetal = rootView.findViewById(id);
      if (tvMinMetal == null) {
        break missingId;
      }

      id = R.id.tvMinWood;
      TextView tvMinWood = rootView.findViewById(id);
      if (tvMinWood == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvWood;
      TextView tvWood = rootView.findViewById(id);
      if (tvWood == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned a view, so no constructor argument is null.
      return new FragmentResourcesShopBinding((FrameLayout) rootView, btnBack, btnBuy, imBuilder,
          imBuilder2, imBuilder3, imBuilder4, imBuilder5, sbBuilders, sbConcrete, sbMetal, sbWood,
          text1, text2, text3, text4, tvBalance, tvBuilders, tvConcrete, tvMaxBuilders,
          tvMaxConcrete, tvMaxMetal, tvMaxWood, tvMetal, tvMinBuilders, tvMinConcrete, tvMinMetal,
          tvMinWood, tvSummary, tvWood);
    }
    // Converts the id left by the break into its package:id/name form. For example, a layout
    // without the wood seek bar yields a message ending in id/sb_wood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
