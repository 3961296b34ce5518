/*
 * Binds the fragment_auto_service_showroom layout: a FrameLayout root with fourteen child views,
 * including a horizontal filter strip with three MaterialCardView filters and their TextViews, a
 * loading wrapper with a ProgressBar, a content wrapper and a RecyclerView. inflate builds the
 * tree from the layout resource and passes it to bind. bind resolves the IDs in a fixed order
 * under the root and creates the object only when all fourteen are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. bind sets no visibility, text or listeners, so
 * the views keep the state the layout gave them.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentAutoServiceShowroomBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView autoserviceFilterWrapper;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout contentWrapper;

  /**
   * Each filter card is held separately from its TextView, so a caller can change the card and its
   * label independently.
   */
  @NonNull
  public final MaterialCardView filterAll;

  @NonNull
  public final TextView filterAllText;

  @NonNull
  public final MaterialCardView filterInWork;

  @NonNull
  public final TextView filterInWorkText;

  @NonNull
  public final MaterialCardView filterPending;

  @NonNull
  public final TextView filterPendingText;

  /**
   * The loading wrapper and progressBar are bound alongside contentWrapper and rcView, and all of
   * them stay reachable however the layout shows them.
   */
  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so all fourteen references are set only from bind after each has been checked to be
   * non-null.
   */
  private FragmentAutoServiceShowroomBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView autoserviceFilterWrapper, @NonNull ImageButton btnBack,
      @NonNull LinearLayout contentWrapper, @NonNull MaterialCardView filterAll,
      @NonNull TextView filterAllText, @NonNull MaterialCardView filterInWork,
      @NonNull TextView filterInWorkText, @NonNull MaterialCardView filterPending,
      @NonNull TextView filterPendingText, @NonNull LinearLayout loadingWrapper,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcView,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.autoserviceFilterWrapper = autoserviceFilterWrapper;
    this.btnBack = btnBack;
    this.contentWrapper = contentWrapper;
    this.filterAll = filterAll;
    this.filterAllText = filterAllText;
    this.filterInWork = filterInWork;
    this.filterInWorkText = filterInWorkText;
    this.filterPending = filterPending;
    this.filterPendingText = filterPendingText;
    this.loadingWrapper = loadingWrapper;
    this.progressBar = progressBar;
    this.rcView = rcView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoServiceShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoServiceShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout itself rather than the parent, so bind gets the
    // expected root type.
    View root = inflater.inflate(R.layout.fragment_auto_service_showroom, parent, false);
    // This needs a non-null parent, because addView is called on it after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoServiceShowroomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The filter strip is looked up first, so a layout with none of these IDs is reported by
      // autoservice_filter_wrapper.
      id = R.id.autoservice_filter_wrapper;
      HorizontalScrollView autoserviceFilterWrapper = rootView.findViewById(id);
      if (autoserviceFilterWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = rootView.findViewById(id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.filter_all;
      // The result is cast to the declared type, so a view with this ID that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view error.
      MaterialCardView filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_all_text;
      TextView filterAllText = rootView.findViewById(id);
      if (filterAllText == null) {
        break missingId;
      }

      id = R.id.filter_in_work;
      MaterialCardView filterInWork = rootView.findViewById(id);
      if (filterInWork == null) {
        break missingId;
      }

      id = R.id.filter_in_work_text;
      TextView filterInWorkText = rootView.findViewById(id);
      if (filterInWorkText == null) {
        break missingId;
      }

      id = R.id.filter_pending;
      MaterialCardView filterPending = rootView.findViewById(id);
      if (filterPending == null) {
        break missingId;
      }

      id = R.id.filter_pending_text;
      TextView filterPendingText = rootView.findViewById(id);
      if (filterPendingText == null) {
        break missingId;
      }

      id = R.id.loading_wrapper;
      LinearLayout loadingWrapper = rootView.findViewById(id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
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

      // This is reached only when all fourteen lookups are non-null. A root that is not a
      // FrameLayout throws ClassCastException at this cast.
      return new FragmentAutoServiceShowroomBinding((FrameLayout) rootView,
          autoserviceFilterWrapper, btnBack, contentWrapper, filterAll, filterAllText, filterInWork,
          filterInWorkText, filterPending, filterPendingText, loadingWrapper, progressBar, rcView,
          tvHeaderTitle, tvNote);
    }
    // Example: with progress_bar absent, the ten earlier views are found, the lookups stop, and
    // the message names progress_bar, not rc_view or anything after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
