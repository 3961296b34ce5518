/*
 * Gives typed, non-null access to the eleven child views of the fragment_owned_football_players
 * layout: a back button, four filter cards, five text views and a RecyclerView, under a
 * FrameLayout root. Both inflate overloads create the tree and hand it to bind, which can also
 * wrap a tree inflated elsewhere. bind checks each id in a fixed order and returns a binding only
 * when all were found; otherwise it throws, naming the first missing id. The class sets no
 * adapter, listener or text on any view, so the filter cards and list do nothing until the owning
 * code wires them up.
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

public final class FragmentOwnedFootballPlayersBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the scrolling roots of the other owned-item layouts, because bind
   * casts this layout's root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView filterHighestPrice;

  @NonNull
  public final MaterialCardView filterHighestRating;

  @NonNull
  public final MaterialCardView filterLowestPrice;

  @NonNull
  public final MaterialCardView filterLowestRating;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView highestPriceText;

  @NonNull
  public final TextView highestRatingText;

  @NonNull
  public final TextView lowestPriceText;

  @NonNull
  public final TextView lowestRatingText;

  /**
   * Only located and typed here; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views that passed
   * their null checks.
   */
  private FragmentOwnedFootballPlayersBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView filterHighestPrice,
      @NonNull MaterialCardView filterHighestRating, @NonNull MaterialCardView filterLowestPrice,
      @NonNull MaterialCardView filterLowestRating, @NonNull TextView headerTitle,
      @NonNull TextView highestPriceText, @NonNull TextView highestRatingText,
      @NonNull TextView lowestPriceText, @NonNull TextView lowestRatingText,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.filterHighestPrice = filterHighestPrice;
    this.filterHighestRating = filterHighestRating;
    this.filterLowestPrice = filterLowestPrice;
    this.filterLowestRating = filterLowestRating;
    this.headerTitle = headerTitle;
    this.highestPriceText = highestPriceText;
    this.highestRatingText = highestRatingText;
    this.lowestPriceText = lowestPriceText;
    this.lowestRatingText = lowestRatingText;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnedFootballPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnedFootballPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which the FrameLayout cast in bind
    // requires; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_owned_football_players, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnedFootballPlayersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in this order, and the first null jumps past the constructor; with several
    // views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its whole subtree, so the id may sit at any depth.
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

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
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

      // This id is looked up as rcView, not in the snake_case form of its siblings, so a layout
      // that renames it to rc_view would fail this check.
      id = R.id.rcView;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentOwnedFootballPlayersBinding((FrameLayout) rootView, btnBack,
          filterHighestPrice, filterHighestRating, filterLowestPrice, filterLowestRating,
          headerTitle, highestPriceText, highestRatingText, lowestPriceText, lowestRatingText,
          rcView);
    }
    // For example, if the four filter cards are found but header_title is not, id still holds
    // header_title, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stops binding at once, so no caller ever holds a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
