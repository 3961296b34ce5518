/*
 * Binds the business_item_template layout, a MaterialCardView root holding two ImageViews and
 * three TextViews. inflate creates the tree and passes its root to bind. bind finds the five views
 * by their camel-case ids and returns a binding only when all are present.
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

public final class BusinessItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imBusiness;

  @NonNull
  public final ImageView imOpen;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTitle;

  private BusinessItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imBusiness, @NonNull ImageView imOpen, @NonNull TextView tvBusinessType,
      @NonNull TextView tvProfit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imBusiness = imBusiness;
    this.imOpen = imOpen;
    this.tvBusinessType = tvBusinessType;
    this.tvProfit = tvProfit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated card is left unattached and, with no parent, gets no layout params generated
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card itself; a non-null parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.business_item_template, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // The order of checks decides what is reported. With imOpen and tvProfit both absent, the
    // break after imOpen fires first and only imOpen is named.
    missingId: {
      id = R.id.imBusiness;
      ImageView imBusiness = rootView.findViewById(id);
      if (imBusiness == null) {
        break missingId;
      }

      id = R.id.imOpen;
      ImageView imOpen = rootView.findViewById(id);
      if (imOpen == null) {
        break missingId;
      }

      id = R.id.tvBusinessType;
      TextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the root view is not a MaterialCardView, a different
      // failure from a missing child.
      return new BusinessItemTemplateBinding((MaterialCardView) rootView, imBusiness, imOpen,
          tvBusinessType, tvProfit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
