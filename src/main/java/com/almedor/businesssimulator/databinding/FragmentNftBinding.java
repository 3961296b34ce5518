/*
 * Gives typed access to the fragment_nft layout: a back button and two parallel sets of views,
 * each made of a button, a Material card and a text view, with suffixes 1 and 2. Callers get a
 * binding from inflate, which inflates the layout resource, or from bind on an existing root. bind
 * looks up the seven IDs in alphabetical order, so btn_collection1 and btn_collection2 are checked
 * before the cards and text views. Any missing view stops the process and throws with that ID's
 * resource name.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Every instance has all seven views present, because bind is the only path to the private
 * constructor.
 */
public final class FragmentNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCollection1;

  @NonNull
  public final Button btnCollection2;

  /**
   * Each card must be a MaterialCardView in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView collectionCard1;

  @NonNull
  public final MaterialCardView collectionCard2;

  @NonNull
  public final TextView tvCollection1;

  @NonNull
  public final TextView tvCollection2;

  /**
   * Assigns the views directly, in the same order bind passes them.
   */
  private FragmentNftBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnCollection1, @NonNull Button btnCollection2, @NonNull MaterialCardView collectionCard1, @NonNull MaterialCardView collectionCard2, @NonNull TextView tvCollection1, @NonNull TextView tvCollection2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollection1 = btnCollection1;
    this.btnCollection2 = btnCollection2;
    this.collectionCard1 = collectionCard1;
    this.collectionCard2 = collectionCard2;
    this.tvCollection1 = tvCollection1;
    this.tvCollection2 = tvCollection2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout parameters are set here and the
    // flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_nft, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNftBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the exception below reports the right one.
    int id;
    missingId: {
      // If several views are missing, only the first one in this order is reported; with both
      // btn_back and tv_collection2 absent, the message names btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collection1;
      Button btnCollection1 = rootView.findViewById(id);
      if (btnCollection1 == null) {
        break missingId;
      }

      id = R.id.btn_collection2;
      Button btnCollection2 = rootView.findViewById(id);
      if (btnCollection2 == null) {
        break missingId;
      }

      id = R.id.collection_card1;
      MaterialCardView collectionCard1 = rootView.findViewById(id);
      if (collectionCard1 == null) {
        break missingId;
      }

      id = R.id.collection_card2;
      MaterialCardView collectionCard2 = rootView.findViewById(id);
      if (collectionCard2 == null) {
        break missingId;
      }

      id = R.id.tv_collection1;
      TextView tvCollection1 = rootView.findViewById(id);
      if (tvCollection1 == null) {
        break missingId;
      }

      id = R.id.tv_collection2;
      TextView tvCollection2 = rootView.findViewById(id);
      if (tvCollection2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout.
      return new FragmentNftBinding((LinearLayout) rootView, btnBack, btnCollection1, btnCollection2, collectionCard1, collectionCard2, tvCollection1, tvCollection2);
    }
    // Converts the failed ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
