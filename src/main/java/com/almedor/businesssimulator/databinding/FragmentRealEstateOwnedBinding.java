/*
 * Binds the fragment_real_estate_owned layout so that its back ImageButton, the rcViewOwned
 * RecyclerView and the tvEmpty TextView become final fields. inflate produces the tree and
 * forwards its root to bind. bind requires each child in turn and casts the root to LinearLayout.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentRealEstateOwnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView rcViewOwned;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the views as given; the only caller is bind, which has already ruled out null for each
   * of them.
   */
  private FragmentRealEstateOwnedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull RecyclerView rcViewOwned, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcViewOwned = rcViewOwned;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateOwnedBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not part of any hierarchy until getRoot() is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateOwnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_estate_owned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateOwnedBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id naming the absent view; reaching the end of the lookups
    // means every one succeeded, so the return inside the block runs and the exception below is
    // skipped.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rc_view_owned;
      RecyclerView rcViewOwned = rootView.findViewById(id);
      if (rcViewOwned == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a wrong root type is
      // reported as ClassCastException only when no child is missing.
      return new FragmentRealEstateOwnedBinding((LinearLayout) rootView, btnBack, rcViewOwned, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
