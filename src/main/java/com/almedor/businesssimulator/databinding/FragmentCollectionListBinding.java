/*
 * Holds typed references to the list screen's RecyclerView and note TextView inside a FrameLayout
 * root. Callers get an instance only through inflate or bind, and both end in bind, which either
 * resolves every required view or fails on the first missing ID.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentCollectionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcItems;

  @NonNull
  public final TextView tvNote;

  private FragmentCollectionListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcItems, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.rcItems = rcItems;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then attaches manually
    // below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup and leaves id set to that view's ID; for
    // example, a missing tv_note is reported as tv_note even though rc_items was found.
    missingId: {
      id = R.id.rc_items;
      RecyclerView rcItems = rootView.findViewById(id);
      if (rcItems == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      return new FragmentCollectionListBinding((FrameLayout) rootView, rcItems, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
