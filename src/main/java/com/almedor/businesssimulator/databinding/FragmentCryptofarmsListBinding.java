/*
 * Binds the fragment_cryptofarms_list layout, whose root is a LinearLayout, and exposes its 19
 * required views as final fields. Data flows one way: inflate produces the view tree, bind
 * resolves each ID against it in declaration order, and the private constructor stores the
 * results, with no lookups afterwards. Each filter comes as a pair, a MaterialCardView and a
 * TextView whose name adds Text. Both members of a pair are looked up independently, so a layout
 * without either one makes bind fail.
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

/**
 * Like every binding here, an instance is immutable; bind creates a new one each time it is
 * called, even for the same root view.
 */
public final class FragmentCryptofarmsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The card and the text of one filter are separate fields with separate IDs. Nothing in this
   * class links them beyond their names.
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

  @NonNull
  public final MaterialCardView filterHighestHashRate;

  @NonNull
  public final TextView filterHighestHashRateText;

  @NonNull
  public final MaterialCardView filterHighestOccupancy;

  @NonNull
  public final TextView filterHighestOccupancyText;

  @NonNull
  public final MaterialCardView filterLowestHashRate;

  @NonNull
  public final TextView filterLowestHashRateText;

  @NonNull
  public final MaterialCardView filterLowestOccupancy;

  @NonNull
  public final TextView filterLowestOccupancyText;

  @NonNull
  public final MaterialCardView filterRvn;

  @NonNull
  public final TextView filterRvnText;

  /**
   * This class sets nothing on the RecyclerView, so any adapter has to be supplied by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvNote;

  /**
   * Receives the root and 19 views in the order bind passes them. Most neighbouring parameters
   * alternate between MaterialCardView and TextView, so reordering the fields without also
   * reordering the bind call would put cards into the wrong fields without any compile error.
   */
  private FragmentCryptofarmsListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView filterAll, @NonNull TextView filterAllText, @NonNull MaterialCardView filterBtc, @NonNull TextView filterBtcText, @NonNull MaterialCardView filterEth, @NonNull TextView filterEthText, @NonNull MaterialCardView filterHighestHashRate, @NonNull TextView filterHighestHashRateText, @NonNull MaterialCardView filterHighestOccupancy, @NonNull TextView filterHighestOccupancyText, @NonNull MaterialCardView filterLowestHashRate, @NonNull TextView filterLowestHashRateText, @NonNull MaterialCardView filterLowestOccupancy, @NonNull TextView filterLowestOccupancyText, @NonNull MaterialCardView filterRvn, @NonNull TextView filterRvnText, @NonNull RecyclerView rcView, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.filterAll = filterAll;
    this.filterAllText = filterAllText;
    this.filterBtc = filterBtc;
    this.filterBtcText = filterBtcText;
    this.filterEth = filterEth;
    this.filterEthText = filterEthText;
    this.filterHighestHashRate = filterHighestHashRate;
    this.filterHighestHashRateText = filterHighestHashRateText;
    this.filterHighestOccupancy = filterHighestOccupancy;
    this.filterHighestOccupancyText = filterHighestOccupancyText;
    this.filterLowestHashRate = filterLowestHashRate;
    this.filterLowestHashRateText = filterLowestHashRateText;
    this.filterLowestOccupancy = filterLowestOccupancy;
    this.filterLowestOccupancyText = filterLowestOccupancyText;
    this.filterRvn = filterRvn;
    this.filterRvnText = filterRvnText;
    this.rcView = rcView;
    this.tvNote = tvNote;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are ignored until
   * a caller gives the root LayoutParams.
   */
  @NonNull
  public static FragmentCryptofarmsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the value handed to bind is the layout root and
   * never the parent. When requested, attaching is done afterwards with addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentCryptofarmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cryptofarms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that the subtree of rootView contains all 19 IDs and that rootView is a LinearLayout,
   * then returns a new binding.
   */
  @NonNull
  public static FragmentCryptofarmsListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return while id still holds the ID that failed. For
    // example, a layout without filter_rvn_text leaves id equal to R.id.filter_rvn_text when the
    // block is left.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.filter_highest_occupancy;
      MaterialCardView filterHighestOccupancy = rootView.findViewById(id);
      if (filterHighestOccupancy == null) {
        break missingId;
      }

      id = R.id.filter_highest_occupancy_text;
      TextView filterHighestOccupancyText = rootView.findViewById(id);
      if (filterHighestOccupancyText == null) {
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

      id = R.id.filter_lowest_occupancy;
      MaterialCardView filterLowestOccupancy = rootView.findViewById(id);
      if (filterLowestOccupancy == null) {
        break missingId;
      }

      id = R.id.filter_lowest_occupancy_text;
      TextView filterLowestOccupancyText = rootView.findViewById(id);
      if (filterLowestOccupancyText == null) {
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

      // The view under rc_view must be a RecyclerView. A view of any other type makes this
      // assignment throw ClassCastException instead of the missing-ID error.
      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast to LinearLayout is the last check made.
      return new FragmentCryptofarmsListBinding((LinearLayout) rootView, btnBack, filterAll, filterAllText, filterBtc, filterBtcText, filterEth, filterEthText, filterHighestHashRate, filterHighestHashRateText, filterHighestOccupancy, filterHighestOccupancyText, filterLowestHashRate, filterLowestHashRateText, filterLowestOccupancy, filterLowestOccupancyText, filterRvn, filterRvnText, rcView, tvNote);
    }
    // Converts the failed numeric ID into its package:type/entry name, so the exception message
    // says which of the 19 views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
