/*
 * Gives typed access to the thirteen child views of the fragment_money_clicker layout: three
 * buttons, a Material card, a ProgressBar, a LinearLayout wrapper and seven text views. The two
 * inflate methods inflate that layout resource and pass the root to bind, which looks up each ID
 * in alphabetical order. It returns a binding only when every view is found, so any instance holds
 * views from one tree that are never null. When a view is missing, the exception names the first
 * absent ID rather than listing all of them.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * The constructor is private and bind is its only caller, so a binding always wraps a layout in
 * which every one of these views is present.
 */
public final class FragmentMoneyClickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBoost;

  @NonNull
  public final Button btnLevelUp;

  @NonNull
  public final Button btnMoneyClick;

  /**
   * A Material card view, cast straight from the result of findViewById in bind; a different
   * widget type under card_boost_time_left would fail that cast.
   */
  @NonNull
  public final MaterialCardView cardBoostTimeLeft;

  /**
   * A plain android.widget.ProgressBar; bind does not set its range or progress.
   */
  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final LinearLayout progressWrapper;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBoostTimeLeft;

  @NonNull
  public final TextView tvCurrLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvPayPerClick;

  @NonNull
  public final TextView tvPayPerClickBoosted;

  @NonNull
  public final TextView tvToLevelUp;

  /**
   * Stores the views as bind found them, so the field order matches the order of bind's arguments,
   * not the layout.
   */
  private FragmentMoneyClickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnBoost, @NonNull Button btnLevelUp, @NonNull Button btnMoneyClick, @NonNull MaterialCardView cardBoostTimeLeft, @NonNull ProgressBar levelProgressBar, @NonNull LinearLayout progressWrapper, @NonNull TextView tvBalance, @NonNull TextView tvBoostTimeLeft, @NonNull TextView tvCurrLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvPayPerClick, @NonNull TextView tvPayPerClickBoosted, @NonNull TextView tvToLevelUp) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.btnLevelUp = btnLevelUp;
    this.btnMoneyClick = btnMoneyClick;
    this.cardBoostTimeLeft = cardBoostTimeLeft;
    this.levelProgressBar = levelProgressBar;
    this.progressWrapper = progressWrapper;
    this.tvBalance = tvBalance;
    this.tvBoostTimeLeft = tvBoostTimeLeft;
    this.tvCurrLevel = tvCurrLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvPayPerClick = tvPayPerClick;
    this.tvPayPerClickBoosted = tvPayPerClickBoosted;
    this.tvToLevelUp = tvToLevelUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyClickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps only the layout parameters the inflater can make
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyClickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attachment happens separately below so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_money_clicker, parent, false);
    // Calling with true and a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyClickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    // Each null check breaks out of this labeled block; reaching its end means a view was absent.
    missingId: {
      // findViewById also searches nested descendants, so these views do not have to be direct
      // children of the root.
      id = R.id.btn_boost;
      Button btnBoost = rootView.findViewById(id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.btn_level_up;
      Button btnLevelUp = rootView.findViewById(id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.btn_money_click;
      Button btnMoneyClick = rootView.findViewById(id);
      if (btnMoneyClick == null) {
        break missingId;
      }

      id = R.id.card_boost_time_left;
      MaterialCardView cardBoostTimeLeft = rootView.findViewById(id);
      if (cardBoostTimeLeft == null) {
        break missingId;
      }

      id = R.id.level_progress_bar;
      ProgressBar levelProgressBar = rootView.findViewById(id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      LinearLayout progressWrapper = rootView.findViewById(id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_boost_time_left;
      TextView tvBoostTimeLeft = rootView.findViewById(id);
      if (tvBoostTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_curr_level;
      TextView tvCurrLevel = rootView.findViewById(id);
      if (tvCurrLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = rootView.findViewById(id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_pay_per_click;
      TextView tvPayPerClick = rootView.findViewById(id);
      if (tvPayPerClick == null) {
        break missingId;
      }

      id = R.id.tv_pay_per_click_boosted;
      TextView tvPayPerClickBoosted = rootView.findViewById(id);
      if (tvPayPerClickBoosted == null) {
        break missingId;
      }

      id = R.id.tv_to_level_up;
      TextView tvToLevelUp = rootView.findViewById(id);
      if (tvToLevelUp == null) {
        break missingId;
      }

      // All thirteen views were found; the cast assumes the root of the layout is a LinearLayout.
      return new FragmentMoneyClickerBinding((LinearLayout) rootView, btnBoost, btnLevelUp, btnMoneyClick, cardBoostTimeLeft, levelProgressBar, progressWrapper, tvBalance, tvBoostTimeLeft, tvCurrLevel, tvNextLevel, tvPayPerClick, tvPayPerClickBoosted, tvToLevelUp);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
