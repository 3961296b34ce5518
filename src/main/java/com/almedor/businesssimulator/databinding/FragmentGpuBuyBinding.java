/*
 * Gives typed access to the views of the GPU buy layout: header, balance, a list and a set of
 * filter cards. Each filter card has a matching label TextView. inflate builds
 * R.layout.fragment_gpu_buy and passes the root to bind. bind checks thirty-one children in order
 * and calls the private constructor only when all exist. The first absent view ends binding with
 * an exception naming its id, so every public field of a returned instance is non-null.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentGpuBuyBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the incoming view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * balanceWrapper and coinsFilterWrapper are LinearLayout containers. Toggling one affects
   * everything inside it, whereas tvBalance and the coin filter cards are reachable on their own.
   */
  @NonNull
  public final LinearLayout balanceWrapper;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout coinsFilterWrapper;

  /**
   * filterAll, filterBtc, filterEth and filterRvn are the cards in the coin group. Each card field
   * is followed by a TextView with the same name plus Text, and callers style the two as a pair.
   */
  @NonNull
  public final MaterialCardView filterAll;

  @NonNull
  public final TextView filterAllText;

  @NonNull
  public final MaterialCardView filterBtc;

  @NonNull
  public final TextView filterBtcText;

  @NonNull
  public final MaterialCardView filterEth;

  @NonNull
  public final TextView filterEthText;

  /**
   * The remaining eight cards form four highest/lowest pairs over hash rate, power, price and
   * wear. Each pair again has its own Text label, giving twelve card and twelve label fields in
   * all.
   */
  @NonNull
  public final MaterialCardView filterHighestHashRate;

  @NonNull
  public final TextView filterHighestHashRateText;

  @NonNull
  public final MaterialCardView filterHighestPower;

  @NonNull
  public final TextView filterHighestPowerText;

  @NonNull
  public final MaterialCardView filterHighestPrice;

  @NonNull
  public final TextView filterHighestPriceText;

  @NonNull
  public final MaterialCardView filterHighestWear;

  @NonNull
  public final TextView filterHighestWearText;

  @NonNull
  public final MaterialCardView filterLowestHashRate;

  @NonNull
  public final TextView filterLowestHashRateText;

  @NonNull
  public final MaterialCardView filterLowestPower;

  @NonNull
  public final TextView filterLowestPowerText;

  @NonNull
  public final MaterialCardView filterLowestPrice;

  @NonNull
  public final TextView filterLowestPriceText;

  @NonNull
  public final MaterialCardView filterLowestWear;

  @NonNull
  public final TextView filterLowestWearText;

  @NonNull
  public final MaterialCardView filterRvn;

  @NonNull
  public final TextView filterRvnText;

  /**
   * Found under rc_view, the underscored form, which differs from the rcView id used by the
   * transfers binding.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvHeaderTitle and tvNote are plain TextViews; this class sets no text on them, so their
   * content comes entirely from the layout or the caller.
   */
  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Receives thirty-two views in the exact order bind passes them. Adjacent MaterialCardView and
   * TextView parameters share types, so a reordering would compile yet wire labels to the wrong
   * cards.
   */
  private FragmentGpuBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceWrapper, @NonNull ImageButton btnBack, @NonNull LinearLayout coinsFilterWrapper, @NonNull MaterialCardView filterAll, @NonNull TextView filterAllText, @NonNull MaterialCardView filterBtc, @NonNull TextView filterBtcText, @NonNull MaterialCardView filterEth, @NonNull TextView filterEthText, @NonNull MaterialCardView filterHighestHashRate, @NonNull TextView filterHighestHashRateText, @NonNull MaterialCardView filterHighestPower, @NonNull TextView filterHighestPowerText, @NonNull MaterialCardView filterHighestPrice, @NonNull TextView filterHighestPriceText, @NonNull MaterialCardView filterHighestWear, @NonNull TextView filterHighestWearText, @NonNull MaterialCardView filterLowestHashRate, @NonNull TextView filterLowestHashRateText, @NonNull MaterialCardView filterLowestPower, @NonNull TextView filterLowestPowerText, @NonNull MaterialCardView filterLowestPrice, @NonNull TextView filterLowestPriceText, @NonNull MaterialCardView filterLowestWear, @NonNull TextView filterLowestWearText, @NonNull MaterialCardView filterRvn, @NonNull TextView filterRvnText, @NonNull RecyclerView rcView, @NonNull TextView tvBalance, @NonNull TextView tvHeaderTitle, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.balanceWrapper = balanceWrapper;
    this.btnBack = btnBack;
    this.coinsFilterWrapper = coinsFilterWrapper;
    this.filterAll = filterAll;
    this.filterAllText = filterAllText;
    this.filterBtc = filterBtc;
    this.filterBtcText = filterBtcText;
    this.filterEth = filterEth;
    this.filterEthText = filterEthText;
    this.filterHighestHashRate = filterHighestHashRate;
    this.filterHighestHashRateText = filterHighestHashRateText;
    this.filterHighestPower = filterHighestPower;
    this.filterHighestPowerText = filterHighestPowerText;
    this.filterHighestPrice = filterHighestPrice;
    this.filterHighestPriceText = filterHighestPriceText;
    this.filterHighestWear = filterHighestWear;
    this.filterHighestWearText = filterHighestWearText;
    this.filterLowestHashRate = filterLowestHashRate;
    this.filterLowestHashRateText = filterLowestHashRateText;
    this.filterLowestPower = filterLowestPower;
    this.filterLowestPowerText = filterLowestPowerText;
    this.filterLowestPrice = filterLowestPrice;
    this.filterLowestPriceText = filterLowestPriceText;
    this.filterLowestWear = filterLowestWear;
    this.filterLowestWearText = filterLowestWearText;
    this.filterRvn = filterRvn;
    this.filterRvnText = filterRvnText;
    this.rcView = rcView;
    this.tvBalance = tvBalance;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpuBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root starts detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpuBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_gpu_buy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view still throws even though the root is
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGpuBuyBinding bind(@NonNull View rootView) {
    // Survives the labeled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names, starting with balance_wrapper. If,
      // say, filter_eth exists but filter_eth_text does not, the break leaves id at
      // R.id.filter_eth_text and that name appears in the message.
      id = R.id.balance_wrapper;
      LinearLayout balanceWrapper = rootView.findViewById(id);
      if (balanceWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.coins_filter_wrapper;
      LinearLayout coinsFilterWrapper = rootView.findViewById(id);
      if (coinsFilterWrapper == null) {
        break missingId;
      }

      id = R.id.filter_all;
      MaterialCardView filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_all_text;
      TextView filterAllText = rootView.findViewById(id);
      if (filterAllText == null) {
        break missingId;
      }

      id = R.id.filter_btc;
      MaterialCardView filterBtc = rootView.findViewById(id);
      if (filterBtc == null) {
        break missingId;
      }

      id = R.id.filter_btc_text;
      TextView filterBtcText = rootView.findViewById(id);
      if (filterBtcText == null) {
        break missingId;
      }

      id = R.id.filter_eth;
      MaterialCardView filterEth = rootView.findViewById(id);
      if (filterEth == null) {
        break missingId;
      }

      id = R.id.filter_eth_text;
      TextView filterEthText = rootView.findViewById(id);
      if (filterEthText == null) {
        break missingId;
      }

      // The sort cards follow the coin cards because of the id ordering. A missing coin label is
      // therefore reported before any problem among these.
      id = R.id.filter_highest_hash_rate;
      MaterialCardView filterHighestHashRate = rootView.findViewById(id);
      if (filterHighestHashRate == null) {
        break missingId;
      }

      id = R.id.filter_highest_hash_rate_text;
      TextView filterHighestHashRateText = rootView.findViewById(id);
      if (filterHighestHashRateText == null) {
        break missingId;
      }

      id = R.id.filter_highest_power;
      MaterialCardView filterHighestPower = rootView.findViewById(id);
      if (filterHighestPower == null) {
        break missingId;
      }

      id = R.id.filter_highest_power_text;
      TextView filterHighestPowerText = rootView.findViewById(id);
      if (filterHighestPowerText == null) {
        break missingId;
      }

      id = R.id.filter_highest_price;
      MaterialCardView filterHighestPrice = rootView.findViewById(id);
      if (filterHighestPrice == null) {
        break missingId;
      }

      id = R.id.filter_highest_price_text;
      TextView filterHighestPriceText = rootView.findViewById(id);
      if (filterHighestPriceText == null) {
        break missingId;
      }

      id = R.id.filter_highest_wear;
      MaterialCardView filterHighestWear = rootView.findViewById(id);
      if (filterHighestWear == null) {
        break missingId;
      }

      id = R.id.filter_highest_wear_text;
      TextView filterHighestWearText = rootView.findViewById(id);
      if (filterHighestWearText == null) {
        break missingId;
      }

      id = R.id.filter_lowest_hash_rate;
      MaterialCardView filterLowestHashRate = rootView.findViewById(id);
      if (filterLowestHashRate == null) {
        break missingId;
      }

      id = R.id.filter_lowest_hash_rate_text;
      TextView filterLowestHashRateText = rootView.findViewById(id);
      if (filterLowestHashRateText == null) {
        break missingId;
      }

      id = R.id.filter_lowest_power;
      MaterialCardView filterLowestPower = rootView.findViewById(id);
      if (filterLowestPower == null) {
        break missingId;
      }

      id = R.id.filter_lowest_power_text;
      TextView filterLowestPowerText = rootView.findViewById(id);
      if (filterLowestPowerText == null) {
        break missingId;
      }

      id = R.id.filter_lowest_price;
      MaterialCardView filterLowestPrice = rootView.findViewById(id);
      if (filterLowestPrice == null) {
        break missingId;
      }

      id = R.id.filter_lowest_price_text;
      TextView filterLowestPriceText = rootView.findViewById(id);
      if (filterLowestPriceText == null) {
        break missingId;
      }

      id = R.id.filter_lowest_wear;
      MaterialCardView filterLowestWear = rootView.findViewById(id);
      if (filterLowestWear == null) {
        break missingId;
      }

      id = R.id.filter_lowest_wear_text;
      TextView filterLowestWearText = rootView.findViewById(id);
      if (filterLowestWearText == null) {
        break missingId;
      }

      id = R.id.filter_rvn;
      MaterialCardView filterRvn = rootView.findViewById(id);
      if (filterRvn == null) {
        break missingId;
      }

      id = R.id.filter_rvn_text;
      TextView filterRvnText = rootView.findViewById(id);
      if (filterRvnText == null) {
        break missingId;
      }

      // rc_view is checked after all filter views, so only a layout with every filter present can
      // reach this check.
      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentGpuBuyBinding((LinearLayout) rootView, balanceWrapper, btnBack, coinsFilterWrapper, filterAll, filterAllText, filterBtc, filterBtcText, filterEth, filterEthText, filterHighestHashRate, filterHighestHashRateText, filterHighestPower, filterHighestPowerText, filterHighestPrice, filterHighestPriceText, filterHighestWear, filterHighestWearText, filterLowestHashRate, filterLowestHashRateText, filterLowestPower, filterLowestPowerText, filterLowestPrice, filterLowestPriceText, filterLowestWear, filterLowestWearText, filterRvn, filterRvnText, rcView, tvBalance, tvHeaderTitle, tvNote);
    }
    // getResourceName gives the full package:type/entry form of the failing id for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing, and a broken layout surfaces at binding time
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
