/*
 * Binds the fragment_business_mergers_accept layout, a LinearLayout holding a back ImageButton, a
 * next Button and a RecyclerView, to typed fields. inflate builds the tree and passes it to bind;
 * bind finds the three children by id, throws if any is missing, and otherwise wraps them so
 * callers read the fields and attach getRoot.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentBusinessMergersAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rcBusinesses;

  private FragmentBusinessMergersAcceptBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnNext, @NonNull RecyclerView rcBusinesses) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.rcBusinesses = rcBusinesses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessMergersAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessMergersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_business_mergers_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessMergersAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and btn_back is tried first, so if both it and rc_businesses are
    // missing the message names btn_back: the first null breaks out while id still holds that id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rc_businesses;
      RecyclerView rcBusinesses = rootView.findViewById(id);
      if (rcBusinesses == null) {
        break missingId;
      }

      return new FragmentBusinessMergersAcceptBinding((LinearLayout) rootView, btnBack, btnNext, rcBusinesses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
