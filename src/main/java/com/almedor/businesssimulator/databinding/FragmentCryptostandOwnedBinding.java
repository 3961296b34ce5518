/*
 * Binds the fragment_cryptostand_owned layout, resolving 15 views under a NestedScrollView root.
 * Control runs from an inflate overload, or a direct bind call, through bind's ordered lookups to
 * the private constructor. A successful bind therefore means every view, including the two
 * LinearLayout containers and the three mode buttons, exists with the declared type. Any missing
 * ID aborts with a NullPointerException that names it.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * All fields are assigned once and never change, so one instance stays tied to one view tree for
 * its whole life.
 */
public final class FragmentCryptostandOwnedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnGpuList;

  /**
   * The three mode buttons are separate fields under separate IDs. This class does not group them,
   * so code that treats them together must reference each one.
   */
  @NonNull
  public final Button btnModeBtc;

  @NonNull
  public final Button btnModeEth;

  @NonNull
  public final Button btnModeRvn;

  @NonNull
  public final ImageView imageView;

  /**
   * mineParamsWrapper and timeLeftWrapper are typed as LinearLayout, so the views under these IDs
   * must be LinearLayout or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mineParamsWrapper;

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

  /**
   * Only bind calls this, so every argument is non-null. Argument order must match that call,
   * because many consecutive parameters share a type (three Buttons, two LinearLayouts, seven
   * TextViews).
   */
  private FragmentCryptostandOwnedBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView btnGpuList, @NonNull Button btnModeBtc, @NonNull Button btnModeEth, @NonNull Button btnModeRvn, @NonNull ImageView imageView, @NonNull LinearLayout mineParamsWrapper, @NonNull LinearLayout timeLeftWrapper, @NonNull TextView tvCoinsPerHour, @NonNull TextView tvEnergyConsumption, @NonNull TextView tvEnergyConsumptionCost, @NonNull TextView tvHashRate, @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle, @NonNull TextView tvUsedSlots) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGpuList = btnGpuList;
    this.btnModeBtc = btnModeBtc;
    this.btnModeEth = btnModeEth;
    this.btnModeRvn = btnModeRvn;
    this.imageView = imageView;
    this.mineParamsWrapper = mineParamsWrapper;
    this.timeLeftWrapper = timeLeftWrapper;
    this.tvCoinsPerHour = tvCoinsPerHour;
    this.tvEnergyConsumption = tvEnergyConsumption;
    this.tvEnergyConsumptionCost = tvEnergyConsumptionCost;
    this.tvHashRate = tvHashRate;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvUsedSlots = tvUsedSlots;
  }

  /**
   * Returns the NestedScrollView that bind received and cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not applied during
   * inflation.
   */
  @NonNull
  public static FragmentCryptostandOwnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout root. It then attaches by hand, which
   * requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCryptostandOwnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cryptostand_owned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView containing all 15 IDs in its subtree. A new binding
   * is returned on each call.
   */
  @NonNull
  public static FragmentCryptostandOwnedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the failing ID. Success returns from inside the
    // block, so the code after it only reports errors.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gpu_list;
      MaterialCardView btnGpuList = rootView.findViewById(id);
      if (btnGpuList == null) {
        break missingId;
      }

      // The first of three Button lookups. If btn_mode_btc is found but btn_mode_eth is not, the
      // failure is reported for btn_mode_eth, since lookups stop at the first miss.
      id = R.id.btn_mode_btc;
      Button btnModeBtc = rootView.findViewById(id);
      if (btnModeBtc == null) {
        break missingId;
      }

      id = R.id.btn_mode_eth;
      Button btnModeEth = rootView.findViewById(id);
      if (btnModeEth == null) {
        break missingId;
      }

      id = R.id.btn_mode_rvn;
      Button btnModeRvn = rootView.findViewById(id);
      if (btnModeRvn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The view found under this ID is cast to LinearLayout on assignment, so a different
      // container type fails here with ClassCastException.
      id = R.id.mine_params_wrapper;
      LinearLayout mineParamsWrapper = rootView.findViewById(id);
      if (mineParamsWrapper == null) {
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

      // Runs only after all 15 lookups succeed. The root cast is the final type check.
      return new FragmentCryptostandOwnedBinding((NestedScrollView) rootView, btnBack, btnGpuList, btnModeBtc, btnModeEth, btnModeRvn, imageView, mineParamsWrapper, timeLeftWrapper, tvCoinsPerHour, tvEnergyConsumption, tvEnergyConsumptionCost, tvHashRate, tvTimeLeft, tvTitle, tvUsedSlots);
    }
    // Resolves the failing ID to its package:type/entry name, so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
