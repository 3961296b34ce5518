/*
 * Finds fifteen views of the fragment_fb_championships layout by id and keeps them in public final
 * fields, with the FrameLayout root returned by getRoot. The four MaterialCardView fields
 * btnLocal, btnMajor, btnMinor and btnSuper sit beside prize and rating TextViews named with the
 * same four words. inflate builds the layout and passes its root to bind. bind looks up each id in
 * turn and either builds the binding with every view found or throws a NullPointerException naming
 * the first missing id.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentFbChampionshipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as MaterialCardView although named btn; the layout view with id btn_local must be a
   * MaterialCardView or a subclass, or the typed assignment in bind throws ClassCastException, and
   * the same holds for the other three btn cards.
   */
  @NonNull
  public final MaterialCardView btnLocal;

  @NonNull
  public final MaterialCardView btnMajor;

  @NonNull
  public final MaterialCardView btnMinor;

  @NonNull
  public final MaterialCardView btnSuper;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView tvLocalPrize;

  @NonNull
  public final TextView tvLocalRating;

  @NonNull
  public final TextView tvMajorPrize;

  @NonNull
  public final TextView tvMajorRating;

  @NonNull
  public final TextView tvMinorPrize;

  @NonNull
  public final TextView tvMinorRating;

  @NonNull
  public final TextView tvSuperPrize;

  @NonNull
  public final TextView tvSuperRating;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private constructor reached only from bind once every view is known to exist; it stores the
   * references without checks.
   */
  private FragmentFbChampionshipsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView btnLocal,
      @NonNull MaterialCardView btnMajor, @NonNull MaterialCardView btnMinor,
      @NonNull MaterialCardView btnSuper, @NonNull TextView headerTitle,
      @NonNull TextView tvLocalPrize, @NonNull TextView tvLocalRating,
      @NonNull TextView tvMajorPrize, @NonNull TextView tvMajorRating,
      @NonNull TextView tvMinorPrize, @NonNull TextView tvMinorRating,
      @NonNull TextView tvSuperPrize, @NonNull TextView tvSuperRating, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLocal = btnLocal;
    this.btnMajor = btnMajor;
    this.btnMinor = btnMinor;
    this.btnSuper = btnSuper;
    this.headerTitle = headerTitle;
    this.tvLocalPrize = tvLocalPrize;
    this.tvLocalRating = tvLocalRating;
    this.tvMajorPrize = tvMajorPrize;
    this.tvMajorRating = tvMajorRating;
    this.tvMinorPrize = tvMinorPrize;
    this.tvMinorRating = tvMinorRating;
    this.tvSuperPrize = tvSuperPrize;
    this.tvSuperRating = tvSuperRating;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * Returns the view passed to bind, cast to FrameLayout there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFbChampionshipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false: nothing is attached and
    // no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFbChampionshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind and its
    // FrameLayout cast require; parent, if given, only sets up layout params.
    View root = inflater.inflate(R.layout.fragment_fb_championships, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the FrameLayout root of this layout, or the final cast throws
   * ClassCastException; the fifteen ids are searched among rootView and all its descendants.
   */
  @NonNull
  public static FragmentFbChampionshipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, with id holding that lookup's id; the
    // order is back button, the four cards, header, then the prize and rating pairs, so e.g. a
    // missing tv_major_prize is reported only if tv_local_rating and everything before it was
    // found.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_local;
      MaterialCardView btnLocal = rootView.findViewById(id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_major;
      MaterialCardView btnMajor = rootView.findViewById(id);
      if (btnMajor == null) {
        break missingId;
      }

      id = R.id.btn_minor;
      MaterialCardView btnMinor = rootView.findViewById(id);
      if (btnMinor == null) {
        break missingId;
      }

      id = R.id.btn_super;
      MaterialCardView btnSuper = rootView.findViewById(id);
      if (btnSuper == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_prize;
      TextView tvLocalPrize = rootView.findViewById(id);
      if (tvLocalPrize == null) {
        break missingId;
      }

      id = R.id.tv_local_rating;
      TextView tvLocalRating = rootView.findViewById(id);
      if (tvLocalRating == null) {
        break missingId;
      }

      id = R.id.tv_major_prize;
      TextView tvMajorPrize = rootView.findViewById(id);
      if (tvMajorPrize == null) {
        break missingId;
      }

      id = R.id.tv_major_rating;
      TextView tvMajorRating = rootView.findViewById(id);
      if (tvMajorRating == null) {
        break missingId;
      }

      id = R.id.tv_minor_prize;
      TextView tvMinorPrize = rootView.findViewById(id);
      if (tvMinorPrize == null) {
        break missingId;
      }

      id = R.id.tv_minor_rating;
      TextView tvMinorRating = rootView.findViewById(id);
      if (tvMinorRating == null) {
        break missingId;
      }

      id = R.id.tv_super_prize;
      TextView tvSuperPrize = rootView.findViewById(id);
      if (tvSuperPrize == null) {
        break missingId;
      }

      id = R.id.tv_super_rating;
      TextView tvSuperRating = rootView.findViewById(id);
      if (tvSuperRating == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FragmentFbChampionshipsBinding((FrameLayout) rootView, btnBack, btnLocal, btnMajor,
          btnMinor, btnSuper, headerTitle, tvLocalPrize, tvLocalRating, tvMajorPrize, tvMajorRating,
          tvMinorPrize, tvMinorRating, tvSuperPrize, tvSuperRating, tvTitle1);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
