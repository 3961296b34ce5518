/*
 * Finds the thirteen views of the fragment_fb_championship_accept layout by id and holds them in
 * public final fields, with the NestedScrollView root kept behind getRoot. The inflate methods
 * build the layout and hand its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind checks each id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so any binding it returns has all fields non-null.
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

public final class FragmentFbChampionshipAcceptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView tvParticipantsRating;

  @NonNull
  public final TextView tvPrizeFund;

  /**
   * The six distribution fields are separate TextViews, not an array; bind looks them up in order
   * 1 to 6, so a gap reports the lowest missing number.
   */
  @NonNull
  public final TextView tvPrizeFundDistribution1;

  @NonNull
  public final TextView tvPrizeFundDistribution2;

  @NonNull
  public final TextView tvPrizeFundDistribution3;

  @NonNull
  public final TextView tvPrizeFundDistribution4;

  @NonNull
  public final TextView tvPrizeFundDistribution5;

  @NonNull
  public final TextView tvPrizeFundDistribution6;

  @NonNull
  public final TextView tvRatingForParticipation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so nothing here is
   * checked again.
   */
  private FragmentFbChampionshipAcceptBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnStart, @NonNull ImageView im,
      @NonNull TextView tvParticipantsRating, @NonNull TextView tvPrizeFund,
      @NonNull TextView tvPrizeFundDistribution1, @NonNull TextView tvPrizeFundDistribution2,
      @NonNull TextView tvPrizeFundDistribution3, @NonNull TextView tvPrizeFundDistribution4,
      @NonNull TextView tvPrizeFundDistribution5, @NonNull TextView tvPrizeFundDistribution6,
      @NonNull TextView tvRatingForParticipation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.im = im;
    this.tvParticipantsRating = tvParticipantsRating;
    this.tvPrizeFund = tvPrizeFund;
    this.tvPrizeFundDistribution1 = tvPrizeFundDistribution1;
    this.tvPrizeFundDistribution2 = tvPrizeFundDistribution2;
    this.tvPrizeFundDistribution3 = tvPrizeFundDistribution3;
    this.tvPrizeFundDistribution4 = tvPrizeFundDistribution4;
    this.tvPrizeFundDistribution5 = tvPrizeFundDistribution5;
    this.tvPrizeFundDistribution6 = tvPrizeFundDistribution6;
    this.tvRatingForParticipation = tvRatingForParticipation;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object given to bind, already cast to NestedScrollView there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFbChampionshipAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFbChampionshipAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root rather than
    // parent, which is what bind expects; parent, when non-null, only provides layout params at
    // this point.
    View root = inflater.inflate(R.layout.fragment_fb_championship_accept, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView root, or the cast before the constructor throws
   * ClassCastException; the ids may sit anywhere below it, since findViewById searches all
   * descendants.
   */
  @NonNull
  public static FragmentFbChampionshipAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block past the return to the throw, with id still
    // holding the id just tried; e.g. if btn_start is missing, btn_back has already been found and
    // the message names btn_start.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.tv_participants_rating;
      TextView tvParticipantsRating = rootView.findViewById(id);
      if (tvParticipantsRating == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund;
      TextView tvPrizeFund = rootView.findViewById(id);
      if (tvPrizeFund == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund_distribution_1;
      TextView tvPrizeFundDistribution1 = rootView.findViewById(id);
      if (tvPrizeFundDistribution1 == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund_distribution_2;
      TextView tvPrizeFundDistribution2 = rootView.findViewById(id);
      if (tvPrizeFundDistribution2 == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund_distribution_3;
      TextView tvPrizeFundDistribution3 = rootView.findViewById(id);
      if (tvPrizeFundDistribution3 == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund_distribution_4;
      TextView tvPrizeFundDistribution4 = rootView.findViewById(id);
      if (tvPrizeFundDistribution4 == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund_distribution_5;
      TextView tvPrizeFundDistribution5 = rootView.findViewById(id);
      if (tvPrizeFundDistribution5 == null) {
        break missingId;
      }

      id = R.id.tv_prize_fund_distribution_6;
      TextView tvPrizeFundDistribution6 = rootView.findViewById(id);
      if (tvPrizeFundDistribution6 == null) {
        break missingId;
      }

      id = R.id.tv_rating_for_participation;
      TextView tvRatingForParticipation = rootView.findViewById(id);
      if (tvRatingForParticipation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFbChampionshipAcceptBinding((NestedScrollView) rootView, btnBack, btnStart,
          im, tvParticipantsRating, tvPrizeFund, tvPrizeFundDistribution1, tvPrizeFundDistribution2,
          tvPrizeFundDistribution3, tvPrizeFundDistribution4, tvPrizeFundDistribution5,
          tvPrizeFundDistribution6, tvRatingForParticipation, tvTitle);
    }
    // getResourceName resolves the int id to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
