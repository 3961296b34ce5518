/*
 * Binds the fragment_cryptostand_shop layout, where four numbered groups each have a card, a price
 * text, a slot-count text and a startup-time text. There is also a balance text and a back button.
 * bind resolves all 18 IDs in a fixed order, then passes them to the private constructor, and the
 * fields are fixed from then on. Any missing ID stops the process with a NullPointerException
 * naming it, so a layout that drops one group member cannot be bound at all.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentCryptostandShopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The suffixes 1 to 4 match IDs ending in _1 to _4. The views are held in separate fields rather
   * than an array, so code that wants to loop over the four groups must gather them itself.
   */
  @NonNull
  public final MaterialCardView btnStand1;

  @NonNull
  public final MaterialCardView btnStand2;

  @NonNull
  public final MaterialCardView btnStand3;

  @NonNull
  public final MaterialCardView btnStand4;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvSlotsNumber1;

  @NonNull
  public final TextView tvSlotsNumber2;

  @NonNull
  public final TextView tvSlotsNumber3;

  @NonNull
  public final TextView tvSlotsNumber4;

  @NonNull
  public final TextView tvStartupTime1;

  @NonNull
  public final TextView tvStartupTime2;

  @NonNull
  public final TextView tvStartupTime3;

  @NonNull
  public final TextView tvStartupTime4;

  /**
   * Receives the root and 18 views in exactly the order bind passes them. Twelve numbered
   * TextViews sit side by side, so a shifted argument would bind, for example, tvPrice2 to the
   * wrong view without any compile error.
   */
  private FragmentCryptostandShopBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnBack, @NonNull MaterialCardView btnStand1, @NonNull MaterialCardView btnStand2, @NonNull MaterialCardView btnStand3, @NonNull MaterialCardView btnStand4, @NonNull TextView tvBalance, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4, @NonNull TextView tvSlotsNumber1, @NonNull TextView tvSlotsNumber2, @NonNull TextView tvSlotsNumber3, @NonNull TextView tvSlotsNumber4, @NonNull TextView tvStartupTime1, @NonNull TextView tvStartupTime2, @NonNull TextView tvStartupTime3, @NonNull TextView tvStartupTime4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStand1 = btnStand1;
    this.btnStand2 = btnStand2;
    this.btnStand3 = btnStand3;
    this.btnStand4 = btnStand4;
    this.tvBalance = tvBalance;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvSlotsNumber1 = tvSlotsNumber1;
    this.tvSlotsNumber2 = tvSlotsNumber2;
    this.tvSlotsNumber3 = tvSlotsNumber3;
    this.tvSlotsNumber4 = tvSlotsNumber4;
    this.tvStartupTime1 = tvStartupTime1;
    this.tvStartupTime2 = tvStartupTime2;
    this.tvStartupTime3 = tvStartupTime3;
    this.tvStartupTime4 = tvStartupTime4;
  }

  /**
   * Returns the root cast to NestedScrollView in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not converted to LayoutParams.
   */
  @NonNull
  public static FragmentCryptostandShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind always gets the layout root. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentCryptostandShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cryptostand_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a NestedScrollView root whose subtree contains all 18 IDs. A wrong root type causes a
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static FragmentCryptostandShopBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up, so if this block is left by a break, the code after it
    // knows exactly which view was missing.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_stand_1;
      MaterialCardView btnStand1 = rootView.findViewById(id);
      if (btnStand1 == null) {
        break missingId;
      }

      id = R.id.btn_stand_2;
      MaterialCardView btnStand2 = rootView.findViewById(id);
      if (btnStand2 == null) {
        break missingId;
      }

      id = R.id.btn_stand_3;
      MaterialCardView btnStand3 = rootView.findViewById(id);
      if (btnStand3 == null) {
        break missingId;
      }

      id = R.id.btn_stand_4;
      MaterialCardView btnStand4 = rootView.findViewById(id);
      if (btnStand4 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // Lookups go through the groups by kind, not by index: all prices, then all slot counts,
      // then all startup times. If tv_price_3 and tv_slots_number_1 are both missing, the error
      // names tv_price_3.
      id = R.id.tv_price_1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_3;
      TextView tvPrice3 = rootView.findViewById(id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price_4;
      TextView tvPrice4 = rootView.findViewById(id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_slots_number_1;
      TextView tvSlotsNumber1 = rootView.findViewById(id);
      if (tvSlotsNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_slots_number_2;
      TextView tvSlotsNumber2 = rootView.findViewById(id);
      if (tvSlotsNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_slots_number_3;
      TextView tvSlotsNumber3 = rootView.findViewById(id);
      if (tvSlotsNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_slots_number_4;
      TextView tvSlotsNumber4 = rootView.findViewById(id);
      if (tvSlotsNumber4 == null) {
        break missingId;
      }

      id = R.id.tv_startup_time_1;
      TextView tvStartupTime1 = rootView.findViewById(id);
      if (tvStartupTime1 == null) {
        break missingId;
      }

      id = R.id.tv_startup_time_2;
      TextView tvStartupTime2 = rootView.findViewById(id);
      if (tvStartupTime2 == null) {
        break missingId;
      }

      id = R.id.tv_startup_time_3;
      TextView tvStartupTime3 = rootView.findViewById(id);
      if (tvStartupTime3 == null) {
        break missingId;
      }

      id = R.id.tv_startup_time_4;
      TextView tvStartupTime4 = rootView.findViewById(id);
      if (tvStartupTime4 == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed. The arguments follow the constructor's parameter
      // order one for one.
      return new FragmentCryptostandShopBinding((NestedScrollView) rootView, btnBack, btnStand1, btnStand2, btnStand3, btnStand4, tvBalance, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvSlotsNumber1, tvSlotsNumber2, tvSlotsNumber3, tvSlotsNumber4, tvStartupTime1, tvStartupTime2, tvStartupTime3, tvStartupTime4);
    }
    // getResourceName turns the failed integer ID into a name such as one ending in
    // id/tv_startup_time_4, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
