/*
 * Binds the fragment_collection_buy_sell layout to typed fields. Its LinearLayout root holds back,
 * buy and sell buttons, buy and sell wrappers, an ImageView, a plain View, and price and title
 * TextViews. inflate creates the tree and passes it to bind; bind finds all ten children by id and
 * either builds the binding or throws, naming the first that is absent. getRoot returns the tree
 * for display.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentCollectionBuySellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnSell;

  @NonNull
  public final LinearLayout buyWrapper;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as the plain View type, so a view of any class with the margin_maker id satisfies
   * bind; only its presence is checked.
   */
  @NonNull
  public final View marginMaker;

  @NonNull
  public final LinearLayout sellWrapper;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, after checking that all ten views exist.
   */
  private FragmentCollectionBuySellBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull Button btnSell, @NonNull LinearLayout buyWrapper, @NonNull ImageView imageView, @NonNull View marginMaker, @NonNull LinearLayout sellWrapper, @NonNull TextView tvBuyPrice, @NonNull TextView tvSellPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.buyWrapper = buyWrapper;
    this.imageView = imageView;
    this.marginMaker = marginMaker;
    this.sellWrapper = sellWrapper;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSellPrice = tvSellPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_collection_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBuySellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the missing view's id in it; if btn_back,
    // btn_buy and btn_sell are found but buy_wrapper is not, id is R.id.buy_wrapper at the throw.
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

      id = R.id.btn_sell;
      Button btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.buy_wrapper;
      LinearLayout buyWrapper = rootView.findViewById(id);
      if (buyWrapper == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.margin_maker;
      // Unlike the other lookups, this one casts to View, so it can fail only by returning null,
      // never with ClassCastException.
      View marginMaker = rootView.findViewById(id);
      if (marginMaker == null) {
        break missingId;
      }

      id = R.id.sell_wrapper;
      LinearLayout sellWrapper = rootView.findViewById(id);
      if (sellWrapper == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = rootView.findViewById(id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCollectionBuySellBinding((LinearLayout) rootView, btnBack, btnBuy, btnSell, buyWrapper, imageView, marginMaker, sellWrapper, tvBuyPrice, tvSellPrice, tvTitle);
    }
    // The resource name makes the message readable; the NullPointerException signals that the
    // inflated layout lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
