/*
 * Holds typed references to the views of the fragment_gpu_buy_page layout, whose top element is a
 * NestedScrollView. Both inflate overloads end in bind. bind looks up thirteen child views by id,
 * in alphabetical order of the id names, and throws on the first one it cannot find. When all are
 * found it hands them to the private constructor, so an instance exists only when every view was
 * found, and its fields never change afterwards.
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

public final class FragmentGpuBuyPageBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding interface; it is the very view that was passed to
   * bind, stored as a reference rather than a wrapper.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnChooseStand;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBtcHashRate;

  @NonNull
  public final TextView tvEnergyConsumption;

  @NonNull
  public final TextView tvEthHashRate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRvnHashRate;

  @NonNull
  public final TextView tvSlotUsage;

  @NonNull
  public final TextView tvStand;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed its
   * null check there; the argument order must match the call at the end of bind.
   */
  private FragmentGpuBuyPageBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull Button btnChooseStand, @NonNull ImageView imageView, @NonNull TextView tvBalance, @NonNull TextView tvBtcHashRate, @NonNull TextView tvEnergyConsumption, @NonNull TextView tvEthHashRate, @NonNull TextView tvPrice, @NonNull TextView tvRvnHashRate, @NonNull TextView tvSlotUsage, @NonNull TextView tvStand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnChooseStand = btnChooseStand;
    this.imageView = imageView;
    this.tvBalance = tvBalance;
    this.tvBtcHashRate = tvBtcHashRate;
    this.tvEnergyConsumption = tvEnergyConsumption;
    this.tvEthHashRate = tvEthHashRate;
    this.tvPrice = tvPrice;
    this.tvRvnHashRate = tvRvnHashRate;
    this.tvSlotUsage = tvSlotUsage;
    this.tvStand = tvStand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpuBuyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation, and nothing is attached, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpuBuyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching, because a true flag would make inflate
    // return the parent rather than this layout's root; the parent is still supplied so the root
    // gets layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_gpu_buy_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpuBuyPageBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break out of this labelled block leaves it holding
    // the id that was not found. Only the first missing view is reported: if tv_price were absent,
    // the eight lookups before it would succeed, id would hold R.id.tv_price, and the four later
    // views would never be searched.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants; assigning the result to an ImageButton
      // variable throws ClassCastException if a view of an unrelated class carries this id.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_choose_stand;
      Button btnChooseStand = rootView.findViewById(id);
      if (btnChooseStand == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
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

      id = R.id.tv_slot_usage;
      TextView tvSlotUsage = rootView.findViewById(id);
      if (tvSlotUsage == null) {
        break missingId;
      }

      id = R.id.tv_stand;
      TextView tvStand = rootView.findViewById(id);
      if (tvStand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast still throws
      // ClassCastException if bind was handed something other than a NestedScrollView.
      return new FragmentGpuBuyPageBinding((NestedScrollView) rootView, btnBack, btnBuy, btnChooseStand, imageView, tvBalance, tvBtcHashRate, tvEnergyConsumption, tvEthHashRate, tvPrice, tvRvnHashRate, tvSlotUsage, tvStand, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
