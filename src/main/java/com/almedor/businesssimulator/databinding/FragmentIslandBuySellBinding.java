/*
 * Gives typed access to a scrolling screen with back and buy buttons, a card for the price, a
 * RecyclerView, an image slider from the autoimageslider library, and several labels. inflate
 * builds the layout and hands its root to bind. bind resolves eleven child views by id, in
 * declaration order. It either returns an instance whose fields all refer to non-null views, or
 * throws an exception naming the first id it did not find. The root itself is kept privately and
 * exposed only through getRoot.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;
import com.almedor.businesssimulator.R;

public final class FragmentIslandBuySellBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final MaterialCardView priceWrapper;

  @NonNull
  public final RecyclerView rcYachts;

  /**
   * Its type comes from the smarteist autoimageslider library, so the layout must declare that
   * same class for this lookup to return it typed.
   */
  @NonNull
  public final SliderView sliderView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHarborTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellComission;

  @NonNull
  public final TextView tvSellNote;

  @NonNull
  public final TextView tvTitle;

  private FragmentIslandBuySellBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull MaterialCardView priceWrapper,
      @NonNull RecyclerView rcYachts, @NonNull SliderView sliderView, @NonNull TextView tvDesc,
      @NonNull TextView tvHarborTitle, @NonNull TextView tvPrice, @NonNull TextView tvSellComission,
      @NonNull TextView tvSellNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.priceWrapper = priceWrapper;
    this.rcYachts = rcYachts;
    this.sliderView = sliderView;
    this.tvDesc = tvDesc;
    this.tvHarborTitle = tvHarborTitle;
    this.tvPrice = tvPrice;
    this.tvSellComission = tvSellComission;
    this.tvSellNote = tvSellNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIslandBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIslandBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives layout params matching parent; when
    // attachToParent is true, the view is then added explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_island_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIslandBuySellBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that returned null.
    int id;
    // Every failed lookup leaves this labeled block through break, bypassing the return and
    // reaching the throw.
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

      id = R.id.price_wrapper;
      MaterialCardView priceWrapper = rootView.findViewById(id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.rc_yachts;
      RecyclerView rcYachts = rootView.findViewById(id);
      if (rcYachts == null) {
        break missingId;
      }

      id = R.id.slider_view;
      SliderView sliderView = rootView.findViewById(id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_harbor_title;
      TextView tvHarborTitle = rootView.findViewById(id);
      if (tvHarborTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_comission;
      TextView tvSellComission = rootView.findViewById(id);
      if (tvSellComission == null) {
        break missingId;
      }

      id = R.id.tv_sell_note;
      TextView tvSellNote = rootView.findViewById(id);
      if (tvSellNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentIslandBuySellBinding((NestedScrollView) rootView, btnBack, btnBuy,
          priceWrapper, rcYachts, sliderView, tvDesc, tvHarborTitle, tvPrice, tvSellComission,
          tvSellNote, tvTitle);
    }
    // Builds the message from the id's resource name, for example
    // com.almedor.businesssimulator:id/tv_price if that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
