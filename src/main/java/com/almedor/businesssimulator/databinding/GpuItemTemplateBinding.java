/*
 * Wraps one inflated gpu_item_template layout, whose root is a MaterialCardView, and exposes
 * fourteen of its child views as public final fields. inflate(inflater) delegates to the
 * three-argument inflate, which inflates detached, attaches on request and passes the root to
 * bind. bind checks each required id in a fixed order and either returns a complete holder or
 * throws with the name of the first id it could not find.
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

/**
 * Keeps only references fixed at bind time; it does not follow later changes to the view tree.
 */
@SuppressWarnings("unused")
public final class GpuItemTemplateBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to MaterialCardView, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imChosenCryptoLogo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ownedParamsWrapper;

  @NonNull
  public final LinearLayout paramsWrapper;

  @NonNull
  public final TextView tvBtcHashRate;

  @NonNull
  public final TextView tvChosenEnergyConsumption;

  @NonNull
  public final TextView tvChosenHashRate;

  @NonNull
  public final TextView tvEnergyConsumption;

  @NonNull
  public final TextView tvEthHashRate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRvnHashRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWear;

  @NonNull
  public final LinearLayout wearWrapper;

  private GpuItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imChosenCryptoLogo, @NonNull ImageView imageView,
      @NonNull LinearLayout ownedParamsWrapper, @NonNull LinearLayout paramsWrapper,
      @NonNull TextView tvBtcHashRate, @NonNull TextView tvChosenEnergyConsumption,
      @NonNull TextView tvChosenHashRate, @NonNull TextView tvEnergyConsumption,
      @NonNull TextView tvEthHashRate, @NonNull TextView tvPrice, @NonNull TextView tvRvnHashRate,
      @NonNull TextView tvTitle, @NonNull TextView tvWear, @NonNull LinearLayout wearWrapper) {
    this.rootView = rootView;
    this.imChosenCryptoLogo = imChosenCryptoLogo;
    this.imageView = imageView;
    this.ownedParamsWrapper = ownedParamsWrapper;
    this.paramsWrapper = paramsWrapper;
    this.tvBtcHashRate = tvBtcHashRate;
    this.tvChosenEnergyConsumption = tvChosenEnergyConsumption;
    this.tvChosenHashRate = tvChosenHashRate;
    this.tvEnergyConsumption = tvEnergyConsumption;
    this.tvEthHashRate = tvEthHashRate;
    this.tvPrice = tvPrice;
    this.tvRvnHashRate = tvRvnHashRate;
    this.tvTitle = tvTitle;
    this.tvWear = tvWear;
    this.wearWrapper = wearWrapper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GpuItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gpu_item_template, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; on success the root
    // is added even if bind later throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpuItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id.
    // Order matters: if tv_price and wear_wrapper were both absent, the break at tv_price fires
    // first and only it is reported.
    missingId: {
      id = R.id.im_chosen_crypto_logo;
      ImageView imChosenCryptoLogo = rootView.findViewById(id);
      if (imChosenCryptoLogo == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.owned_params_wrapper;
      LinearLayout ownedParamsWrapper = rootView.findViewById(id);
      if (ownedParamsWrapper == null) {
        break missingId;
      }

      id = R.id.params_wrapper;
      LinearLayout paramsWrapper = rootView.findViewById(id);
      if (paramsWrapper == null) {
        break missingId;
      }

      id = R.id.tv_btc_hash_rate;
      TextView tvBtcHashRate = rootView.findViewById(id);
      if (tvBtcHashRate == null) {
        break missingId;
      }

      id = R.id.tv_chosen_energy_consumption;
      TextView tvChosenEnergyConsumption = rootView.findViewById(id);
      if (tvChosenEnergyConsumption == null) {
        break missingId;
      }

      id = R.id.tv_chosen_hash_rate;
      TextView tvChosenHashRate = rootView.findViewById(id);
      if (tvChosenHashRate == null) {
        break missingId;
      }

      id = R.id.tv_energy_consumption;
      TextView tvEnergyConsumption = rootView.findViewById(id);
      if (tvEnergyConsumption == null) {
        break missingId;
      }

      id = R.id.tv_eth_hash_rate;
      TextView tvEthHashRate = rootView.findViewById(id);
      if (tvEthHashRate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rvn_hash_rate;
      TextView tvRvnHashRate = rootView.findViewById(id);
      if (tvRvnHashRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.wear_wrapper;
      LinearLayout wearWrapper = rootView.findViewById(id);
      if (wearWrapper == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded.
      return new GpuItemTemplateBinding((MaterialCardView) rootView, imChosenCryptoLogo, imageView,
          ownedParamsWrapper, paramsWrapper, tvBtcHashRate, tvChosenEnergyConsumption,
          tvChosenHashRate, tvEnergyConsumption, tvEthHashRate, tvPrice, tvRvnHashRate, tvTitle,
          tvWear, wearWrapper);
    }
    // Maps the id to its package:type/entry name for a readable message, for example one ending in
    // id/tv_wear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
