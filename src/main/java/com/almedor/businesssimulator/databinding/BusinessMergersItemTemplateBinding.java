/*
 * Binds the business_mergers_item_template layout: a MaterialCardView root with two ImageViews,
 * imBusiness and imEdit, and three TextViews. Callers obtain a binding through inflate, which
 * inflates, optionally attaches and then calls bind, or through bind on a tree they already hold.
 * bind returns only when all five ids resolve.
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

public final class BusinessMergersItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imBusiness;

  @NonNull
  public final ImageView imEdit;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTitle;

  private BusinessMergersItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imBusiness, @NonNull ImageView imEdit, @NonNull TextView tvBusinessType,
      @NonNull TextView tvProfit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imBusiness = imBusiness;
    this.imEdit = imEdit;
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
  public static BusinessMergersItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessMergersItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card, not the parent, comes back. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.business_mergers_item_template, parent, false);
    // This branch needs parent to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessMergersItemTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Checks run imBusiness, imEdit, tvBusinessType, tvProfit, tvTitle. The first one absent ends
    // the block with its id left in id, and later ids are not looked up.
    missingId: {
      id = R.id.imBusiness;
      ImageView imBusiness = rootView.findViewById(id);
      if (imBusiness == null) {
        break missingId;
      }

      id = R.id.imEdit;
      ImageView imEdit = rootView.findViewById(id);
      if (imEdit == null) {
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

      // The root is cast last, so a wrong root type surfaces as ClassCastException only once all
      // five children are found.
      return new BusinessMergersItemTemplateBinding((MaterialCardView) rootView, imBusiness, imEdit,
          tvBusinessType, tvProfit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
