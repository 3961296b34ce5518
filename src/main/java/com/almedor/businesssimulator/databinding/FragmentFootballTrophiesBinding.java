/*
 * Gives typed, non-null access to every view of the football trophies layout: a back button,
 * sixteen LinearLayout wrappers and twelve count TextViews. The wrappers and TextViews are grouped
 * by four tiers named local, minor, major and super. inflate builds the tree from
 * R.layout.fragment_football_trophies and hands its root to bind. bind checks all twenty-nine
 * children in a fixed order before calling the private constructor. Any absent view aborts binding
 * with an exception that names it, so a returned instance always has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentFootballTrophiesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Each tier has four wrappers: bronze, gold, league and silver. Hiding or showing a wrapper is
   * how a caller would act on a whole entry, since each is a plain LinearLayout with no extra
   * behaviour here.
   */
  @NonNull
  public final LinearLayout localBronzeWrapper;

  @NonNull
  public final LinearLayout localGoldWrapper;

  @NonNull
  public final LinearLayout localLeagueWrapper;

  @NonNull
  public final LinearLayout localSilverWrapper;

  @NonNull
  public final LinearLayout majorBronzeWrapper;

  @NonNull
  public final LinearLayout majorGoldWrapper;

  @NonNull
  public final LinearLayout majorLeagueWrapper;

  @NonNull
  public final LinearLayout majorSilverWrapper;

  @NonNull
  public final LinearLayout minorBronzeWrapper;

  @NonNull
  public final LinearLayout minorGoldWrapper;

  @NonNull
  public final LinearLayout minorLeagueWrapper;

  @NonNull
  public final LinearLayout minorSilverWrapper;

  @NonNull
  public final LinearLayout superBronzeWrapper;

  @NonNull
  public final LinearLayout superGoldWrapper;

  @NonNull
  public final LinearLayout superLeagueWrapper;

  @NonNull
  public final LinearLayout superSilverWrapper;

  /**
   * TextViews exist only for bronze, gold and silver in each tier. The league wrappers have no
   * matching TextView field, so code for a league entry can only reach its wrapper through this
   * class.
   */
  @NonNull
  public final TextView tvLocalBronze;

  @NonNull
  public final TextView tvLocalGold;

  @NonNull
  public final TextView tvLocalSilver;

  @NonNull
  public final TextView tvMajorBronze;

  @NonNull
  public final TextView tvMajorGold;

  @NonNull
  public final TextView tvMajorSilver;

  @NonNull
  public final TextView tvMinorBronze;

  @NonNull
  public final TextView tvMinorGold;

  @NonNull
  public final TextView tvMinorSilver;

  @NonNull
  public final TextView tvSuperBronze;

  @NonNull
  public final TextView tvSuperGold;

  @NonNull
  public final TextView tvSuperSilver;

  /**
   * Takes thirty arguments in a fixed order that must match the call in bind. Most are
   * LinearLayout or TextView, so swapping two of the same type would still compile but bind the
   * wrong views.
   */
  private FragmentFootballTrophiesBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull LinearLayout localBronzeWrapper, @NonNull LinearLayout localGoldWrapper, @NonNull LinearLayout localLeagueWrapper, @NonNull LinearLayout localSilverWrapper, @NonNull LinearLayout majorBronzeWrapper, @NonNull LinearLayout majorGoldWrapper, @NonNull LinearLayout majorLeagueWrapper, @NonNull LinearLayout majorSilverWrapper, @NonNull LinearLayout minorBronzeWrapper, @NonNull LinearLayout minorGoldWrapper, @NonNull LinearLayout minorLeagueWrapper, @NonNull LinearLayout minorSilverWrapper, @NonNull LinearLayout superBronzeWrapper, @NonNull LinearLayout superGoldWrapper, @NonNull LinearLayout superLeagueWrapper, @NonNull LinearLayout superSilverWrapper, @NonNull TextView tvLocalBronze, @NonNull TextView tvLocalGold, @NonNull TextView tvLocalSilver, @NonNull TextView tvMajorBronze, @NonNull TextView tvMajorGold, @NonNull TextView tvMajorSilver, @NonNull TextView tvMinorBronze, @NonNull TextView tvMinorGold, @NonNull TextView tvMinorSilver, @NonNull TextView tvSuperBronze, @NonNull TextView tvSuperGold, @NonNull TextView tvSuperSilver) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.localBronzeWrapper = localBronzeWrapper;
    this.localGoldWrapper = localGoldWrapper;
    this.localLeagueWrapper = localLeagueWrapper;
    this.localSilverWrapper = localSilverWrapper;
    this.majorBronzeWrapper = majorBronzeWrapper;
    this.majorGoldWrapper = majorGoldWrapper;
    this.majorLeagueWrapper = majorLeagueWrapper;
    this.majorSilverWrapper = majorSilverWrapper;
    this.minorBronzeWrapper = minorBronzeWrapper;
    this.minorGoldWrapper = minorGoldWrapper;
    this.minorLeagueWrapper = minorLeagueWrapper;
    this.minorSilverWrapper = minorSilverWrapper;
    this.superBronzeWrapper = superBronzeWrapper;
    this.superGoldWrapper = superGoldWrapper;
    this.superLeagueWrapper = superLeagueWrapper;
    this.superSilverWrapper = superSilverWrapper;
    this.tvLocalBronze = tvLocalBronze;
    this.tvLocalGold = tvLocalGold;
    this.tvLocalSilver = tvLocalSilver;
    this.tvMajorBronze = tvMajorBronze;
    this.tvMajorGold = tvMajorGold;
    this.tvMajorSilver = tvMajorSilver;
    this.tvMinorBronze = tvMinorBronze;
    this.tvMinorGold = tvMinorGold;
    this.tvMinorSilver = tvMinorSilver;
    this.tvSuperBronze = tvSuperBronze;
    this.tvSuperGold = tvSuperGold;
    this.tvSuperSilver = tvSuperSilver;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when parent is given: the inflater then uses parent only for layout
    // params, and any attaching happens below.
    View root = inflater.inflate(R.layout.fragment_football_trophies, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and throws
      // NullPointerException, so callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballTrophiesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and survives the labeled block, so the throw below can
    // report exactly which view failed.
    int id;
    // Views are checked in the alphabetical order of their id names: btn_back, then all wrappers,
    // then all tv_ ids. Only the first miss is reported. For example, if both minor_gold_wrapper
    // and tv_local_gold are absent, the loop breaks at minor_gold_wrapper and never reaches the
    // TextView check.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.local_bronze_wrapper;
      LinearLayout localBronzeWrapper = rootView.findViewById(id);
      if (localBronzeWrapper == null) {
        break missingId;
      }

      id = R.id.local_gold_wrapper;
      LinearLayout localGoldWrapper = rootView.findViewById(id);
      if (localGoldWrapper == null) {
        break missingId;
      }

      id = R.id.local_league_wrapper;
      LinearLayout localLeagueWrapper = rootView.findViewById(id);
      if (localLeagueWrapper == null) {
        break missingId;
      }

      id = R.id.local_silver_wrapper;
      LinearLayout localSilverWrapper = rootView.findViewById(id);
      if (localSilverWrapper == null) {
        break missingId;
      }

      id = R.id.major_bronze_wrapper;
      LinearLayout majorBronzeWrapper = rootView.findViewById(id);
      if (majorBronzeWrapper == null) {
        break missingId;
      }

      id = R.id.major_gold_wrapper;
      LinearLayout majorGoldWrapper = rootView.findViewById(id);
      if (majorGoldWrapper == null) {
        break missingId;
      }

      id = R.id.major_league_wrapper;
      LinearLayout majorLeagueWrapper = rootView.findViewById(id);
      if (majorLeagueWrapper == null) {
        break missingId;
      }

      id = R.id.major_silver_wrapper;
      LinearLayout majorSilverWrapper = rootView.findViewById(id);
      if (majorSilverWrapper == null) {
        break missingId;
      }

      id = R.id.minor_bronze_wrapper;
      LinearLayout minorBronzeWrapper = rootView.findViewById(id);
      if (minorBronzeWrapper == null) {
        break missingId;
      }

      id = R.id.minor_gold_wrapper;
      LinearLayout minorGoldWrapper = rootView.findViewById(id);
      if (minorGoldWrapper == null) {
        break missingId;
      }

      id = R.id.minor_league_wrapper;
      LinearLayout minorLeagueWrapper = rootView.findViewById(id);
      if (minorLeagueWrapper == null) {
        break missingId;
      }

      id = R.id.minor_silver_wrapper;
      LinearLayout minorSilverWrapper = rootView.findViewById(id);
      if (minorSilverWrapper == null) {
        break missingId;
      }

      id = R.id.super_bronze_wrapper;
      LinearLayout superBronzeWrapper = rootView.findViewById(id);
      if (superBronzeWrapper == null) {
        break missingId;
      }

      id = R.id.super_gold_wrapper;
      LinearLayout superGoldWrapper = rootView.findViewById(id);
      if (superGoldWrapper == null) {
        break missingId;
      }

      id = R.id.super_league_wrapper;
      LinearLayout superLeagueWrapper = rootView.findViewById(id);
      if (superLeagueWrapper == null) {
        break missingId;
      }

      id = R.id.super_silver_wrapper;
      LinearLayout superSilverWrapper = rootView.findViewById(id);
      if (superSilverWrapper == null) {
        break missingId;
      }

      // The count TextViews are looked up only after every wrapper was found. A layout change that
      // drops a wrapper therefore hides any later TextView problem until the wrapper is restored.
      id = R.id.tv_local_bronze;
      TextView tvLocalBronze = rootView.findViewById(id);
      if (tvLocalBronze == null) {
        break missingId;
      }

      id = R.id.tv_local_gold;
      TextView tvLocalGold = rootView.findViewById(id);
      if (tvLocalGold == null) {
        break missingId;
      }

      id = R.id.tv_local_silver;
      TextView tvLocalSilver = rootView.findViewById(id);
      if (tvLocalSilver == null) {
        break missingId;
      }

      id = R.id.tv_major_bronze;
      TextView tvMajorBronze = rootView.findViewById(id);
      if (tvMajorBronze == null) {
        break missingId;
      }

      id = R.id.tv_major_gold;
      TextView tvMajorGold = rootView.findViewById(id);
      if (tvMajorGold == null) {
        break missingId;
      }

      id = R.id.tv_major_silver;
      TextView tvMajorSilver = rootView.findViewById(id);
      if (tvMajorSilver == null) {
        break missingId;
      }

      id = R.id.tv_minor_bronze;
      TextView tvMinorBronze = rootView.findViewById(id);
      if (tvMinorBronze == null) {
        break missingId;
      }

      id = R.id.tv_minor_gold;
      TextView tvMinorGold = rootView.findViewById(id);
      if (tvMinorGold == null) {
        break missingId;
      }

      id = R.id.tv_minor_silver;
      TextView tvMinorSilver = rootView.findViewById(id);
      if (tvMinorSilver == null) {
        break missingId;
      }

      id = R.id.tv_super_bronze;
      TextView tvSuperBronze = rootView.findViewById(id);
      if (tvSuperBronze == null) {
        break missingId;
      }

      id = R.id.tv_super_gold;
      TextView tvSuperGold = rootView.findViewById(id);
      if (tvSuperGold == null) {
        break missingId;
      }

      id = R.id.tv_super_silver;
      TextView tvSuperSilver = rootView.findViewById(id);
      if (tvSuperSilver == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other view type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentFootballTrophiesBinding((NestedScrollView) rootView, btnBack, localBronzeWrapper, localGoldWrapper, localLeagueWrapper, localSilverWrapper, majorBronzeWrapper, majorGoldWrapper, majorLeagueWrapper, majorSilverWrapper, minorBronzeWrapper, minorGoldWrapper, minorLeagueWrapper, minorSilverWrapper, superBronzeWrapper, superGoldWrapper, superLeagueWrapper, superSilverWrapper, tvLocalBronze, tvLocalGold, tvLocalSilver, tvMajorBronze, tvMajorGold, tvMajorSilver, tvMinorBronze, tvMinorGold, tvMinorSilver, tvSuperBronze, tvSuperGold, tvSuperSilver);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind need no try
    // block, and a broken layout fails at bind time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
