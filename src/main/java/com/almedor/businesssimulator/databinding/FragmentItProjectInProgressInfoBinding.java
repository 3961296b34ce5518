/*
 * Gives typed access to the views of the fragment_it_project_in_progress_info layout: back and
 * drop buttons, an icon and three text views. Callers inflate through inflate, or pass an existing
 * root to bind. bind resolves each ID in turn and throws on the first one that is missing, so any
 * binding that is returned has all six views.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

/**
 * Every instance comes through bind, so callers can use each field without a null check.
 */
public final class FragmentItProjectInProgressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDrop;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final TextView tvProjectCost;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Assigns the views found by bind; the caller has already confirmed each one is present.
   */
  private FragmentItProjectInProgressInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnDrop, @NonNull ImageView imIcon, @NonNull TextView tvProjectCost, @NonNull TextView tvProjectName, @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDrop = btnDrop;
    this.imIcon = imIcon;
    this.tvProjectCost = tvProjectCost;
    this.tvProjectName = tvProjectName;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItProjectInProgressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItProjectInProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters
    // while the flag below decides attachment.
    View root = inflater.inflate(R.layout.fragment_it_project_in_progress_info, parent, false);
    // parent has to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItProjectInProgressInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, and the method throws instead of
    // returning.
    missingId: {
      // Lookups follow alphabetical ID order, so btn_back is reported first if several views are
      // missing.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_drop;
      Button btnDrop = rootView.findViewById(id);
      if (btnDrop == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_project_cost;
      TextView tvProjectCost = rootView.findViewById(id);
      if (tvProjectCost == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentItProjectInProgressInfoBinding((LinearLayout) rootView, btnBack, btnDrop, imIcon, tvProjectCost, tvProjectName, tvTimeLeft);
    }
    // id still holds the ID that failed, and it is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
