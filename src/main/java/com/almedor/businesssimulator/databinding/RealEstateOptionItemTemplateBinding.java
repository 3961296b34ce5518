/*
 * Gives typed access to real_estate_option_item_template, a MaterialCardView with an option image,
 * a title and a price. inflate inflates the layout unattached, adds it to the parent only when
 * asked, and returns bind's result; bind resolves the three children or throws.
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

public final class RealEstateOptionItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imOption;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives only views bind has checked, so the public fields are never null.
   */
  private RealEstateOptionItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imOption, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imOption = imOption;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealEstateOptionItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealEstateOptionItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, so the one-argument overload
    // always passes false.
    View root = inflater.inflate(R.layout.real_estate_option_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealEstateOptionItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run im_option, tv_price, tv_title; each failure jumps past the return to
    // the shared throw, whose message uses the resource name of the id that missed.
    missingId: {
      id = R.id.im_option;
      ImageView imOption = rootView.findViewById(id);
      if (imOption == null) {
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

      // Throws ClassCastException if the view given to bind is not a MaterialCardView.
      return new RealEstateOptionItemTemplateBinding((MaterialCardView) rootView, imOption, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
