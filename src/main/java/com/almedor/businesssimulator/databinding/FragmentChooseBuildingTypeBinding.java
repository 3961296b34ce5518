/*
 * Holds typed references to the views of the fragment_choose_building_type layout: back and
 * start-building buttons, an image, a RecyclerView of buildings and four text views for builders,
 * concrete, metal and wood. inflate builds the tree and passes it to bind. bind finds the eight
 * views by id in a fixed order and constructs the holder only if all are present. Otherwise it
 * throws naming the first absent id. The fields are final, so the holder reflects the tree as it
 * was when bound.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentChooseBuildingTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnStartBuilding;

  @NonNull
  public final ImageView imBuilder;

  @NonNull
  public final RecyclerView rcViewBuildings;

  @NonNull
  public final TextView tvBuilders;

  @NonNull
  public final TextView tvConcrete;

  @NonNull
  public final TextView tvMetal;

  @NonNull
  public final TextView tvWood;

  /**
   * Reachable only through bind, which guarantees each argument is a non-null view of the declared
   * type.
   */
  private FragmentChooseBuildingTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnStartBuilding, @NonNull ImageView imBuilder,
      @NonNull RecyclerView rcViewBuildings, @NonNull TextView tvBuilders,
      @NonNull TextView tvConcrete, @NonNull TextView tvMetal, @NonNull TextView tvWood) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartBuilding = btnStartBuilding;
    this.imBuilder = imBuilder;
    this.rcViewBuildings = rcViewBuildings;
    this.tvBuilders = tvBuilders;
    this.tvConcrete = tvConcrete;
    this.tvMetal = tvMetal;
    this.tvWood = tvWood;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBuildingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBuildingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the result is the FrameLayout root; attaching, when
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_building_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBuildingTypeBinding bind(@NonNull View rootView) {
    // After a break, id is the only state carried out of the labeled block and is what the error
    // message reports.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // A view with this id that is not a Button throws ClassCastException here rather than the
      // missing-view exception.
      id = R.id.btnStartBuilding;
      Button btnStartBuilding = rootView.findViewById(id);
      if (btnStartBuilding == null) {
        break missingId;
      }

      id = R.id.im_builder;
      ImageView imBuilder = rootView.findViewById(id);
      if (imBuilder == null) {
        break missingId;
      }

      id = R.id.rcViewBuildings;
      RecyclerView rcViewBuildings = rootView.findViewById(id);
      if (rcViewBuildings == null) {
        break missingId;
      }

      id = R.id.tvBuilders;
      TextView tvBuilders = rootView.findViewById(id);
      if (tvBuilders == null) {
        break missingId;
      }

      id = R.id.tvConcrete;
      TextView tvConcrete = rootView.findViewById(id);
      if (tvConcrete == null) {
        break missingId;
      }

      id = R.id.tvMetal;
      TextView tvMetal = rootView.findViewById(id);
      if (tvMetal == null) {
        break missingId;
      }

      id = R.id.tvWood;
      TextView tvWood = rootView.findViewById(id);
      if (tvWood == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, after all eight
      // lookups have already succeeded.
      return new FragmentChooseBuildingTypeBinding((FrameLayout) rootView, btnBack,
          btnStartBuilding, imBuilder, rcViewBuildings, tvBuilders, tvConcrete, tvMetal, tvWood);
    }
    // Example: if tvMetal and tvWood are both absent, the first six lookups succeed, the seventh
    // breaks with id R.id.tvMetal, and only tvMetal is named; tvWood is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
