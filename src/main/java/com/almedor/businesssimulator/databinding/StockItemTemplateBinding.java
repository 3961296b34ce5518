/*
 * Gives typed access to stock_item_template, a MaterialCardView with a stock icon and text views
 * for title, subtitle, price and difference. Both inflate overloads end in bind, which finds five
 * children in a fixed order and builds the binding only when every one is present. A missing child
 * stops the search and becomes a NullPointerException naming that child's id.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class StockItemTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imStockIcon;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its checks, can create instances.
   */
  private StockItemTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imStockIcon, @NonNull TextView tvDiff, @NonNull TextView tvPrice, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imStockIcon = imStockIcon;
    this.tvDiff = tvDiff;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the inflated card itself rather than the
    // parent, which is what bind needs for its cast; attaching follows by hand.
    View root = inflater.inflate(R.layout.stock_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Search order is im_stock_icon, tv_diff, tv_price, tv_subtitle, tv_title; with e.g. only
    // tv_subtitle absent, three lookups succeed and the message names tv_subtitle.
    missingId: {
      id = R.id.im_stock_icon;
      ImageView imStockIcon = rootView.findViewById(id);
      if (imStockIcon == null) {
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any view other than a MaterialCardView.
      return new StockItemTemplateBinding((MaterialCardView) rootView, imStockIcon, tvDiff, tvPrice, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
