/*
 * Holds direct references to the views of the football transfers layout that other code needs, so
 * callers read them as fields instead of searching the view tree each time. Either inflate method
 * builds the tree from R.layout.fragment_football_transfers and passes its root to bind. bind
 * looks up each required child by id and stops at the first one it cannot find. Only when all
 * eleven lookups succeed does the private constructor run, so an instance never holds a null view
 * field.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentFootballTransfersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The four filter cards and the four TextViews below pair up only by name. Nothing in this class
   * links a card to its label, so any pairing is left to the calling code.
   */
  @NonNull
  public final MaterialCardView filterHighestPrice;

  @NonNull
  public final MaterialCardView filterHighestRating;

  @NonNull
  public final MaterialCardView filterLowestPrice;

  @NonNull
  public final MaterialCardView filterLowestRating;

  @NonNull
  public final TextView highestPriceText;

  @NonNull
  public final TextView highestRatingText;

  @NonNull
  public final TextView lowestPriceText;

  @NonNull
  public final TextView lowestRatingText;

  /**
   * Looked up under R.id.rcView, written in camel case unlike the underscored ids of the other
   * fields; renaming either side breaks the lookup.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvBalance;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private FragmentFootballTransfersBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView filterHighestPrice, @NonNull MaterialCardView filterHighestRating, @NonNull MaterialCardView filterLowestPrice, @NonNull MaterialCardView filterLowestRating, @NonNull TextView highestPriceText, @NonNull TextView highestRatingText, @NonNull TextView lowestPriceText, @NonNull TextView lowestRatingText, @NonNull RecyclerView rcView, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.filterHighestPrice = filterHighestPrice;
    this.filterHighestRating = filterHighestRating;
    this.filterLowestPrice = filterLowestPrice;
    this.filterLowestRating = filterLowestRating;
    this.highestPriceText = highestPriceText;
    this.highestRatingText = highestRatingText;
    this.lowestPriceText = lowestPriceText;
    this.lowestRatingText = lowestRatingText;
    this.rcView = rcView;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_football_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballTransfersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups run in the alphabetical order of the id names, and the first miss jumps past the
    // return to the throw. For example, if btn_back and filter_highest_price are found but
    // filter_highest_rating is not, id still holds R.id.filter_highest_rating and the message
    // names that view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.filter_highest_price;
      MaterialCardView filterHighestPrice = rootView.findViewById(id);
      if (filterHighestPrice == null) {
        break missingId;
      }

      id = R.id.filter_highest_rating;
      MaterialCardView filterHighestRating = rootView.findViewById(id);
      if (filterHighestRating == null) {
        break missingId;
      }

      id = R.id.filter_lowest_price;
      MaterialCardView filterLowestPrice = rootView.findViewById(id);
      if (filterLowestPrice == null) {
        break missingId;
      }

      id = R.id.filter_lowest_rating;
      MaterialCardView filterLowestRating = rootView.findViewById(id);
      if (filterLowestRating == null) {
        break missingId;
      }

      id = R.id.highest_price_text;
      TextView highestPriceText = rootView.findViewById(id);
      if (highestPriceText == null) {
        break missingId;
      }

      id = R.id.highest_rating_text;
      TextView highestRatingText = rootView.findViewById(id);
      if (highestRatingText == null) {
        break missingId;
      }

      id = R.id.lowest_price_text;
      TextView lowestPriceText = rootView.findViewById(id);
      if (lowestPriceText == null) {
        break missingId;
      }

      id = R.id.lowest_rating_text;
      TextView lowestRatingText = rootView.findViewById(id);
      if (lowestRatingText == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast assumes the bound view is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFootballTransfersBinding((FrameLayout) rootView, btnBack, filterHighestPrice, filterHighestRating, filterLowestPrice, filterLowestRating, highestPriceText, highestRatingText, lowestPriceText, lowestRatingText, rcView, tvBalance);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
