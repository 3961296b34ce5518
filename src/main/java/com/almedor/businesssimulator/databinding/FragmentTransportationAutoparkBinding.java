/*
 * Binds the fragment_transportation_autopark layout, whose root is a FrameLayout. The binding
 * exposes a back button, five filter cards and a RecyclerView. inflate creates the tree and calls
 * bind, which looks up each of the seven required children by ID and passes them to the private
 * constructor. A binding therefore exists only with every field non-null, and it never changes
 * which views those fields point to. A missing child stops bind with a NullPointerException naming
 * the ID.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentTransportationAutoparkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView cardFilterAll;

  @NonNull
  public final MaterialCardView cardFilterHighestIncome;

  @NonNull
  public final MaterialCardView cardFilterHighestMileage;

  @NonNull
  public final MaterialCardView cardFilterLeastIncome;

  @NonNull
  public final MaterialCardView cardFilterLeastMileage;

  @NonNull
  public final RecyclerView rcViewCars;

  /**
   * The five MaterialCardView filter parameters are adjacent and share a type, so bind must pass
   * them in exactly this order. A mix-up would compile and bind the wrong card.
   */
  private FragmentTransportationAutoparkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView cardFilterAll,
      @NonNull MaterialCardView cardFilterHighestIncome,
      @NonNull MaterialCardView cardFilterHighestMileage,
      @NonNull MaterialCardView cardFilterLeastIncome,
      @NonNull MaterialCardView cardFilterLeastMileage, @NonNull RecyclerView rcViewCars) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardFilterAll = cardFilterAll;
    this.cardFilterHighestIncome = cardFilterHighestIncome;
    this.cardFilterHighestMileage = cardFilterHighestMileage;
    this.cardFilterLeastIncome = cardFilterLeastIncome;
    this.cardFilterLeastMileage = cardFilterLeastMileage;
    this.rcViewCars = rcViewCars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportationAutoparkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportationAutoparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to create layout params but returns
    // the layout root itself, which bind needs as a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_transportation_autopark, parent, false);
    // When true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportationAutoparkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labeled block to the throw, with id naming the missing
    // view. The block otherwise ends in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Each lookup's generic result is cast to the declared type on assignment. A view with this
      // ID but of another class would throw ClassCastException instead.
      id = R.id.card_filter_all;
      MaterialCardView cardFilterAll = rootView.findViewById(id);
      if (cardFilterAll == null) {
        break missingId;
      }

      id = R.id.card_filter_highest_income;
      MaterialCardView cardFilterHighestIncome = rootView.findViewById(id);
      if (cardFilterHighestIncome == null) {
        break missingId;
      }

      id = R.id.card_filter_highest_mileage;
      MaterialCardView cardFilterHighestMileage = rootView.findViewById(id);
      if (cardFilterHighestMileage == null) {
        break missingId;
      }

      id = R.id.card_filter_least_income;
      MaterialCardView cardFilterLeastIncome = rootView.findViewById(id);
      if (cardFilterLeastIncome == null) {
        break missingId;
      }

      id = R.id.card_filter_least_mileage;
      MaterialCardView cardFilterLeastMileage = rootView.findViewById(id);
      if (cardFilterLeastMileage == null) {
        break missingId;
      }

      id = R.id.rcViewCars;
      RecyclerView rcViewCars = rootView.findViewById(id);
      if (rcViewCars == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root passed to bind
      // to be a FrameLayout.
      return new FragmentTransportationAutoparkBinding((FrameLayout) rootView, btnBack,
          cardFilterAll, cardFilterHighestIncome, cardFilterHighestMileage, cardFilterLeastIncome,
          cardFilterLeastMileage, rcViewCars);
    }
    // Only the first missing ID is reported, because lookups stop at the first null.
    // getResourceName gives its readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
