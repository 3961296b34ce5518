/*
 * Holds typed references to the views of the fragment_choose_factory_type layout: a back button
 * and two MaterialCardView levels, each with an image, a title text and an open-price text, under
 * a FrameLayout root. inflate builds the tree and hands it to bind. bind looks up the nine views
 * in order and returns the holder only when all exist; any absence ends in a NullPointerException
 * naming that id. Fields are final and public, so callers read views directly and cannot swap
 * them.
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

public final class FragmentChooseFactoryTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView cardLevel1;

  @NonNull
  public final MaterialCardView cardLevel2;

  @NonNull
  public final ImageView imLvl1;

  @NonNull
  public final ImageView imLvl2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvLvl1OpenPrice;

  @NonNull
  public final TextView tvLvl2OpenPrice;

  /**
   * Private, leaving bind as the only path to an instance; arguments arrive already null-checked
   * and typed.
   */
  private FragmentChooseFactoryTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView cardLevel1,
      @NonNull MaterialCardView cardLevel2, @NonNull ImageView imLvl1, @NonNull ImageView imLvl2,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView tvLvl1OpenPrice,
      @NonNull TextView tvLvl2OpenPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardLevel1 = cardLevel1;
    this.cardLevel2 = cardLevel2;
    this.imLvl1 = imLvl1;
    this.imLvl2 = imLvl2;
    this.title = title;
    this.title2 = title2;
    this.tvLvl1OpenPrice = tvLvl1OpenPrice;
    this.tvLvl2OpenPrice = tvLvl2OpenPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFactoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFactoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attach is false so the returned view
    // is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_choose_factory_type, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree holding these ids, so a tree inflated elsewhere can be bound
   * without calling inflate.
   */
  @NonNull
  public static FragmentChooseFactoryTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // MaterialCardView is required here; a plain view with this id fails the typed assignment
      // with ClassCastException.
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

      // The title and title2 ids are also looked up by other bindings in this package; each
      // binding searches only its own rootView, so those lookups do not interfere.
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

      // The cast to FrameLayout is the last check; a root of another type fails here with
      // ClassCastException.
      return new FragmentChooseFactoryTypeBinding((FrameLayout) rootView, btnBack, cardLevel1,
          cardLevel2, imLvl1, imLvl2, title, title2, tvLvl1OpenPrice, tvLvl2OpenPrice);
    }
    // Example: if only tvLvl2OpenPrice is absent, eight lookups succeed, the ninth breaks with id
    // R.id.tvLvl2OpenPrice, and getResourceName renders it as a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
