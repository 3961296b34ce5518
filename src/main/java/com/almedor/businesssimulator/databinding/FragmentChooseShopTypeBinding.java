/*
 * Holds typed references to the views of the fragment_choose_shop_type layout: a back button and
 * three MaterialCardView levels, each with an image, a title text and an open-price text, under a
 * FrameLayout root. inflate builds the tree and hands it to bind. bind looks up all thirteen views
 * in a fixed order: back button, then cards, images, titles and prices by level. It builds the
 * holder only if every one is present. The first absent id stops the search and is reported in a
 * NullPointerException. All fields are final, so a holder stays tied to the tree it was bound to.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentChooseShopTypeBinding implements ViewBinding {
  /**
   * Same object passed to bind, typed as FrameLayout; getRoot returns it so the caller can add or
   * return the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView cardLevel1;

  @NonNull
  public final MaterialCardView cardLevel2;

  @NonNull
  public final MaterialCardView cardLevel3;

  @NonNull
  public final ImageView imLvl1;

  @NonNull
  public final ImageView imLvl2;

  @NonNull
  public final ImageView imLvl3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvLvl1OpenPrice;

  @NonNull
  public final TextView tvLvl2OpenPrice;

  @NonNull
  public final TextView tvLvl3OpenPrice;

  /**
   * Only bind calls this, so every argument is a view already found under the root and checked
   * against null.
   */
  private FragmentChooseShopTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView cardLevel1,
      @NonNull MaterialCardView cardLevel2, @NonNull MaterialCardView cardLevel3,
      @NonNull ImageView imLvl1, @NonNull ImageView imLvl2, @NonNull ImageView imLvl3,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView tvLvl1OpenPrice, @NonNull TextView tvLvl2OpenPrice,
      @NonNull TextView tvLvl3OpenPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardLevel1 = cardLevel1;
    this.cardLevel2 = cardLevel2;
    this.cardLevel3 = cardLevel3;
    this.imLvl1 = imLvl1;
    this.imLvl2 = imLvl2;
    this.imLvl3 = imLvl3;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.tvLvl1OpenPrice = tvLvl1OpenPrice;
    this.tvLvl2OpenPrice = tvLvl2OpenPrice;
    this.tvLvl3OpenPrice = tvLvl3OpenPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's own layout_ attributes are not applied until some
   * container adds it.
   */
  @NonNull
  public static FragmentChooseShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseShopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the FrameLayout root is what bind receives; with attachToParent true,
    // the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseShopTypeBinding bind(@NonNull View rootView) {
    // Carries the id of the failed lookup out of the labeled block for the error message.
    int id;
    // Lookups stop at the first null, so later ids are never checked once one is absent.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardLevel1;
      MaterialCardView cardLevel1 = rootView.findViewById(id);
      if (cardLevel1 == null) {
        break missingId;
      }

      id = R.id.cardLevel2;
      MaterialCardView cardLevel2 = rootView.findViewById(id);
      if (cardLevel2 == null) {
        break missingId;
      }

      // The third card lookup is this binding's extra step over a two-level layout; its absence
      // ends binding before any image or title is checked.
      id = R.id.cardLevel3;
      MaterialCardView cardLevel3 = rootView.findViewById(id);
      if (cardLevel3 == null) {
        break missingId;
      }

      id = R.id.imLvl1;
      ImageView imLvl1 = rootView.findViewById(id);
      if (imLvl1 == null) {
        break missingId;
      }

      id = R.id.imLvl2;
      ImageView imLvl2 = rootView.findViewById(id);
      if (imLvl2 == null) {
        break missingId;
      }

      id = R.id.imLvl3;
      ImageView imLvl3 = rootView.findViewById(id);
      if (imLvl3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tvLvl1OpenPrice;
      TextView tvLvl1OpenPrice = rootView.findViewById(id);
      if (tvLvl1OpenPrice == null) {
        break missingId;
      }

      id = R.id.tvLvl2OpenPrice;
      TextView tvLvl2OpenPrice = rootView.findViewById(id);
      if (tvLvl2OpenPrice == null) {
        break missingId;
      }

      id = R.id.tvLvl3OpenPrice;
      TextView tvLvl3OpenPrice = rootView.findViewById(id);
      if (tvLvl3OpenPrice == null) {
        break missingId;
      }

      // All thirteen lookups have passed here; only the root cast to FrameLayout can still fail,
      // with ClassCastException.
      return new FragmentChooseShopTypeBinding((FrameLayout) rootView, btnBack, cardLevel1,
          cardLevel2, cardLevel3, imLvl1, imLvl2, imLvl3, title, title2, title3, tvLvl1OpenPrice,
          tvLvl2OpenPrice, tvLvl3OpenPrice);
    }
    // Example: if cardLevel3 and imLvl3 are absent, btn_back and the first two cards are found,
    // the fourth lookup breaks with id R.id.cardLevel3, and only cardLevel3 is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
