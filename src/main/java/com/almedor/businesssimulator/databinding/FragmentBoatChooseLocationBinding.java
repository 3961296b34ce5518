/*
 * Gives typed access to the fragment_boat_choose_location layout, a linear layout with a back
 * button and a RecyclerView. inflate creates the layout and passes it to bind, which looks up both
 * views by id and throws, naming the missing id, if either is absent.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentBoatChooseLocationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView rcItems;

  private FragmentBoatChooseLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull RecyclerView rcItems) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcItems = rcItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoatChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoatChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards if asked, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_boat_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoatChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first view not found, and id then names it.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rc_items;
      RecyclerView rcItems = rootView.findViewById(id);
      if (rcItems == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new FragmentBoatChooseLocationBinding((LinearLayout) rootView, btnBack, rcItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
