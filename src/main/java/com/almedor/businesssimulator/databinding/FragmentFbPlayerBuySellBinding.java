/*
 * Keeps direct references to six child views of the fragment_fb_player_buy_sell layout, so screen
 * code can read and set them without searching the tree again. Both inflate methods end in bind,
 * and bind can also be called on a view tree built elsewhere. bind either returns an object whose
 * every field is filled, or throws a NullPointerException that names the first id it could not
 * find. getRoot hands back the NestedScrollView that the layout has to have at its top.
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

import com.almedor.businesssimulator.R;

public final class FragmentFbPlayerBuySellBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its NestedScrollView type is set by the cast in
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAction;

  /**
   * The odd name matches the id cbc_back that bind looks it up under.
   */
  @NonNull
  public final ImageButton cbcBack;

  @NonNull
  public final ImageView imFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  private FragmentFbPlayerBuySellBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAction, @NonNull ImageButton cbcBack, @NonNull ImageView imFlag, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cbcBack = cbcBack;
    this.imFlag = imFlag;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFbPlayerBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFbPlayerBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. A non-null parent
    // still lets the inflater make fitting layout params for the root. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fb_player_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFbPlayerBuySellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // missing. Checking stops at the first null, so only one missing id is ever reported.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cbc_back;
      ImageButton cbcBack = rootView.findViewById(id);
      if (cbcBack == null) {
        break missingId;
      }

      id = R.id.im_flag;
      ImageView imFlag = rootView.findViewById(id);
      if (imFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      // Runs only once all six lookups have succeeded. If the layout's top element is not a
      // NestedScrollView, the cast throws ClassCastException.
      return new FragmentFbPlayerBuySellBinding((NestedScrollView) rootView, btnAction, cbcBack, imFlag, tvName, tvPrice, tvRating);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.almedor.businesssimulator:id/tv_price when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
