/*
 * Wraps one inflated island_item_template layout, rooted in a MaterialCardView, and exposes five
 * child views. inflate hands the freshly inflated root to bind, which resolves each required id in
 * a fixed order and returns a complete holder or throws naming the first id not found.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

@SuppressWarnings("unused")
public final class IslandItemTemplateBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind after a cast to MaterialCardView; any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as the androidx CardView; MaterialCardView extends it, so the lookup accepts either card
   * type under im_wrapper.
   */
  @NonNull
  public final CardView imWrapper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView priceWrapper;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all five lookups produced views.
   */
  private IslandItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView imWrapper, @NonNull ImageView imageView,
      @NonNull MaterialCardView priceWrapper, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imWrapper = imWrapper;
    this.imageView = imageView;
    this.priceWrapper = priceWrapper;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IslandItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslandItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.island_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslandItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id at the first failing lookup; with both
    // price_wrapper and tv_title absent, price_wrapper is the one reported.
    missingId: {
      id = R.id.im_wrapper;
      // The result of findViewById is cast to the declared type, so a view with this id of an
      // unrelated class throws ClassCastException rather than breaking out.
      CardView imWrapper = rootView.findViewById(id);
      if (imWrapper == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      MaterialCardView priceWrapper = rootView.findViewById(id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no partial binding escapes.
      return new IslandItemTemplateBinding((MaterialCardView) rootView, imWrapper, imageView,
          priceWrapper, tvPrice, tvTitle);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
