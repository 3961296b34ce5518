/*
 * Binds the cryptostand_item_template layout: a MaterialCardView root plus fifteen child views,
 * namely four LinearLayout wrappers, a compensator layout, two ImageViews and eight TextViews.
 * inflate builds the tree from the layout resource and hands it to bind. bind looks each ID up
 * under the given root in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first ID it could not find. The
 * binding only holds references, because bind changes no text, visibility or listener on the views
 * it finds.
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

public final class CryptostandItemTemplateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the card so callers get MaterialCardView
   * methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout compensator;

  @NonNull
  public final ImageView imCryptoLogo;

  /**
   * A second ImageView, separate from imCryptoLogo, and each needs its own ID in the layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mineParamsWrapper;

  @NonNull
  public final LinearLayout ownedParamsWrapper;

  @NonNull
  public final LinearLayout timeLeftWrapper;

  @NonNull
  public final TextView tvCoinsPerHour;

  @NonNull
  public final TextView tvEnergyConsumption;

  @NonNull
  public final TextView tvEnergyConsumptionCost;

  @NonNull
  public final TextView tvHashRate;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsedSlots;

  @NonNull
  public final TextView tvWear;

  @NonNull
  public final LinearLayout wearWrapper;

  /**
   * Private, so the fifteen child references are set only by bind after each one has been found.
   */
  private CryptostandItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout compensator, @NonNull ImageView imCryptoLogo,
      @NonNull ImageView imageView, @NonNull LinearLayout mineParamsWrapper,
      @NonNull LinearLayout ownedParamsWrapper, @NonNull LinearLayout timeLeftWrapper,
      @NonNull TextView tvCoinsPerHour, @NonNull TextView tvEnergyConsumption,
      @NonNull TextView tvEnergyConsumptionCost, @NonNull TextView tvHashRate,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle, @NonNull TextView tvUsedSlots,
      @NonNull TextView tvWear, @NonNull LinearLayout wearWrapper) {
    this.rootView = rootView;
    this.compensator = compensator;
    this.imCryptoLogo = imCryptoLogo;
    this.imageView = imageView;
    this.mineParamsWrapper = mineParamsWrapper;
    this.ownedParamsWrapper = ownedParamsWrapper;
    this.timeLeftWrapper = timeLeftWrapper;
    this.tvCoinsPerHour = tvCoinsPerHour;
    this.tvEnergyConsumption = tvEnergyConsumption;
    this.tvEnergyConsumptionCost = tvEnergyConsumptionCost;
    this.tvHashRate = tvHashRate;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvUsedSlots = tvUsedSlots;
    this.tvWear = tvWear;
    this.wearWrapper = wearWrapper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptostandItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent container and no attach step, for callers that add the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptostandItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated card rather than the parent, while a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.cryptostand_item_template, parent, false);
    // Attaching only after inflation means bind always receives the card root. This branch needs a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptostandItemTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The lookup order here decides which ID is reported when several are missing, and
      // compensator is checked first.
      id = R.id.compensator;
      LinearLayout compensator = rootView.findViewById(id);
      if (compensator == null) {
        break missingId;
      }

      id = R.id.im_crypto_logo;
      ImageView imCryptoLogo = rootView.findViewById(id);
      if (imCryptoLogo == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mine_params_wrapper;
      LinearLayout mineParamsWrapper = rootView.findViewById(id);
      if (mineParamsWrapper == null) {
        break missingId;
      }

      id = R.id.owned_params_wrapper;
      LinearLayout ownedParamsWrapper = rootView.findViewById(id);
      if (ownedParamsWrapper == null) {
        break missingId;
      }

      id = R.id.time_left_wrapper;
      LinearLayout timeLeftWrapper = rootView.findViewById(id);
      if (timeLeftWrapper == null) {
        break missingId;
      }

      id = R.id.tv_coins_per_hour;
      TextView tvCoinsPerHour = rootView.findViewById(id);
      if (tvCoinsPerHour == null) {
        break missingId;
      }

      id = R.id.tv_energy_consumption;
      TextView tvEnergyConsumption = rootView.findViewById(id);
      if (tvEnergyConsumption == null) {
        break missingId;
      }

      id = R.id.tv_energy_consumption_cost;
      TextView tvEnergyConsumptionCost = rootView.findViewById(id);
      if (tvEnergyConsumptionCost == null) {
        break missingId;
      }

      id = R.id.tv_hash_rate;
      TextView tvHashRate = rootView.findViewById(id);
      if (tvHashRate == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // tv_title and im_crypto_logo are also used in the cryptocurrency item layout, but the
      // search runs only under this rootView, so views from other layouts are never picked up.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_used_slots;
      TextView tvUsedSlots = rootView.findViewById(id);
      if (tvUsedSlots == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      // Example: if only wear_wrapper is missing, all fourteen earlier lookups run, and then the
      // message names wear_wrapper.
      id = R.id.wear_wrapper;
      LinearLayout wearWrapper = rootView.findViewById(id);
      if (wearWrapper == null) {
        break missingId;
      }

      // This is reached only when none of the fifteen lookups returned null. A root that is not a
      // MaterialCardView throws ClassCastException at the cast.
      return new CryptostandItemTemplateBinding((MaterialCardView) rootView, compensator,
          imCryptoLogo, imageView, mineParamsWrapper, ownedParamsWrapper, timeLeftWrapper,
          tvCoinsPerHour, tvEnergyConsumption, tvEnergyConsumptionCost, tvHashRate, tvTimeLeft,
          tvTitle, tvUsedSlots, tvWear, wearWrapper);
    }
    // getResourceName turns the int ID kept in id into its package:type/entry name, which makes
    // the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
