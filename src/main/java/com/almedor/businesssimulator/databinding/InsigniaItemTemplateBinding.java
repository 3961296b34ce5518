/*
 * Wraps one inflated insignia_item_template layout with a ConstraintLayout root and exposes four
 * child views, including a MaterialCardView that sits inside the root. inflate delegates to bind,
 * which checks each required id in turn and either returns a complete holder or throws naming the
 * first missing one.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

@SuppressWarnings("unused")
public final class InsigniaItemTemplateBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvOwned;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all four lookups returned views.
   */
  private InsigniaItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView imageView, @NonNull TextView tvOwned,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imageView = imageView;
    this.tvOwned = tvOwned;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsigniaItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsigniaItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insignia_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsigniaItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id left at the failing id; if card and tv_title were both
    // absent, only card is reported because it is checked first.
    missingId: {
      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_owned;
      TextView tvOwned = rootView.findViewById(id);
      if (tvOwned == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new InsigniaItemTemplateBinding((ConstraintLayout) rootView, card, imageView, tvOwned,
          tvTitle);
    }
    // Converts the id to its package:type/entry name so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
