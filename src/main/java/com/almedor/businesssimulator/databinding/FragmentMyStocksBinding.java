/*
 * Gives typed access to the fragment_my_stocks layout: a back button, a RecyclerView and a text
 * view named for the empty state. inflate inflates the layout and calls bind, which returns a
 * binding only when all three IDs resolve and otherwise throws with the missing ID's name.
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

/**
 * Instances come only from bind, so all three fields are non-null.
 */
public final class FragmentMyStocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, and those still have
   * to be supplied elsewhere.
   */
  @NonNull
  public final RecyclerView rcViewStocks;

  @NonNull
  public final TextView tvNoStocks;

  private FragmentMyStocksBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull RecyclerView rcViewStocks, @NonNull TextView tvNoStocks) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcViewStocks = rcViewStocks;
    this.tvNoStocks = tvNoStocks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent is passed only so that layout
    // parameters can be made.
    View root = inflater.inflate(R.layout.fragment_my_stocks, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStocksBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, and the method throws instead
    // of returning.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rc_view_stocks;
      RecyclerView rcViewStocks = rootView.findViewById(id);
      if (rcViewStocks == null) {
        break missingId;
      }

      id = R.id.tv_no_stocks;
      TextView tvNoStocks = rootView.findViewById(id);
      if (tvNoStocks == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyStocksBinding((LinearLayout) rootView, btnBack, rcViewStocks, tvNoStocks);
    }
    // Gives the readable resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
