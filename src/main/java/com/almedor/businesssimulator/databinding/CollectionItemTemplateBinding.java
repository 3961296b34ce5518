/*
 * Binds the collection_item_template layout, a MaterialCardView root exposed both through getRoot
 * and as card. bind uses the root for card, then requires decor_bg, image_lock, image_view,
 * tv_locked, tv_price and tv_title in that order. inflate creates the tree and calls bind.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class CollectionItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Typed as plain View, so the decor_bg element may be any View subclass.
   */
  @NonNull
  public final View decorBg;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvLocked;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private CollectionItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull View decorBg, @NonNull ImageView imageLock,
      @NonNull ImageView imageView, @NonNull TextView tvLocked, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.decorBg = decorBg;
    this.imageLock = imageLock;
    this.imageView = imageView;
    this.tvLocked = tvLocked;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is left unattached and gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the card itself is returned; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.collection_item_template, parent, false);
    // Needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type fails with ClassCastException, never with
      // the missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      // Each absent view breaks out with id still set to it, so only the first missing id is
      // reported and later ids are not looked up.
      id = R.id.decor_bg;
      View decorBg = rootView.findViewById(id);
      if (decorBg == null) {
        break missingId;
      }

      id = R.id.image_lock;
      ImageView imageLock = rootView.findViewById(id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_locked;
      TextView tvLocked = rootView.findViewById(id);
      if (tvLocked == null) {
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

      return new CollectionItemTemplateBinding((MaterialCardView) rootView, card, decorBg, imageLock,
          imageView, tvLocked, tvPrice, tvTitle);
    }
    // Builds the message from the full resource name of the failing id; with decor_bg missing, it
    // ends in id/decor_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
