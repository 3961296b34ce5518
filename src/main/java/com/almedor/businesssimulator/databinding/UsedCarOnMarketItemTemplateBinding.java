/*
 * Binds the used car market card to its five required children: two images, a CustomIndicator and
 * two texts. The two inflate methods create the layout and pass it to bind. bind resolves each ID
 * in turn and returns the holder, or throws naming the first ID it lacks.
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
import com.almedor.businesssimulator.car_dealership.CustomIndicator;

public final class UsedCarOnMarketItemTemplateBinding implements ViewBinding {
@NonNull
private final MaterialCardView rootView;

@NonNull
public final ImageView carImage;

@NonNull
public final ImageView icFavorite;

@NonNull
public final CustomIndicator indicator;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvTitle;

/**
 * Reached only from bind, so every argument has already been found non-null.
 */
private UsedCarOnMarketItemTemplateBinding(
        @NonNull final MaterialCardView rootView,
        @NonNull final ImageView carImage,
        @NonNull final ImageView icFavorite,
        @NonNull final CustomIndicator indicator,
        @NonNull final TextView tvPrice,
        @NonNull final TextView tvTitle
) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.icFavorite = icFavorite;
    this.indicator = indicator;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public MaterialCardView getRoot() {
    return rootView;
}

@NonNull
public static UsedCarOnMarketItemTemplateBinding inflate(
        @NonNull final LayoutInflater inflater
) {
    // Inflating with no parent leaves the root without params built from its layout_ attributes.
    return inflate(inflater, null, false);
}

@NonNull
public static UsedCarOnMarketItemTemplateBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
) {
    // attach is false here so the card root, not parent, is returned and passed to bind.
    final View root = inflater.inflate(R.layout.used_car_on_market_item_template, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static UsedCarOnMarketItemTemplateBinding bind(
        @NonNull final View rootView
) {
    // Tracks the ID being looked up so the exception below can name the missing view.
    int id;
    missingId: {
        id = R.id.car_image;
        final ImageView carImage = rootView.findViewById(id);
        if (carImage == null) {
            break missingId;
        }

        id = R.id.ic_favorite;
        final ImageView icFavorite = rootView.findViewById(id);
        if (icFavorite == null) {
            break missingId;
        }

        id = R.id.indicator;
        // The view found under R.id.indicator must be a CustomIndicator, or the assignment throws
        // ClassCastException.
        final CustomIndicator indicator = rootView.findViewById(id);
        if (indicator == null) {
            break missingId;
        }

        id = R.id.tv_price;
        final TextView tvPrice = rootView.findViewById(id);
        if (tvPrice == null) {
            break missingId;
        }

        id = R.id.tv_title;
        final TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }

        // rootView must itself be a MaterialCardView for this cast to succeed.
        return new UsedCarOnMarketItemTemplateBinding((MaterialCardView) rootView, carImage,
                icFavorite, indicator, tvPrice, tvTitle);
    }
    // For example, if ic_favorite is absent, id is still R.id.ic_favorite and its resource name
    // ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
