/*
 * Gives typed access to owned_used_car_template, a MaterialCardView holding two images, a
 * LinearLayout and two text views. Instances come from bind, either directly or through inflate,
 * which inflates the layout unattached and attaches it to the parent only on request. bind walks
 * five ids in order and either returns a binding with all of them or throws naming the first
 * absent one.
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

public final class OwnedUsedCarTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView icRepair;

  @NonNull
  public final LinearLayout llDecor;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checks itself; bind passes only non-null views.
   */
  private OwnedUsedCarTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView carImage, @NonNull ImageView icRepair, @NonNull LinearLayout llDecor, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.icRepair = icRepair;
    this.llDecor = llDecor;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnedUsedCarTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnedUsedCarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, attachToParent must stay false,
    // because addView is called on parent without a check.
    View root = inflater.inflate(R.layout.owned_used_car_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnedUsedCarTemplateBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole tree under the root, so nesting depth in the layout does not
    // matter; on failure id holds e.g. R.id.ll_decor if car_image and ic_repair were found but
    // ll_decor was not.
    missingId: {
      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.ic_repair;
      ImageView icRepair = rootView.findViewById(id);
      if (icRepair == null) {
        break missingId;
      }

      id = R.id.ll_decor;
      LinearLayout llDecor = rootView.findViewById(id);
      if (llDecor == null) {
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

      return new OwnedUsedCarTemplateBinding((MaterialCardView) rootView, carImage, icRepair, llDecor, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
