/*
 * Binds the fragment_gpu_info layout. bind finds thirteen views under a NestedScrollView root, one
 * id at a time, and either builds an instance holding all of them or throws, naming the first id
 * it could not find. The inflate overloads create the view tree from the layout resource and route
 * it through the same bind, so a caller that already has an inflated tree can call bind directly
 * and get the same checks.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

/**
 * Every public field is final and assigned only in the private constructor, so a binding can never
 * be re-pointed at other views; a newly inflated tree needs a fresh bind call.
 */
public final class FragmentGpuInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnSell;

  @NonNull
  public final Button btnUnplug;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBtcHashRate;

  @NonNull
  public final TextView tvEnergyConsumption;

  @NonNull
  public final TextView tvEthHashRate;

  @NonNull
  public final TextView tvRvnHashRate;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSlotUsage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWear;

  /**
   * Stores the root and the thirteen views without checking them; null safety comes entirely from
   * the checks in bind.
   */
  private FragmentGpuInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnInstall, @NonNull Button btnSell, @NonNull Button btnUnplug, @NonNull ImageView imageView, @NonNull TextView tvBtcHashRate, @NonNull TextView tvEnergyConsumption, @NonNull TextView tvEthHashRate, @NonNull TextView tvRvnHashRate, @NonNull TextView tvSellPrice, @NonNull TextView tvSlotUsage, @NonNull TextView tvTitle, @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInstall = btnInstall;
    this.btnSell = btnSell;
    this.btnUnplug = btnUnplug;
    this.imageView = imageView;
    this.tvBtcHashRate = tvBtcHashRate;
    this.tvEnergyConsumption = tvEnergyConsumption;
    this.tvEthHashRate = tvEthHashRate;
    this.tvRvnHashRate = tvRvnHashRate;
    this.tvSellPrice = tvSellPrice;
    this.tvSlotUsage = tvSlotUsage;
    this.tvTitle = tvTitle;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here, and the third argument is always false, so this call
    // returns the inflated root itself, which bind then searches.
    View root = inflater.inflate(R.layout.fragment_gpu_info, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation gives the same tree as an attaching inflate, but
      // keeps root pointing at the layout's own top view; parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpuInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of the id names, from btn_back to tv_wear, and that
    // order decides which id is reported when several are missing. For example, with both btn_sell
    // and tv_wear absent, the block breaks at btn_sell and the message names only that one.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_install;
      Button btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      Button btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_unplug;
      Button btnUnplug = rootView.findViewById(id);
      if (btnUnplug == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_btc_hash_rate;
      TextView tvBtcHashRate = rootView.findViewById(id);
      if (tvBtcHashRate == null) {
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

      id = R.id.tv_rvn_hash_rate;
      TextView tvRvnHashRate = rootView.findViewById(id);
      if (tvRvnHashRate == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_slot_usage;
      TextView tvSlotUsage = rootView.findViewById(id);
      if (tvSlotUsage == null) {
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

      // The cast to NestedScrollView is the last step that can fail, throwing ClassCastException
      // if bind was given a view of another class.
      return new FragmentGpuInfoBinding((NestedScrollView) rootView, btnBack, btnInstall, btnSell, btnUnplug, imageView, tvBtcHashRate, tvEnergyConsumption, tvEthHashRate, tvRvnHashRate, tvSellPrice, tvSlotUsage, tvTitle, tvWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the package:type/entry name that getResourceName
    // returns for the id still held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
