/*
 * Gives typed access to purchased_boat_item_template, a MaterialCardView with one image and two
 * text views for title and price. inflate builds the tree without attaching and calls bind, which
 * checks the three children and the root type before constructing the binding.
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

public final class PurchasedBoatItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private PurchasedBoatItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imView, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imView = imView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedBoatItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedBoatItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params for the
    // root; attaching, if asked, is then a plain addView.
    View root = inflater.inflate(R.layout.purchased_boat_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedBoatItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is im_view, tv_price, tv_title; the first null breaks out with id still set
    // to it, and the thrown NullPointerException message carries that id's resource name.
    missingId: {
      id = R.id.im_view;
      ImageView imView = rootView.findViewById(id);
      if (imView == null) {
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

      // The cast requires bind to be called with the card root itself, not a child.
      return new PurchasedBoatItemTemplateBinding((MaterialCardView) rootView, imView, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
