/*
 * Gives typed access to transfer_football_player_template, a MaterialCardView with a flag image
 * and text views for name, price and rating. inflate inflates the layout with the given parent but
 * unattached, attaches on request, and hands the root to bind. bind fills the private constructor
 * only after finding all four children, so callers can use every field without null checks.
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

public final class TransferFootballPlayerTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  /**
   * All arguments come from bind's lookups and cast.
   */
  private TransferFootballPlayerTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imFlag, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.imFlag = imFlag;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFootballPlayerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFootballPlayerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card root because attach is false; the optional addView follows and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_football_player_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFootballPlayerTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves id naming the first missing child,
    // and getResourceName turns it into readable text for the message; e.g. a missing tv_rating is
    // reported only after the other three were found.
    missingId: {
      id = R.id.im_flag;
      ImageView imFlag = rootView.findViewById(id);
      if (imFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      return new TransferFootballPlayerTemplateBinding((MaterialCardView) rootView, imFlag, tvName, tvPrice, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
