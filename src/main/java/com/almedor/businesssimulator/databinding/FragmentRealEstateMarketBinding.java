/*
 * Gives typed access to the fragment_real_estate_market layout: a Button, the rcViewOffers
 * RecyclerView and two TextViews. An instance comes either from inflate, which creates the tree
 * and may add it to a parent, or from bind on an existing tree whose root is a LinearLayout. All
 * four children are required, and the first missing one aborts binding with an exception.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentRealEstateMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyProperty;

  @NonNull
  public final RecyclerView rcViewOffers;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoOffers;

  private FragmentRealEstateMarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnMyProperty, @NonNull RecyclerView rcViewOffers, @NonNull TextView tvMessage, @NonNull TextView tvNoOffers) {
    this.rootView = rootView;
    this.btnMyProperty = btnMyProperty;
    this.rcViewOffers = rcViewOffers;
    this.tvMessage = tvMessage;
    this.tvNoOffers = tvNoOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is still used by the inflater to build layout params for the root, while
    // false keeps it from adding the view; the addView below does that instead.
    View root = inflater.inflate(R.layout.fragment_real_estate_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_my_property;
      Button btnMyProperty = rootView.findViewById(id);
      if (btnMyProperty == null) {
        break missingId;
      }

      // Example: if the layout has no rc_view_offers, the search stops here with id set to
      // R.id.rc_view_offers, and tv_message and tv_no_offers are never looked up.
      id = R.id.rc_view_offers;
      RecyclerView rcViewOffers = rootView.findViewById(id);
      if (rcViewOffers == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_offers;
      TextView tvNoOffers = rootView.findViewById(id);
      if (tvNoOffers == null) {
        break missingId;
      }

      return new FragmentRealEstateMarketBinding((LinearLayout) rootView, btnMyProperty, rcViewOffers, tvMessage, tvNoOffers);
    }
    // The name is resolved only on failure, so the message shows a readable ID rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
