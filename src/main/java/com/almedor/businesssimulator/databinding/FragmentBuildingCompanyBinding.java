/*
 * Holds typed references to the views of the fragment_building_company layout: a LinearLayout root
 * with back, settings, new-building and resources-shop buttons, a RecyclerView and four TextViews.
 * Callers get an instance from inflate, which creates the view tree and passes it to bind, or from
 * bind on an existing tree. bind looks each child up once, so afterwards the public final fields
 * can be read without searching again, and getRoot returns the tree to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentBuildingCompanyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNewBuilding;

  @NonNull
  public final Button btnResourcesShop;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final RecyclerView rcViewBuildings;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvNoBuildings;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTitle;

  private FragmentBuildingCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnNewBuilding, @NonNull Button btnResourcesShop, @NonNull ImageButton btnSettings, @NonNull RecyclerView rcViewBuildings, @NonNull TextView tvEarnings, @NonNull TextView tvNoBuildings, @NonNull TextView tvProfit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNewBuilding = btnNewBuilding;
    this.btnResourcesShop = btnResourcesShop;
    this.btnSettings = btnSettings;
    this.rcViewBuildings = rcViewBuildings;
    this.tvEarnings = tvEarnings;
    this.tvNoBuildings = tvNoBuildings;
    this.tvProfit = tvProfit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps it from
    // attaching; the lines below attach only when attachToParent is true, and a true value needs a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_building_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so any break out of this labelled block
    // leaves id naming the first view not found; e.g. if the four buttons and the RecyclerView are
    // found but tv_earnings is absent, id is R.id.tv_earnings when control reaches the throw.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_new_building;
      Button btnNewBuilding = rootView.findViewById(id);
      if (btnNewBuilding == null) {
        break missingId;
      }

      id = R.id.btn_resources_shop;
      Button btnResourcesShop = rootView.findViewById(id);
      if (btnResourcesShop == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.rc_view_buildings;
      RecyclerView rcViewBuildings = rootView.findViewById(id);
      if (rcViewBuildings == null) {
        break missingId;
      }

      id = R.id.tv_earnings;
      TextView tvEarnings = rootView.findViewById(id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tv_no_buildings;
      TextView tvNoBuildings = rootView.findViewById(id);
      if (tvNoBuildings == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentBuildingCompanyBinding((LinearLayout) rootView, btnBack, btnNewBuilding, btnResourcesShop, btnSettings, rcViewBuildings, tvEarnings, tvNoBuildings, tvProfit, tvTitle);
    }
    // The label and this local share a name but live in separate Java namespaces; the resource
    // name makes the exception message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
