/*
 * Gives typed access to the owned_car_template layout: a LinearLayout root holding a title, a
 * description and an image. The inflate overloads build the tree and defer to bind, which alone
 * calls the private constructor after checking each view.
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

import com.almedor.businesssimulator.R;

public final class OwnedCarTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carDescription;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carTitle;

  /**
   * Takes the views already found by bind, so none of the fields is ever null.
   */
  private OwnedCarTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView carDescription, @NonNull ImageView carImage, @NonNull TextView carTitle) {
    this.rootView = rootView;
    this.carDescription = carDescription;
    this.carImage = carImage;
    this.carTitle = carTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnedCarTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnedCarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root gets no layout params from a
    // parent.
    View root = inflater.inflate(R.layout.owned_car_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnedCarTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared throw; id keeps the last id
    // tried, which is the one that returned null, and getResourceName turns it into the name shown
    // in the message.
    missingId: {
      id = R.id.car_description;
      TextView carDescription = rootView.findViewById(id);
      if (carDescription == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = rootView.findViewById(id);
      if (carTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new OwnedCarTemplateBinding((LinearLayout) rootView, carDescription, carImage, carTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
