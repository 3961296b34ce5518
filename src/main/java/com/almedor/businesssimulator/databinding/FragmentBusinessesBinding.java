/*
 * Binds the fragment_businesses layout, a LinearLayout with mergers and open-business buttons, a
 * RecyclerView, and balance and no-businesses TextViews, to typed public fields. inflate builds
 * the tree from the layout and passes it to bind; bind finds each child, throws if one is missing,
 * and otherwise constructs the binding, whose getRoot is the tree to display.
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

public final class FragmentBusinessesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMergers;

  @NonNull
  public final Button btnOpenBusiness;

  @NonNull
  public final RecyclerView rcBusinesses;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNoBusinesses;

  private FragmentBusinessesBinding(@NonNull LinearLayout rootView, @NonNull Button btnMergers, @NonNull Button btnOpenBusiness, @NonNull RecyclerView rcBusinesses, @NonNull TextView tvBalance, @NonNull TextView tvNoBusinesses) {
    this.rootView = rootView;
    this.btnMergers = btnMergers;
    this.btnOpenBusiness = btnOpenBusiness;
    this.rcBusinesses = rcBusinesses;
    this.tvBalance = tvBalance;
    this.tvNoBusinesses = tvNoBusinesses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller must add the result's root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_businesses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null, leaving id set to that view's id;
      // with btn_mergers present but btn_open_business absent, only two searches run before the
      // throw.
      id = R.id.btn_mergers;
      Button btnMergers = rootView.findViewById(id);
      if (btnMergers == null) {
        break missingId;
      }

      id = R.id.btn_open_business;
      Button btnOpenBusiness = rootView.findViewById(id);
      if (btnOpenBusiness == null) {
        break missingId;
      }

      id = R.id.rc_businesses;
      RecyclerView rcBusinesses = rootView.findViewById(id);
      if (rcBusinesses == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_no_businesses;
      TextView tvNoBusinesses = rootView.findViewById(id);
      if (tvNoBusinesses == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentBusinessesBinding((LinearLayout) rootView, btnMergers, btnOpenBusiness, rcBusinesses, tvBalance, tvNoBusinesses);
    }
    // The resource name replaces the bare integer in the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
