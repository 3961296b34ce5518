/*
 * Keeps direct references to the views of the fragment_cryptofarm layout, so the rest of the
 * screen's code needs no further lookups. A caller either uses an inflate method, which builds the
 * view tree and passes its root to bind, or calls bind on a tree inflated elsewhere. bind looks up
 * all 29 required IDs in a fixed order and builds the object only after every lookup has
 * succeeded, so each public field holds a non-null view. If any ID is absent, the call throws a
 * NullPointerException that names that ID, and no partial binding is returned.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * the concrete fields. Instances never change: every field is final and is assigned once by the
 * private constructor.
 */
public final class FragmentCryptofarmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnCryptofarm;

  @NonNull
  public final MaterialCardView btnGpuShop;

  @NonNull
  public final Button btnSellOwnedCrypto;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final MaterialCardView btnStandShop;

  @NonNull
  public final MaterialCardView btnWarehouse;

  @NonNull
  public final Button btnWithdrawOwnedCrypto;

  @NonNull
  public final CheckBox cbAutoSell;

  @NonNull
  public final TextView tvAsicCount;

  @NonNull
  public final TextView tvAsicWarehouseCount;

  @NonNull
  public final TextView tvBtcHashPower;

  @NonNull
  public final TextView tvBtcPerHour;

  @NonNull
  public final TextView tvCalculatedProfit;

  @NonNull
  public final TextView tvCryptoSellPrice;

  @NonNull
  public final TextView tvEnergyConsumption;

  @NonNull
  public final TextView tvEnergyConsumptionCost;

  @NonNull
  public final TextView tvEthHashPower;

  @NonNull
  public final TextView tvEthPerHour;

  @NonNull
  public final TextView tvGpuCount;

  @NonNull
  public final TextView tvGpuWarehouseCount;

  @NonNull
  public final TextView tvOwnedBtc;

  @NonNull
  public final TextView tvOwnedEth;

  @NonNull
  public final TextView tvOwnedRvn;

  @NonNull
  public final TextView tvRealProfit;

  @NonNull
  public final TextView tvRvnHashPower;

  @NonNull
  public final TextView tvRvnPerHour;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsedSlots;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected null
   * views. The parameter order must match the call at the end of bind: twenty parameters share the
   * type TextView, so a swapped pair would compile and silently bind the wrong views.
   */
  private FragmentCryptofarmBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView btnCryptofarm, @NonNull MaterialCardView btnGpuShop, @NonNull Button btnSellOwnedCrypto, @NonNull ImageButton btnSettings, @NonNull MaterialCardView btnStandShop, @NonNull MaterialCardView btnWarehouse, @NonNull Button btnWithdrawOwnedCrypto, @NonNull CheckBox cbAutoSell, @NonNull TextView tvAsicCount, @NonNull TextView tvAsicWarehouseCount, @NonNull TextView tvBtcHashPower, @NonNull TextView tvBtcPerHour, @NonNull TextView tvCalculatedProfit, @NonNull TextView tvCryptoSellPrice, @NonNull TextView tvEnergyConsumption, @NonNull TextView tvEnergyConsumptionCost, @NonNull TextView tvEthHashPower, @NonNull TextView tvEthPerHour, @NonNull TextView tvGpuCount, @NonNull TextView tvGpuWarehouseCount, @NonNull TextView tvOwnedBtc, @NonNull TextView tvOwnedEth, @NonNull TextView tvOwnedRvn, @NonNull TextView tvRealProfit, @NonNull TextView tvRvnHashPower, @NonNull TextView tvRvnPerHour, @NonNull TextView tvTitle, @NonNull TextView tvUsedSlots) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCryptofarm = btnCryptofarm;
    this.btnGpuShop = btnGpuShop;
    this.btnSellOwnedCrypto = btnSellOwnedCrypto;
    this.btnSettings = btnSettings;
    this.btnStandShop = btnStandShop;
    this.btnWarehouse = btnWarehouse;
    this.btnWithdrawOwnedCrypto = btnWithdrawOwnedCrypto;
    this.cbAutoSell = cbAutoSell;
    this.tvAsicCount = tvAsicCount;
    this.tvAsicWarehouseCount = tvAsicWarehouseCount;
    this.tvBtcHashPower = tvBtcHashPower;
    this.tvBtcPerHour = tvBtcPerHour;
    this.tvCalculatedProfit = tvCalculatedProfit;
    this.tvCryptoSellPrice = tvCryptoSellPrice;
    this.tvEnergyConsumption = tvEnergyConsumption;
    this.tvEnergyConsumptionCost = tvEnergyConsumptionCost;
    this.tvEthHashPower = tvEthHashPower;
    this.tvEthPerHour = tvEthPerHour;
    this.tvGpuCount = tvGpuCount;
    this.tvGpuWarehouseCount = tvGpuWarehouseCount;
    this.tvOwnedBtc = tvOwnedBtc;
    this.tvOwnedEth = tvOwnedEth;
    this.tvOwnedRvn = tvOwnedRvn;
    this.tvRealProfit = tvRealProfit;
    this.tvRvnHashPower = tvRvnHashPower;
    this.tvRvnPerHour = tvRvnPerHour;
    this.tvTitle = tvTitle;
    this.tvUsedSlots = tvUsedSlots;
  }

  /**
   * Returns the NestedScrollView passed to bind, which was cast once at construction. getRoot
   * narrows the ViewBinding return type, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent. With no parent, the layout_ attributes on
   * the layout's root element are not turned into LayoutParams, so a caller that later adds the
   * root to a container must supply them.
   */
  @NonNull
  public static FragmentCryptofarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so the inflater returns the layout's own root rather
   * than the parent, and that root is what bind needs. A non-null parent is still passed so the
   * inflater can build matching LayoutParams for the root.
   */
  @NonNull
  public static FragmentCryptofarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cryptofarm, parent, false);
    // If attachToParent is true, parent must be non-null, because parent.addView is called
    // directly. The root is added before bind runs, so a missing ID throws after the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required IDs. The root itself must be a
   * NestedScrollView; otherwise the cast in the final return throws ClassCastException, and that
   * happens only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentCryptofarmBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only after a break leaves the labeled block, so at
    // that point it holds the ID of the first view that was not found.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out to the error code
    // after the block, while full success returns from inside it, so the statements after the
    // block run only on failure.
    missingId: {
      // findViewById checks rootView itself and then its descendants depth-first, returning the
      // first view with the ID. If an ID is duplicated, the earliest view in that traversal is the
      // one bound.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // When several IDs are missing, only the first in this sequence is reported. For example, if
      // both btn_cryptofarm and tv_title are absent, the break happens here and the message names
      // btn_cryptofarm.
      id = R.id.btn_cryptofarm;
      MaterialCardView btnCryptofarm = rootView.findViewById(id);
      if (btnCryptofarm == null) {
        break missingId;
      }

      id = R.id.btn_gpu_shop;
      MaterialCardView btnGpuShop = rootView.findViewById(id);
      if (btnGpuShop == null) {
        break missingId;
      }

      id = R.id.btn_sell_owned_crypto;
      Button btnSellOwnedCrypto = rootView.findViewById(id);
      if (btnSellOwnedCrypto == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_stand_shop;
      MaterialCardView btnStandShop = rootView.findViewById(id);
      if (btnStandShop == null) {
        break missingId;
      }

      id = R.id.btn_warehouse;
      MaterialCardView btnWarehouse = rootView.findViewById(id);
      if (btnWarehouse == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_owned_crypto;
      Button btnWithdrawOwnedCrypto = rootView.findViewById(id);
      if (btnWithdrawOwnedCrypto == null) {
        break missingId;
      }

      // The assignment casts the found view to its declared type. If the view under cb_auto_sell
      // is not a CheckBox, a ClassCastException is thrown here instead of the missing-ID error.
      id = R.id.cb_auto_sell;
      CheckBox cbAutoSell = rootView.findViewById(id);
      if (cbAutoSell == null) {
        break missingId;
      }

      id = R.id.tv_asic_count;
      TextView tvAsicCount = rootView.findViewById(id);
      if (tvAsicCount == null) {
        break missingId;
      }

      id = R.id.tv_asic_warehouse_count;
      TextView tvAsicWarehouseCount = rootView.findViewById(id);
      if (tvAsicWarehouseCount == null) {
        break missingId;
      }

      id = R.id.tv_btc_hash_power;
      TextView tvBtcHashPower = rootView.findViewById(id);
      if (tvBtcHashPower == null) {
        break missingId;
      }

      id = R.id.tv_btc_per_hour;
      TextView tvBtcPerHour = rootView.findViewById(id);
      if (tvBtcPerHour == null) {
        break missingId;
      }

      id = R.id.tv_calculated_profit;
      TextView tvCalculatedProfit = rootView.findViewById(id);
      if (tvCalculatedProfit == null) {
        break missingId;
      }

      id = R.id.tv_crypto_sell_price;
      TextView tvCryptoSellPrice = rootView.findViewById(id);
      if (tvCryptoSellPrice == null) {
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

      id = R.id.tv_eth_hash_power;
      TextView tvEthHashPower = rootView.findViewById(id);
      if (tvEthHashPower == null) {
        break missingId;
      }

      id = R.id.tv_eth_per_hour;
      TextView tvEthPerHour = rootView.findViewById(id);
      if (tvEthPerHour == null) {
        break missingId;
      }

      id = R.id.tv_gpu_count;
      TextView tvGpuCount = rootView.findViewById(id);
      if (tvGpuCount == null) {
        break missingId;
      }

      id = R.id.tv_gpu_warehouse_count;
      TextView tvGpuWarehouseCount = rootView.findViewById(id);
      if (tvGpuWarehouseCount == null) {
        break missingId;
      }

      id = R.id.tv_owned_btc;
      TextView tvOwnedBtc = rootView.findViewById(id);
      if (tvOwnedBtc == null) {
        break missingId;
      }

      id = R.id.tv_owned_eth;
      TextView tvOwnedEth = rootView.findViewById(id);
      if (tvOwnedEth == null) {
        break missingId;
      }

      id = R.id.tv_owned_rvn;
      TextView tvOwnedRvn = rootView.findViewById(id);
      if (tvOwnedRvn == null) {
        break missingId;
      }

      id = R.id.tv_real_profit;
      TextView tvRealProfit = rootView.findViewById(id);
      if (tvRealProfit == null) {
        break missingId;
      }

      id = R.id.tv_rvn_hash_power;
      TextView tvRvnHashPower = rootView.findViewById(id);
      if (tvRvnHashPower == null) {
        break missingId;
      }

      id = R.id.tv_rvn_per_hour;
      TextView tvRvnPerHour = rootView.findViewById(id);
      if (tvRvnPerHour == null) {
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

      // Reached only when all 29 lookups returned non-null. The cast of rootView is the last
      // check, and the arguments follow the constructor parameters one for one.
      return new FragmentCryptofarmBinding((NestedScrollView) rootView, btnBack, btnCryptofarm, btnGpuShop, btnSellOwnedCrypto, btnSettings, btnStandShop, btnWarehouse, btnWithdrawOwnedCrypto, cbAutoSell, tvAsicCount, tvAsicWarehouseCount, tvBtcHashPower, tvBtcPerHour, tvCalculatedProfit, tvCryptoSellPrice, tvEnergyConsumption, tvEnergyConsumptionCost, tvEthHashPower, tvEthPerHour, tvGpuCount, tvGpuWarehouseCount, tvOwnedBtc, tvOwnedEth, tvOwnedRvn, tvRealProfit, tvRvnHashPower, tvRvnPerHour, tvTitle, tvUsedSlots);
    }
    // getResourceName turns the numeric ID into a string of the form package:type/entry. For
    // example, a missing btn_back yields a name ending in id/btn_back, which makes the crash
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local String are both named missingId without clashing, because Java keeps
    // statement labels in a separate namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
