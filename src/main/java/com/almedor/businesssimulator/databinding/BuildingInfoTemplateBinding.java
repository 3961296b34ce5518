/*
 * Binds the building_info_template layout: a MaterialCardView root with an image, a
 * ConstraintLayout column and seven text views. inflate creates the tree and passes it to bind.
 * bind looks up all nine ids in a fixed order and builds the binding only when every one is found,
 * so no field of a returned binding is null.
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

public final class BuildingInfoTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView buildingImage;

  @NonNull
  public final ConstraintLayout firstColumn;

  @NonNull
  public final TextView tvBuilders;

  @NonNull
  public final TextView tvConcrete;

  @NonNull
  public final TextView tvMetal;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWood;

  private BuildingInfoTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView buildingImage, @NonNull ConstraintLayout firstColumn,
      @NonNull TextView tvBuilders, @NonNull TextView tvConcrete, @NonNull TextView tvMetal,
      @NonNull TextView tvSellPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWood) {
    this.rootView = rootView;
    this.buildingImage = buildingImage;
    this.firstColumn = firstColumn;
    this.tvBuilders = tvBuilders;
    this.tvConcrete = tvConcrete;
    this.tvMetal = tvMetal;
    this.tvSellPrice = tvSellPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWood = tvWood;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingInfoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the card no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingInfoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false so the returned view is the
    // card, not the parent.
    View root = inflater.inflate(R.layout.building_info_template, parent, false);
    // Attaching needs a non-null parent; asking for it with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingInfoTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run from building_image to tv_wood and stop at the first absent view, so only that
    // id is reported. If tv_metal and tv_time are both missing, the exception names tv_metal and
    // tv_time is never looked up.
    missingId: {
      id = R.id.building_image;
      ImageView buildingImage = rootView.findViewById(id);
      if (buildingImage == null) {
        break missingId;
      }

      id = R.id.first_column;
      ConstraintLayout firstColumn = rootView.findViewById(id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.tv_builders;
      TextView tvBuilders = rootView.findViewById(id);
      if (tvBuilders == null) {
        break missingId;
      }

      id = R.id.tv_concrete;
      TextView tvConcrete = rootView.findViewById(id);
      if (tvConcrete == null) {
        break missingId;
      }

      id = R.id.tv_metal;
      TextView tvMetal = rootView.findViewById(id);
      if (tvMetal == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wood;
      TextView tvWood = rootView.findViewById(id);
      if (tvWood == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, and it throws
      // ClassCastException if the layout root is not a MaterialCardView.
      return new BuildingInfoTemplateBinding((MaterialCardView) rootView, buildingImage,
          firstColumn, tvBuilders, tvConcrete, tvMetal, tvSellPrice, tvTime, tvTitle, tvWood);
    }
    // Reached only through a break: getResourceName gives the full resource name of the id that
    // failed, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
