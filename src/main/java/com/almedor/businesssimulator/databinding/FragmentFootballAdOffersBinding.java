/*
 * Wraps the fragment_football_ad_offers layout: a FrameLayout root holding a back ImageButton and
 * a RecyclerView. inflate builds the tree and hands it to bind, which finds both children or
 * throws naming the missing id. getRoot returns the FrameLayout.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentFootballAdOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The only list view here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rcView;

  private FragmentFootballAdOffersBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballAdOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params unless attachToParent is true, in which case it must
   * be non-null.
   */
  @NonNull
  public static FragmentFootballAdOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_football_ad_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballAdOffersBinding bind(@NonNull View rootView) {
    int id;
    // btn_back is checked before rcView, so if both are absent the error names btn_back.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      // Casts to FrameLayout; any other root type throws ClassCastException after both children
      // were found.
      return new FragmentFootballAdOffersBinding((FrameLayout) rootView, btnBack, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
