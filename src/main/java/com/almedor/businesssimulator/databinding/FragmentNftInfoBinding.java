/*
 * Gives typed access to the views of the fragment_nft_info layout: a LinearLayout wrapper, an
 * action button, a back button, two image views and four text views. inflate inflates the layout
 * resource and passes the root to bind. bind resolves each ID in alphabetical order, which puts
 * balance_wrapper first, and builds the binding only when every view exists. When one is missing,
 * it throws a NullPointerException carrying the resource name of the first ID that failed.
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

/**
 * Only bind creates instances, so every field is non-null and lives in the same tree as the root.
 */
public final class FragmentNftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout, separate from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout balanceWrapper;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imCryptoLogo;

  /**
   * Named after its ID, image_view, as are all fields; bind only looks it up and sets no image
   * content.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the order bind supplies them, which follows the alphabetical ID order.
   */
  private FragmentNftInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceWrapper, @NonNull Button btnAction, @NonNull ImageButton btnBack, @NonNull ImageView imCryptoLogo, @NonNull ImageView imageView, @NonNull TextView tvBalance, @NonNull TextView tvCollectionName, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.balanceWrapper = balanceWrapper;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.imCryptoLogo = imCryptoLogo;
    this.imageView = imageView;
    this.tvBalance = tvBalance;
    this.tvCollectionName = tvCollectionName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the layout parameters, while addView
    // below handles attachment.
    View root = inflater.inflate(R.layout.fragment_nft_info, parent, false);
    // A null parent with this flag set fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNftInfoBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID of the view that could not be found.
    int id;
    // A null from any lookup breaks out of the block and skips the return.
    missingId: {
      // Checked first because of alphabetical ID order; if this view is missing, the later IDs are
      // not checked at all.
      id = R.id.balance_wrapper;
      LinearLayout balanceWrapper = rootView.findViewById(id);
      if (balanceWrapper == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.im_crypto_logo;
      ImageView imCryptoLogo = rootView.findViewById(id);
      if (imCryptoLogo == null) {
        break missingId;
      }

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

      id = R.id.tv_collection_name;
      TextView tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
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

      // All nine lookups succeeded; the cast fails with a ClassCastException if the root of the
      // layout is not a LinearLayout.
      return new FragmentNftInfoBinding((LinearLayout) rootView, balanceWrapper, btnAction, btnBack, imCryptoLogo, imageView, tvBalance, tvCollectionName, tvPrice, tvTitle);
    }
    // The numeric ID becomes a readable resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
