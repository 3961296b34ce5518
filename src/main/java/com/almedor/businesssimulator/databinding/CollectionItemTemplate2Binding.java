/*
 * Binds the collection_item_template_2 layout, whose root MaterialCardView is exposed both through
 * getRoot and as the card field. bind takes the root as card without a lookup, then checks seven
 * ids in order and throws on the first missing one, so a returned binding has no null field.
 * inflate creates the tree and delegates to bind.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class CollectionItemTemplate2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ImageView imageView;

  /**
   * A second MaterialCardView nested inside the root. Unlike card, it is found by id.
   */
  @NonNull
  public final MaterialCardView imageViewWrapper;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvLocked;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private CollectionItemTemplate2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView imageLock, @NonNull ImageView imageView,
      @NonNull MaterialCardView imageViewWrapper, @NonNull LinearLayout llText,
      @NonNull TextView tvLocked, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imageLock = imageLock;
    this.imageView = imageView;
    this.imageViewWrapper = imageViewWrapper;
    this.llText = llText;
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
  public static CollectionItemTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The card is returned unattached and is
    // attached below when asked.
    View root = inflater.inflate(R.layout.collection_item_template_2, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemTemplate2Binding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing view can be reported.
      MaterialCardView card = (MaterialCardView) rootView;

      // From here each absent view breaks out with id set to it. If image_lock is absent, the
      // error names image_lock and the later six ids are skipped.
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

      id = R.id.image_view_wrapper;
      MaterialCardView imageViewWrapper = rootView.findViewById(id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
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

      // The root is cast a second time for rootView; this cannot fail once the cast for card has
      // succeeded.
      return new CollectionItemTemplate2Binding((MaterialCardView) rootView, card, imageLock,
          imageView, imageViewWrapper, llText, tvLocked, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
