/*
 * Binds the crypto market layout, a LinearLayout root with five buttons and a RecyclerView, into
 * public final references. Callers go through inflate or bind, and bind checks the six IDs in
 * order and throws on the first one it cannot find, so a returned binding never holds a null view.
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

public final class FragmentCryptoMarketBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not looked up by ID because it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCheap;

  @NonNull
  public final Button btnExpensive;

  @NonNull
  public final Button btnHighCapitalization;

  @NonNull
  public final Button btnLowCapitalization;

  @NonNull
  public final RecyclerView rcView;

  /**
   * Stores views that bind has already verified; it is private, so construction happens only
   * through bind.
   */
  private FragmentCryptoMarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnCheap, @NonNull Button btnExpensive, @NonNull Button btnHighCapitalization, @NonNull Button btnLowCapitalization, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheap = btnCheap;
    this.btnExpensive = btnExpensive;
    this.btnHighCapitalization = btnHighCapitalization;
    this.btnLowCapitalization = btnLowCapitalization;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView afterwards, because an attaching inflate
    // would return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_crypto_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoMarketBinding bind(@NonNull View rootView) {
    int id;
    // If btn_cheap is absent, the first check passes, id becomes R.id.btn_cheap, and the break
    // sends control to the exception carrying that name.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cheap;
      Button btnCheap = rootView.findViewById(id);
      if (btnCheap == null) {
        break missingId;
      }

      id = R.id.btn_expensive;
      Button btnExpensive = rootView.findViewById(id);
      if (btnExpensive == null) {
        break missingId;
      }

      id = R.id.btn_high_capitalization;
      Button btnHighCapitalization = rootView.findViewById(id);
      if (btnHighCapitalization == null) {
        break missingId;
      }

      id = R.id.btn_low_capitalization;
      Button btnLowCapitalization = rootView.findViewById(id);
      if (btnLowCapitalization == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and any other root type fails here after all the
      // children were found.
      return new FragmentCryptoMarketBinding((LinearLayout) rootView, btnBack, btnCheap, btnExpensive, btnHighCapitalization, btnLowCapitalization, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
