/*
 * Binds the fragment_aircraft_shop layout: a FrameLayout root holding an ImageButton, two
 * TextViews and a RecyclerView. inflate creates the tree and passes it to bind. bind checks the
 * four IDs in order under the root and throws a NullPointerException naming the first missing one.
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

public final class FragmentAircraftShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rcViewAircraft;

  @NonNull
  public final TextView tvBalance;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private FragmentAircraftShopBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView headerTitle, @NonNull RecyclerView rcViewAircraft,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerTitle = headerTitle;
    this.rcViewAircraft = rcViewAircraft;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAircraftShopBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and no attachment, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAircraftShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself, and attaching happens below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aircraft_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAircraftShopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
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

      // The IDs here mix styles, with rcViewAircraft and tvBalance next to btn_back. The R.id name
      // must match the layout's ID exactly, or this lookup returns null and binding fails.
      id = R.id.rcViewAircraft;
      RecyclerView rcViewAircraft = rootView.findViewById(id);
      if (rcViewAircraft == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, and a different root
      // type throws ClassCastException.
      return new FragmentAircraftShopBinding((FrameLayout) rootView, btnBack, headerTitle,
          rcViewAircraft, tvBalance);
    }
    // Example: if rcViewAircraft is missing, btn_back and header_title have already been found,
    // and the message names rcViewAircraft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
