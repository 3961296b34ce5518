/*
 * Binds the fragment_cryptostand_buy layout. The inflate overloads create the tree and pass its
 * root to bind, which resolves eight IDs in order and builds the object only when all of them are
 * present. All fields are final and non-null once construction succeeds, and getRoot returns the
 * NestedScrollView at the top of the layout.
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

public final class FragmentCryptostandBuyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSlotsNumber;

  @NonNull
  public final TextView tvStartupTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with views already checked for null. The parameter order must match that
   * call, because five of the parameters are TextViews.
   */
  private FragmentCryptostandBuyBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull ImageView imageView, @NonNull TextView tvBalance, @NonNull TextView tvPrice, @NonNull TextView tvSlotsNumber, @NonNull TextView tvStartupTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.imageView = imageView;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
    this.tvSlotsNumber = tvSlotsNumber;
    this.tvStartupTime = tvStartupTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptostandBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so bind receives the layout root. If attachToParent is true, parent must
   * be non-null for the addView call.
   */
  @NonNull
  public static FragmentCryptostandBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cryptostand_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID. It throws ClassCastException if a
   * found view, or the root, has a type other than the one declared.
   */
  @NonNull
  public static FragmentCryptostandBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // Each step stores its ID in id before the lookup. For example, a layout lacking image_view
      // breaks here with id equal to R.id.image_view, after btn_back and btn_buy were found.
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_slots_number;
      TextView tvSlotsNumber = rootView.findViewById(id);
      if (tvSlotsNumber == null) {
        break missingId;
      }

      id = R.id.tv_startup_time;
      TextView tvStartupTime = rootView.findViewById(id);
      if (tvStartupTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; this cast is checked only after all eight lookups
      // pass.
      return new FragmentCryptostandBuyBinding((NestedScrollView) rootView, btnBack, btnBuy, imageView, tvBalance, tvPrice, tvSlotsNumber, tvStartupTime, tvTitle);
    }
    // The message carries the resource name, such as one ending in id/tv_price, rather than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
