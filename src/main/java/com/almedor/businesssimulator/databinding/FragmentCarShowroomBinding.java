/*
 * Holds typed references to the views of the fragment_car_showroom layout: a back button, a header
 * title, a RecyclerView for cars and a balance text under a FrameLayout root. inflate builds the
 * tree and passes it to bind. bind finds each of the four views by id, fails on the first one
 * absent, and builds the immutable holder whose getRoot returns that FrameLayout.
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

import com.almedor.businesssimulator.R;

public final class FragmentCarShowroomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rcViewCars;

  @NonNull
  public final TextView tvBalance;

  private FragmentCarShowroomBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView headerTitle, @NonNull RecyclerView rcViewCars, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerTitle = headerTitle;
    this.rcViewCars = rcViewCars;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the FrameLayout root is returned; when attachToParent is true it
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_showroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarShowroomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order inside this labeled block; any null breaks to the throw after it,
    // leaving id set to the absent view's id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Ids here mix styles (btn_back, header_title, rcViewCars, tvBalance), so a renamed id in
      // the layout must match exactly or this lookup breaks.
      id = R.id.rcViewCars;
      RecyclerView rcViewCars = rootView.findViewById(id);
      if (rcViewCars == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a FrameLayout.
      return new FragmentCarShowroomBinding((FrameLayout) rootView, btnBack, headerTitle,
          rcViewCars, tvBalance);
    }
    // Example: with rcViewCars absent, btn_back and header_title are found, the third lookup
    // breaks, and the message names rcViewCars; tvBalance is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
