/*
 * Gives typed access to real_estate_item_template, a MaterialCardView holding an image and text
 * views for location, price and profit. The inflate overloads produce the tree and always finish
 * in bind, which is also the only caller of the private constructor, so a binding exists only when
 * all four children were found under a card root.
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

public final class RealEstateItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imRealEstate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProfit;

  private RealEstateItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imRealEstate, @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.imRealEstate = imRealEstate;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealEstateItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealEstateItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attaching stays under attachToParent; the
    // one-argument form passes null and false, leaving the root detached.
    View root = inflater.inflate(R.layout.real_estate_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealEstateItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the id just tried; e.g. when im_real_estate and tv_location are
    // found but tv_price is not, the message names tv_price and tv_profit is never searched.
    missingId: {
      id = R.id.im_real_estate;
      ImageView imRealEstate = rootView.findViewById(id);
      if (imRealEstate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      // Every child here is non-null by the checks above.
      return new RealEstateItemTemplateBinding((MaterialCardView) rootView, imRealEstate, tvLocation, tvPrice, tvProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
