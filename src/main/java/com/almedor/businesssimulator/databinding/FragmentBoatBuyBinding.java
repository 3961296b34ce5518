/*
 * Gives typed access to the views of the fragment_boat_buy layout: a scroll view holding the
 * title, images, the cards btnStandart, btnLux, btnHireTeam and btnLocation with their texts, a
 * summary text, and the buy and back buttons. inflate creates the layout and passes it to bind,
 * which finds every view by id and builds the holder. A fragment keeps the holder and returns
 * getRoot from onCreateView. If any view is absent, bind throws and names the first missing id.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentBoatBuyBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to NestedScrollView, so the layout's root must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final MaterialCardView btnHireTeam;

  @NonNull
  public final MaterialCardView btnLocation;

  @NonNull
  public final MaterialCardView btnLux;

  @NonNull
  public final MaterialCardView btnStandart;

  @NonNull
  public final ImageView imViewIsland;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvHireTeam;

  @NonNull
  public final TextView tvHireTeamPercent;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLux;

  @NonNull
  public final TextView tvLuxPercent;

  @NonNull
  public final TextView tvStandart;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentBoatBuyBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull MaterialCardView btnHireTeam, @NonNull MaterialCardView btnLocation, @NonNull MaterialCardView btnLux, @NonNull MaterialCardView btnStandart, @NonNull ImageView imViewIsland, @NonNull ImageView imageView, @NonNull TextView tvHireTeam, @NonNull TextView tvHireTeamPercent, @NonNull TextView tvLocationTitle, @NonNull TextView tvLux, @NonNull TextView tvLuxPercent, @NonNull TextView tvStandart, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnHireTeam = btnHireTeam;
    this.btnLocation = btnLocation;
    this.btnLux = btnLux;
    this.btnStandart = btnStandart;
    this.imViewIsland = imViewIsland;
    this.imageView = imageView;
    this.tvHireTeam = tvHireTeam;
    this.tvHireTeamPercent = tvHireTeamPercent;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLux = tvLux;
    this.tvLuxPercent = tvLuxPercent;
    this.tvStandart = tvStandart;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoatBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoatBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when asked, it is added to the parent afterwards, so bind gets
    // the same root either way.
    View root = inflater.inflate(R.layout.fragment_boat_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoatBuyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this block on null; the holder is returned only when all sixteen views
    // are found.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches the root and all its descendants.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_hire_team;
      MaterialCardView btnHireTeam = rootView.findViewById(id);
      if (btnHireTeam == null) {
        break missingId;
      }

      id = R.id.btn_location;
      MaterialCardView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_lux;
      MaterialCardView btnLux = rootView.findViewById(id);
      if (btnLux == null) {
        break missingId;
      }

      id = R.id.btn_standart;
      MaterialCardView btnStandart = rootView.findViewById(id);
      if (btnStandart == null) {
        break missingId;
      }

      id = R.id.im_view_island;
      ImageView imViewIsland = rootView.findViewById(id);
      if (imViewIsland == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_hire_team;
      TextView tvHireTeam = rootView.findViewById(id);
      if (tvHireTeam == null) {
        break missingId;
      }

      id = R.id.tv_hire_team_percent;
      TextView tvHireTeamPercent = rootView.findViewById(id);
      if (tvHireTeamPercent == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_lux;
      TextView tvLux = rootView.findViewById(id);
      if (tvLux == null) {
        break missingId;
      }

      id = R.id.tv_lux_percent;
      TextView tvLuxPercent = rootView.findViewById(id);
      if (tvLuxPercent == null) {
        break missingId;
      }

      id = R.id.tv_standart;
      TextView tvStandart = rootView.findViewById(id);
      if (tvStandart == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentBoatBuyBinding((NestedScrollView) rootView, btnBack, btnBuy, btnHireTeam, btnLocation, btnLux, btnStandart, imViewIsland, imageView, tvHireTeam, tvHireTeamPercent, tvLocationTitle, tvLux, tvLuxPercent, tvStandart, tvSummary, tvTitle);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
