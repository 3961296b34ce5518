/*
 * Binds the cryptocurrency layout, a LinearLayout root with a button, an image, a RecyclerView and
 * three TextViews, into public final references. inflate loads fragment_cryptocurrency and defers
 * to bind, which verifies all six children in order and throws, naming the first one missing.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentCryptocurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvCryptoDiff;

  @NonNull
  public final TextView tvCryptoTotalValue;

  @NonNull
  public final TextView tvNoBusiness;

  /**
   * Private; bind is the only caller and passes the views in the order declared here.
   */
  private FragmentCryptocurrencyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy, @NonNull ImageView imArrow, @NonNull RecyclerView rcView, @NonNull TextView tvCryptoDiff, @NonNull TextView tvCryptoTotalValue, @NonNull TextView tvNoBusiness) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imArrow = imArrow;
    this.rcView = rcView;
    this.tvCryptoDiff = tvCryptoDiff;
    this.tvCryptoTotalValue = tvCryptoTotalValue;
    this.tvNoBusiness = tvNoBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptocurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptocurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it to parent afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_cryptocurrency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptocurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; for example, with rc_view missing, btn_buy and im_arrow are
    // found, id becomes R.id.rc_view, and control jumps past the return to the throw.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.im_arrow;
      ImageView imArrow = rootView.findViewById(id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_crypto_diff;
      TextView tvCryptoDiff = rootView.findViewById(id);
      if (tvCryptoDiff == null) {
        break missingId;
      }

      id = R.id.tv_crypto_total_value;
      TextView tvCryptoTotalValue = rootView.findViewById(id);
      if (tvCryptoTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_no_business;
      TextView tvNoBusiness = rootView.findViewById(id);
      if (tvNoBusiness == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast requires the root passed to bind to be
      // a LinearLayout.
      return new FragmentCryptocurrencyBinding((LinearLayout) rootView, btnBuy, imArrow, rcView, tvCryptoDiff, tvCryptoTotalValue, tvNoBusiness);
    }
    // Builds the message from the resource name of the ID that failed, so a returned binding never
    // has a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
