/*
 * Turns the cryptocurrency_item_template layout into an object that holds its card root and six
 * child views, each found once by ID so callers can set text and images without repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind, which resolves the IDs in a
 * fixed order and is the only code that creates instances. A missing view stops binding with a
 * NullPointerException that names that ID's resource.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class CryptocurrencyItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView imCryptoLogo;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all six views already checked to be non-null.
   */
  private CryptocurrencyItemTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imArrow, @NonNull ImageView imCryptoLogo, @NonNull TextView tvDiff,
      @NonNull TextView tvPrice, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imArrow = imArrow;
    this.imCryptoLogo = imCryptoLogo;
    this.tvDiff = tvDiff;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptocurrencyItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptocurrencyItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the card. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.cryptocurrency_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptocurrencyItemTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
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

      id = R.id.tv_diff;
      TextView tvDiff = rootView.findViewById(id);
      if (tvDiff == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and a root that is not a
      // MaterialCardView fails here with ClassCastException.
      return new CryptocurrencyItemTemplateBinding((MaterialCardView) rootView, imArrow,
          imCryptoLogo, tvDiff, tvPrice, tvSubtitle, tvTitle);
    }
    // Example: if tv_price and tv_title are both absent, the lookups stop at tv_price, so only
    // that name, in package:type/entry form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
