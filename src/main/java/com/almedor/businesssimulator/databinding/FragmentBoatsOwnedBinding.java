/*
 * Gives typed access to the fragment_boats_owned layout: a linear layout with a back button, two
 * filter cards, carFilterCheap and carFilterExpensive, each with its text, and the RecyclerView
 * rcViewCars. inflate creates the layout and hands it to bind, which finds the six views by id and
 * builds the holder. If any view is absent, bind throws and names the first missing id, so the
 * Kotlin side can read every field without null checks.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentBoatsOwnedBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView carFilterCheap;

  @NonNull
  public final TextView carFilterCheapText;

  @NonNull
  public final MaterialCardView carFilterExpensive;

  @NonNull
  public final TextView carFilterExpensiveText;

  @NonNull
  public final RecyclerView rcViewCars;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private FragmentBoatsOwnedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView carFilterCheap, @NonNull TextView carFilterCheapText, @NonNull MaterialCardView carFilterExpensive, @NonNull TextView carFilterExpensiveText, @NonNull RecyclerView rcViewCars) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.carFilterCheap = carFilterCheap;
    this.carFilterCheapText = carFilterCheapText;
    this.carFilterExpensive = carFilterExpensive;
    this.carFilterExpensiveText = carFilterExpensiveText;
    this.rcViewCars = rcViewCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoatsOwnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoatsOwnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_boats_owned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoatsOwnedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error can name the view that was missing.
    int id;
    // Each null lookup breaks out of this block; only a full set of views reaches the return.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.car_filter_cheap;
      MaterialCardView carFilterCheap = rootView.findViewById(id);
      if (carFilterCheap == null) {
        break missingId;
      }

      id = R.id.car_filter_cheap_text;
      TextView carFilterCheapText = rootView.findViewById(id);
      if (carFilterCheapText == null) {
        break missingId;
      }

      id = R.id.car_filter_expensive;
      MaterialCardView carFilterExpensive = rootView.findViewById(id);
      if (carFilterExpensive == null) {
        break missingId;
      }

      id = R.id.car_filter_expensive_text;
      TextView carFilterExpensiveText = rootView.findViewById(id);
      if (carFilterExpensiveText == null) {
        break missingId;
      }

      id = R.id.rc_view_cars;
      RecyclerView rcViewCars = rootView.findViewById(id);
      if (rcViewCars == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBoatsOwnedBinding((LinearLayout) rootView, btnBack, carFilterCheap, carFilterCheapText, carFilterExpensive, carFilterExpensiveText, rcViewCars);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
