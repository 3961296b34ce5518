/*
 * Binds the crypto info layout, whose ScrollView root holds buttons, a PriceGraphView, two images
 * and a set of TextViews that includes tvX1 to tvX5 and tvY1 to tvY4. The two inflate overloads
 * inflate fragment_crypto_info and hand the root to bind, which can also wrap a view inflated
 * elsewhere. bind resolves all nineteen child views in a fixed order and either returns a fully
 * populated instance or throws, naming the first absent ID.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.PriceGraphView;
import com.almedor.businesssimulator.R;

public final class FragmentCryptoInfoBinding implements ViewBinding {
  /**
   * The ScrollView root, exposed through getRoot with its concrete type rather than as a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBuy;

  /**
   * Typed as the app's PriceGraphView, so the view with ID graph_wrapper must be of that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PriceGraphView graphWrapper;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView imCryptoLogo;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCapitalization;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvX1 to tvX5 and tvY1 to tvY4 are separate fields with their own IDs rather than a collection,
   * so adding one means changing the fields, the constructor and bind together.
   */
  @NonNull
  public final TextView tvX1;

  @NonNull
  public final TextView tvX2;

  @NonNull
  public final TextView tvX3;

  @NonNull
  public final TextView tvX4;

  @NonNull
  public final TextView tvX5;

  @NonNull
  public final TextView tvY1;

  @NonNull
  public final TextView tvY2;

  @NonNull
  public final TextView tvY3;

  @NonNull
  public final TextView tvY4;

  /**
   * Only bind calls this, and the argument order must match the call at the end of bind exactly,
   * because many parameters share the TextView type and a swap would still compile.
   */
  private FragmentCryptoInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnBack, @NonNull Button btnBuy, @NonNull PriceGraphView graphWrapper, @NonNull ImageView imArrow, @NonNull ImageView imCryptoLogo, @NonNull TextView tvAvailable, @NonNull TextView tvCapitalization, @NonNull TextView tvDiff, @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvX1, @NonNull TextView tvX2, @NonNull TextView tvX3, @NonNull TextView tvX4, @NonNull TextView tvX5, @NonNull TextView tvY1, @NonNull TextView tvY2, @NonNull TextView tvY3, @NonNull TextView tvY4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.graphWrapper = graphWrapper;
    this.imArrow = imArrow;
    this.imCryptoLogo = imCryptoLogo;
    this.tvAvailable = tvAvailable;
    this.tvCapitalization = tvCapitalization;
    this.tvDiff = tvDiff;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvX1 = tvX1;
    this.tvX2 = tvX2;
    this.tvX3 = tvX3;
    this.tvX4 = tvX4;
    this.tvX5 = tvX5;
    this.tvY1 = tvY1;
    this.tvY2 = tvY2;
    this.tvY3 = tvY3;
    this.tvY4 = tvY4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but is added only by the addView below;
    // a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_crypto_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoInfoBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in field order, and each sets id first; for example, if only tv_y2 is
    // absent, the seventeen checks before it pass and id ends as R.id.tv_y2.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.graph_wrapper;
      PriceGraphView graphWrapper = rootView.findViewById(id);
      if (graphWrapper == null) {
        break missingId;
      }

      id = R.id.im_arrow;
      ImageView imArrow = rootView.findViewById(id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.im_crypto_logo;
      ImageView imCryptoLogo = rootView.findViewById(id);
      if (imCryptoLogo == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_capitalization;
      TextView tvCapitalization = rootView.findViewById(id);
      if (tvCapitalization == null) {
        break missingId;
      }

      id = R.id.tv_diff;
      TextView tvDiff = rootView.findViewById(id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_x1;
      TextView tvX1 = rootView.findViewById(id);
      if (tvX1 == null) {
        break missingId;
      }

      id = R.id.tv_x2;
      TextView tvX2 = rootView.findViewById(id);
      if (tvX2 == null) {
        break missingId;
      }

      id = R.id.tv_x3;
      TextView tvX3 = rootView.findViewById(id);
      if (tvX3 == null) {
        break missingId;
      }

      id = R.id.tv_x4;
      TextView tvX4 = rootView.findViewById(id);
      if (tvX4 == null) {
        break missingId;
      }

      id = R.id.tv_x5;
      TextView tvX5 = rootView.findViewById(id);
      if (tvX5 == null) {
        break missingId;
      }

      id = R.id.tv_y1;
      TextView tvY1 = rootView.findViewById(id);
      if (tvY1 == null) {
        break missingId;
      }

      id = R.id.tv_y2;
      TextView tvY2 = rootView.findViewById(id);
      if (tvY2 == null) {
        break missingId;
      }

      id = R.id.tv_y3;
      TextView tvY3 = rootView.findViewById(id);
      if (tvY3 == null) {
        break missingId;
      }

      id = R.id.tv_y4;
      TextView tvY4 = rootView.findViewById(id);
      if (tvY4 == null) {
        break missingId;
      }

      // Reached only after all checks pass; casting rootView requires the passed view to be a
      // ScrollView.
      return new FragmentCryptoInfoBinding((ScrollView) rootView, btnBack, btnBuy, graphWrapper, imArrow, imCryptoLogo, tvAvailable, tvCapitalization, tvDiff, tvPrice, tvTitle, tvX1, tvX2, tvX3, tvX4, tvX5, tvY1, tvY2, tvY3, tvY4);
    }
    // Turns the int ID into its resource name for the message, so a missing view surfaces as a
    // NullPointerException here instead of as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
