/*
 * Gives typed access to the views of the nft_item_template layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout unattached and pass its root to bind, the only path to
 * the private constructor, so every instance holds a root and four children that were all found.
 * bind searches by id in a fixed order and throws on the first one missing.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class NftItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCryptoLogo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout priceWrapper;

  @NonNull
  public final TextView tvPrice;

  private NftItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCryptoLogo, @NonNull ImageView imageView, @NonNull LinearLayout priceWrapper, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imCryptoLogo = imCryptoLogo;
    this.imageView = imageView;
    this.priceWrapper = priceWrapper;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while the add is done by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nft_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; e.g. without
    // price_wrapper the first two lookups pass and the message names price_wrapper.
    missingId: {
      id = R.id.im_crypto_logo;
      ImageView imCryptoLogo = rootView.findViewById(id);
      if (imCryptoLogo == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      LinearLayout priceWrapper = rootView.findViewById(id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new NftItemTemplateBinding((LinearLayout) rootView, imCryptoLogo, imageView, priceWrapper, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
