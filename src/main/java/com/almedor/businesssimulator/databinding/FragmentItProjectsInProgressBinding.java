/*
 * Keeps references to the five child views of the fragment_it_projects_in_progress layout, whose
 * root is a FrameLayout. inflate builds the layout and hands its root to bind, which looks up each
 * view by ID in order and throws on the first one that is absent, so any instance that gets built
 * has every field set.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentItProjectsInProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnHandAllProjects;

  @NonNull
  public final TextView headerTitle;

  /**
   * Bound as is; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvListIsEmpty;

  private FragmentItProjectsInProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnHandAllProjects,
      @NonNull TextView headerTitle, @NonNull RecyclerView rcView,
      @NonNull TextView tvListIsEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHandAllProjects = btnHandAllProjects;
    this.headerTitle = headerTitle;
    this.rcView = rcView;
    this.tvListIsEmpty = tvListIsEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItProjectsInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root gets LayoutParams from parent, then adds it with
   * addView only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentItProjectsInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_it_projects_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItProjectsInProgressBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the exact ID that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_hand_all_projects;
      Button btnHandAllProjects = rootView.findViewById(id);
      if (btnHandAllProjects == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_list_is_empty;
      TextView tvListIsEmpty = rootView.findViewById(id);
      if (tvListIsEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here even though every lookup passed.
      return new FragmentItProjectsInProgressBinding((FrameLayout) rootView, btnBack,
          btnHandAllProjects, headerTitle, rcView, tvListIsEmpty);
    }
    // Example: if header_title is missing, btn_back and btn_hand_all_projects are found, the break
    // leaves id at R.id.header_title, and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
