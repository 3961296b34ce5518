/*
 * Binds the crypto buy/sell screen layout, a LinearLayout root with sixteen required child views
 * that include buttons, an amount EditText, images, a ScrollView, a balance wrapper and several
 * TextViews. Instances come only from bind, called either directly on an existing view or through
 * the inflate overloads, which first inflate fragment_crypto_buy_sell. bind checks the IDs in
 * declaration order and stops at the first one not found, so every field of a returned instance is
 * non-null.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentCryptoBuySellBinding implements ViewBinding {
  /**
   * This is the layout's root view itself, returned by getRoot; it stays private, and its children
   * are exposed as the public fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceWrapper;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnMax;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView imCryptoLogo;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has checked every view; the arguments are
   * stored as given.
   */
  private FragmentCryptoBuySellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceWrapper, @NonNull Button btnBack, @NonNull Button btnBuy, @NonNull Button btnMax, @NonNull EditText edNumber, @NonNull ImageView imArrow, @NonNull ImageView imCryptoLogo, @NonNull ScrollView sv, @NonNull TextView tvAvailable, @NonNull TextView tvBalance, @NonNull TextView tvDiff, @NonNull TextView tvPageTitle, @NonNull TextView tvPrice, @NonNull TextView tvSubtitle, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.balanceWrapper = balanceWrapper;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnMax = btnMax;
    this.edNumber = edNumber;
    this.imArrow = imArrow;
    this.imCryptoLogo = imCryptoLogo;
    this.sv = sv;
    this.tvAvailable = tvAvailable;
    this.tvBalance = tvBalance;
    this.tvDiff = tvDiff;
    this.tvPageTitle = tvPageTitle;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root view without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still builds layout params from parent
    // when parent is non-null. The addView below then attaches the root only if asked, and it
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crypto_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoBuySellBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can read the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; a null result for any of the sixteen
      // IDs jumps to the exception below.
      id = R.id.balance_wrapper;
      LinearLayout balanceWrapper = rootView.findViewById(id);
      if (balanceWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_max;
      Button btnMax = rootView.findViewById(id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = rootView.findViewById(id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.im_arrow;
      ImageView imArrow = rootView.findViewById(id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.im_crypto_logo;
      ImageView imCryptoLogo = rootView.findViewById(id);
      if (imCryptoLogo == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_diff;
      TextView tvDiff = rootView.findViewById(id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new FragmentCryptoBuySellBinding((LinearLayout) rootView, balanceWrapper, btnBack, btnBuy, btnMax, edNumber, imArrow, imCryptoLogo, sv, tvAvailable, tvBalance, tvDiff, tvPageTitle, tvPrice, tvSubtitle, tvSummary, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_max yields a message
    // ending in id/btn_max. The local variable can share the label's name because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
