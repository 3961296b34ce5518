/*
 * Gives typed access to the views of owned_boat_item_template, a layout rooted at a
 * MaterialCardView with an image and three text views. inflate produces the view tree without
 * attaching it, optionally adds it to the parent, and always ends in bind; bind can also be used
 * on a view inflated elsewhere, as long as it is that card root.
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

public final class OwnedBoatItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final TextView tvDecor;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTitle;

  private OwnedBoatItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imView, @NonNull TextView tvDecor, @NonNull TextView tvTeam, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imView = imView;
    this.tvDecor = tvDecor;
    this.tvTeam = tvTeam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnedBoatItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnedBoatItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the later addView is the only attach and
    // happens just when asked for.
    View root = inflater.inflate(R.layout.owned_boat_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnedBoatItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run im_view, tv_decor, tv_team, tv_title; only the first missing id is reported,
      // so a layout lacking both tv_team and tv_title names tv_team.
      id = R.id.im_view;
      ImageView imView = rootView.findViewById(id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.tv_decor;
      TextView tvDecor = rootView.findViewById(id);
      if (tvDecor == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view other than the card.
      return new OwnedBoatItemTemplateBinding((MaterialCardView) rootView, imView, tvDecor, tvTeam, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
