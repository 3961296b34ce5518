/*
 * Binds twenty-seven child views of the fragment_items layout under a NestedScrollView root:
 * layouts, cards, dividers and text fields. inflate creates the tree and passes it to bind, which
 * fetches every view by ID in a fixed order inside a labeled block. The first lookup that returns
 * null breaks out to a path that turns the saved ID into its resource name and throws; otherwise
 * the private constructor stores every reference in a final field. Instances therefore always hold
 * a full, unchanging set of views, and getRoot hands back the same scroll view that was bound.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentItemsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Both LinearLayouts are required by bind even though they hold no cards themselves here.
   */
  @NonNull
  public final LinearLayout bottomDecor;

  @NonNull
  public final LinearLayout bottomDecorIslands;

  /**
   * The card IDs use two styles: btnAircraftShop, btnCarShowroom, btnGarage and btnHangar map to
   * camel-case IDs such as R.id.btnGarage, and the rest to snake-case ones such as R.id.btn_coins,
   * so renaming an ID in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final MaterialCardView btnAircraftShop;

  @NonNull
  public final MaterialCardView btnCarShowroom;

  @NonNull
  public final MaterialCardView btnCoins;

  @NonNull
  public final MaterialCardView btnGarage;

  @NonNull
  public final MaterialCardView btnHangar;

  @NonNull
  public final MaterialCardView btnInsignia;

  @NonNull
  public final MaterialCardView btnIslands;

  @NonNull
  public final MaterialCardView btnJewels;

  @NonNull
  public final MaterialCardView btnMyBoats;

  @NonNull
  public final MaterialCardView btnNft;

  @NonNull
  public final MaterialCardView btnPaintings;

  @NonNull
  public final MaterialCardView btnStamps;

  @NonNull
  public final MaterialCardView btnUniqueItems;

  @NonNull
  public final MaterialCardView btnYachtShop;

  /**
   * Typed as androidx CardView rather than MaterialCardView; since MaterialCardView extends
   * CardView, either class in the layout still binds here.
   */
  @NonNull
  public final CardView divider;

  @NonNull
  public final CardView divider2;

  /**
   * Bound from the generic ID R.id.title; findViewById returns the first match in the tree, so
   * which view is bound depends on that ID being used once under this root.
   */
  @NonNull
  public final TextView title;

  /**
   * The seven OutOf text fields are bound without any text being set here; whatever they show is
   * written elsewhere.
   */
  @NonNull
  public final TextView tvCoinsOutOf;

  @NonNull
  public final TextView tvInsigniaOutOf;

  @NonNull
  public final TextView tvJewelsOutOf;

  @NonNull
  public final TextView tvNftOutOf;

  @NonNull
  public final TextView tvPaintingsOutOf;

  @NonNull
  public final TextView tvStampsOutOf;

  @NonNull
  public final TextView tvUniqueItemsOutOf;

  @NonNull
  public final TextView tvYachtTitle;

  /**
   * Private so every instance passes through bind's null checks; arguments are stored in the same
   * order as the fields.
   */
  private FragmentItemsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bottomDecor, @NonNull LinearLayout bottomDecorIslands,
      @NonNull MaterialCardView btnAircraftShop, @NonNull MaterialCardView btnCarShowroom,
      @NonNull MaterialCardView btnCoins, @NonNull MaterialCardView btnGarage,
      @NonNull MaterialCardView btnHangar, @NonNull MaterialCardView btnInsignia,
      @NonNull MaterialCardView btnIslands, @NonNull MaterialCardView btnJewels,
      @NonNull MaterialCardView btnMyBoats, @NonNull MaterialCardView btnNft,
      @NonNull MaterialCardView btnPaintings, @NonNull MaterialCardView btnStamps,
      @NonNull MaterialCardView btnUniqueItems, @NonNull MaterialCardView btnYachtShop,
      @NonNull CardView divider, @NonNull CardView divider2, @NonNull TextView title,
      @NonNull TextView tvCoinsOutOf, @NonNull TextView tvInsigniaOutOf,
      @NonNull TextView tvJewelsOutOf, @NonNull TextView tvNftOutOf,
      @NonNull TextView tvPaintingsOutOf, @NonNull TextView tvStampsOutOf,
      @NonNull TextView tvUniqueItemsOutOf, @NonNull TextView tvYachtTitle) {
    this.rootView = rootView;
    this.bottomDecor = bottomDecor;
    this.bottomDecorIslands = bottomDecorIslands;
    this.btnAircraftShop = btnAircraftShop;
    this.btnCarShowroom = btnCarShowroom;
    this.btnCoins = btnCoins;
    this.btnGarage = btnGarage;
    this.btnHangar = btnHangar;
    this.btnInsignia = btnInsignia;
    this.btnIslands = btnIslands;
    this.btnJewels = btnJewels;
    this.btnMyBoats = btnMyBoats;
    this.btnNft = btnNft;
    this.btnPaintings = btnPaintings;
    this.btnStamps = btnStamps;
    this.btnUniqueItems = btnUniqueItems;
    this.btnYachtShop = btnYachtShop;
    this.divider = divider;
    this.divider2 = divider2;
    this.title = title;
    this.tvCoinsOutOf = tvCoinsOutOf;
    this.tvInsigniaOutOf = tvInsigniaOutOf;
    this.tvJewelsOutOf = tvJewelsOutOf;
    this.tvNftOutOf = tvNftOutOf;
    this.tvPaintingsOutOf = tvPaintingsOutOf;
    this.tvStampsOutOf = tvStampsOutOf;
    this.tvUniqueItemsOutOf = tvUniqueItemsOutOf;
    this.tvYachtTitle = tvYachtTitle;
  }

  /**
   * Returns the view bind received, cast to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and then added with addView when attachToParent is
   * true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first failure stops the rest, so a layout
      // missing several views reports only the earliest one.
      id = R.id.bottom_decor;
      LinearLayout bottomDecor = rootView.findViewById(id);
      if (bottomDecor == null) {
        break missingId;
      }

      id = R.id.bottom_decor_islands;
      LinearLayout bottomDecorIslands = rootView.findViewById(id);
      if (bottomDecorIslands == null) {
        break missingId;
      }

      // Camel-case resource ID, unlike the snake-case btn_coins below; both styles must exist in
      // the layout exactly as spelled.
      id = R.id.btnAircraftShop;
      MaterialCardView btnAircraftShop = rootView.findViewById(id);
      if (btnAircraftShop == null) {
        break missingId;
      }

      id = R.id.btnCarShowroom;
      MaterialCardView btnCarShowroom = rootView.findViewById(id);
      if (btnCarShowroom == null) {
        break missingId;
      }

      id = R.id.btn_coins;
      MaterialCardView btnCoins = rootView.findViewById(id);
      if (btnCoins == null) {
        break missingId;
      }

      id = R.id.btnGarage;
      MaterialCardView btnGarage = rootView.findViewById(id);
      if (btnGarage == null) {
        break missingId;
      }

      id = R.id.btnHangar;
      MaterialCardView btnHangar = rootView.findViewById(id);
      if (btnHangar == null) {
        break missingId;
      }

      id = R.id.btn_insignia;
      MaterialCardView btnInsignia = rootView.findViewById(id);
      if (btnInsignia == null) {
        break missingId;
      }

      id = R.id.btn_islands;
      MaterialCardView btnIslands = rootView.findViewById(id);
      if (btnIslands == null) {
        break missingId;
      }

      id = R.id.btn_jewels;
      MaterialCardView btnJewels = rootView.findViewById(id);
      if (btnJewels == null) {
        break missingId;
      }

      id = R.id.btn_my_boats;
      MaterialCardView btnMyBoats = rootView.findViewById(id);
      if (btnMyBoats == null) {
        break missingId;
      }

      id = R.id.btn_nft;
      MaterialCardView btnNft = rootView.findViewById(id);
      if (btnNft == null) {
        break missingId;
      }

      id = R.id.btn_paintings;
      MaterialCardView btnPaintings = rootView.findViewById(id);
      if (btnPaintings == null) {
        break missingId;
      }

      id = R.id.btn_stamps;
      MaterialCardView btnStamps = rootView.findViewById(id);
      if (btnStamps == null) {
        break missingId;
      }

      id = R.id.btn_unique_items;
      MaterialCardView btnUniqueItems = rootView.findViewById(id);
      if (btnUniqueItems == null) {
        break missingId;
      }

      id = R.id.btn_yacht_shop;
      MaterialCardView btnYachtShop = rootView.findViewById(id);
      if (btnYachtShop == null) {
        break missingId;
      }

      // Looked up as CardView; a view of another class under this ID would fail the implicit cast
      // with ClassCastException rather than the missing-ID error.
      id = R.id.divider;
      CardView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      CardView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coins_out_of;
      TextView tvCoinsOutOf = rootView.findViewById(id);
      if (tvCoinsOutOf == null) {
        break missingId;
      }

      id = R.id.tv_insignia_out_of;
      TextView tvInsigniaOutOf = rootView.findViewById(id);
      if (tvInsigniaOutOf == null) {
        break missingId;
      }

      id = R.id.tv_jewels_out_of;
      TextView tvJewelsOutOf = rootView.findViewById(id);
      if (tvJewelsOutOf == null) {
        break missingId;
      }

      id = R.id.tv_nft_out_of;
      TextView tvNftOutOf = rootView.findViewById(id);
      if (tvNftOutOf == null) {
        break missingId;
      }

      id = R.id.tv_paintings_out_of;
      TextView tvPaintingsOutOf = rootView.findViewById(id);
      if (tvPaintingsOutOf == null) {
        break missingId;
      }

      id = R.id.tv_stamps_out_of;
      TextView tvStampsOutOf = rootView.findViewById(id);
      if (tvStampsOutOf == null) {
        break missingId;
      }

      id = R.id.tv_unique_items_out_of;
      TextView tvUniqueItemsOutOf = rootView.findViewById(id);
      if (tvUniqueItemsOutOf == null) {
        break missingId;
      }

      id = R.id.tv_yacht_title;
      TextView tvYachtTitle = rootView.findViewById(id);
      if (tvYachtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast requires the layout root to
      // be a NestedScrollView.
      return new FragmentItemsBinding((NestedScrollView) rootView, bottomDecor, bottomDecorIslands,
          btnAircraftShop, btnCarShowroom, btnCoins, btnGarage, btnHangar, btnInsignia, btnIslands,
          btnJewels, btnMyBoats, btnNft, btnPaintings, btnStamps, btnUniqueItems, btnYachtShop,
          divider, divider2, title, tvCoinsOutOf, tvInsigniaOutOf, tvJewelsOutOf, tvNftOutOf,
          tvPaintingsOutOf, tvStampsOutOf, tvUniqueItemsOutOf, tvYachtTitle);
    }
    // Example: if btn_coins is absent, the four earlier lookups from bottom_decor to
    // btnCarShowroom pass, id is left at R.id.btn_coins, and getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
