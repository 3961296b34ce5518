/*
 * Binds R.layout.fragment_stock_market, whose root is a LinearLayout, to a button and a
 * RecyclerView. Both inflate overloads end in bind, which looks up the two IDs in order and throws
 * on the first one missing. Nothing here sets an adapter or layout manager on the list.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentStockMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyStocks;

  @NonNull
  public final RecyclerView rcViewStocks;

  /**
   * Private, so an instance only comes from bind after both views were found.
   */
  private FragmentStockMarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnMyStocks, @NonNull RecyclerView rcViewStocks) {
    this.rootView = rootView;
    this.btnMyStocks = btnMyStocks;
    this.rcViewStocks = rcViewStocks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's own layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout itself; it is added to parent
    // afterwards only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_stock_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_my_stocks;
      Button btnMyStocks = rootView.findViewById(id);
      if (btnMyStocks == null) {
        break missingId;
      }

      id = R.id.rc_view_stocks;
      RecyclerView rcViewStocks = rootView.findViewById(id);
      if (rcViewStocks == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws a ClassCastException after
      // both lookups succeed.
      return new FragmentStockMarketBinding((LinearLayout) rootView, btnMyStocks, rcViewStocks);
    }
    // Converts the ID to its package:id/entry name before throwing, so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
