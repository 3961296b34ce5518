/*
 * Binds the fragment_it_choose_project layout: a LinearLayout root with an ImageButton, a
 * RecyclerView and four TextViews. bind finds those six views by id and builds the binding, or
 * throws with the name of the first id that returned null. The inflate overloads create the tree
 * from the layout resource and pass its root to bind.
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

import com.almedor.businesssimulator.R;

public final class FragmentItChooseProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed RecyclerView, so the view under rc_view must be one; this binding only references it and
   * sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvDesigners;

  @NonNull
  public final TextView tvDevs;

  @NonNull
  public final TextView tvTeamLead;

  @NonNull
  public final TextView tvTesters;

  /**
   * The argument order mirrors the lookup order in bind, and all seven references are stored
   * unchanged.
   */
  private FragmentItChooseProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull RecyclerView rcView, @NonNull TextView tvDesigners, @NonNull TextView tvDevs, @NonNull TextView tvTeamLead, @NonNull TextView tvTesters) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcView = rcView;
    this.tvDesigners = tvDesigners;
    this.tvDevs = tvDevs;
    this.tvTeamLead = tvTeamLead;
    this.tvTesters = tvTesters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItChooseProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItChooseProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root itself, which bind later casts; attaching
    // is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_it_choose_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItChooseProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      // The four TextView lookups follow btn_back and rc_view, so they run only if both of those
      // exist; with tv_devs missing, tv_designers would still be found, and tv_team_lead and
      // tv_testers would never be searched.
      id = R.id.tv_designers;
      TextView tvDesigners = rootView.findViewById(id);
      if (tvDesigners == null) {
        break missingId;
      }

      id = R.id.tv_devs;
      TextView tvDevs = rootView.findViewById(id);
      if (tvDevs == null) {
        break missingId;
      }

      id = R.id.tv_team_lead;
      TextView tvTeamLead = rootView.findViewById(id);
      if (tvTeamLead == null) {
        break missingId;
      }

      id = R.id.tv_testers;
      TextView tvTesters = rootView.findViewById(id);
      if (tvTesters == null) {
        break missingId;
      }

      return new FragmentItChooseProjectBinding((LinearLayout) rootView, btnBack, rcView, tvDesigners, tvDevs, tvTeamLead, tvTesters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
