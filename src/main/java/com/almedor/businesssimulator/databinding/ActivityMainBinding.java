/*
 * Holds direct references to the views of the activity_main layout so callers look each one up
 * once. inflate builds the tree and hands its root to bind, and bind can also wrap a tree the
 * caller already has. A returned binding has every field non-null, because bind throws on the
 * first required id it cannot find.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almedor.businesssimulator.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final FrameLayout flWrapper;

  /**
   * Same object as rootView: bind takes the root itself here rather than looking up an id.
   */
  @NonNull
  public final FrameLayout mainActivityContainer;

  @NonNull
  public final RelativeLayout mainWrapper;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BannerView appodealBannerView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout bottomWrapper,
      @NonNull FrameLayout flWrapper, @NonNull FrameLayout mainActivityContainer,
      @NonNull RelativeLayout mainWrapper) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.bottomNavigation = bottomNavigation;
    this.bottomWrapper = bottomWrapper;
    this.flWrapper = flWrapper;
    this.mainActivityContainer = mainActivityContainer;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the layout's own root is returned, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.appodealBannerView;
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = rootView.findViewById(id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.fl_wrapper;
      FrameLayout flWrapper = rootView.findViewById(id);
      if (flWrapper == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot fail because a view is absent. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout mainActivityContainer = (FrameLayout) rootView;

      id = R.id.main_wrapper;
      RelativeLayout mainWrapper = rootView.findViewById(id);
      if (mainWrapper == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, appodealBannerView, bottomNavigation,
          bottomWrapper, flWrapper, mainActivityContainer, mainWrapper);
    }
    // getResourceName turns the int id into its full resource name, so a missing fl_wrapper is
    // reported by a name ending in id/fl_wrapper rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
