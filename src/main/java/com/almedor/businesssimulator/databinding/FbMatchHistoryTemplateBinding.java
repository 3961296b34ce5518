/*
 * Binds the fb_match_history_template layout, a MaterialCardView root with three TextViews.
 * inflate creates the tree and passes it to bind. bind finds tv_champ, tv_result and tv_teams in
 * that order under the root, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FbMatchHistoryTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTeams;

  /**
   * Private, so instances exist only after bind has found all three TextViews.
   */
  private FbMatchHistoryTemplateBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvChamp,
      @NonNull TextView tvResult, @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.tvChamp = tvChamp;
    this.tvResult = tvResult;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FbMatchHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbMatchHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself rather than the parent, and any attaching is done by
    // the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fb_match_history_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbMatchHistoryTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_champ;
      TextView tvChamp = rootView.findViewById(id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = rootView.findViewById(id);
      if (tvTeams == null) {
        break missingId;
      }

      // The root is cast only once all three views are found, and a non-card root throws
      // ClassCastException here.
      return new FbMatchHistoryTemplateBinding((MaterialCardView) rootView, tvChamp, tvResult,
          tvTeams);
    }
    // Example: if tv_result is missing, id still holds R.id.tv_result when the block is left, so
    // that name is reported and tv_teams is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
