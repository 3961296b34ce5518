/*
 * Binds the building_item_template layout, a MaterialCardView root with two image buttons, two
 * images and three text views, into final public fields. Callers get an instance from inflate,
 * which inflates and optionally attaches the card before calling bind, or from bind on an existing
 * tree. bind checks the seven ids in order and throws on the first one it cannot find.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class BuildingItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnSell;

  @NonNull
  public final ImageButton btnSkipTime;

  @NonNull
  public final ImageView buildingImage;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BuildingItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnSell, @NonNull ImageButton btnSkipTime,
      @NonNull ImageView buildingImage, @NonNull ImageView timeIcon, @NonNull TextView tvSellPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSell = btnSell;
    this.btnSkipTime = btnSkipTime;
    this.buildingImage = buildingImage;
    this.timeIcon = timeIcon;
    this.tvSellPrice = tvSellPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is left unattached and the layout params in its XML have no parent
    // to be generated against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the card. The parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.building_item_template, parent, false);
    // Asking to attach with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingItemTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // id always holds the most recently tried id, so after a break it names the view that was
    // absent. For example, if btn_sell is missing, none of the other six ids is looked up.
    missingId: {
      id = R.id.btn_sell;
      ImageButton btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_skip_time;
      ImageButton btnSkipTime = rootView.findViewById(id);
      if (btnSkipTime == null) {
        break missingId;
      }

      id = R.id.building_image;
      ImageView buildingImage = rootView.findViewById(id);
      if (buildingImage == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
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

      // Casting the root throws ClassCastException if the layout's root is not a MaterialCardView.
      return new BuildingItemTemplateBinding((MaterialCardView) rootView, btnSell, btnSkipTime,
          buildingImage, timeIcon, tvSellPrice, tvTime, tvTitle);
    }
    // Turns the int id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
