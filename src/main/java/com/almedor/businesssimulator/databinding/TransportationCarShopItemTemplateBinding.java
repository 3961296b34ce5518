/*
 * Holds typed references to the seven required children of the shop car card: an image and six
 * text fields. inflate creates the layout and hands it to bind, or a caller gives bind an existing
 * view. bind either returns a holder with every field set or throws on the first child it cannot
 * find. getRoot returns the card for use as a list row or for adding to a container.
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

public final class TransportationCarShopItemTemplateBinding implements ViewBinding {
@NonNull
private final MaterialCardView rootView;

@NonNull
public final ImageView carImage;

@NonNull
public final TextView textMileage;

@NonNull
public final TextView textPerHour;

@NonNull
public final TextView tvCategory;

@NonNull
public final TextView tvMaxMileage;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvTitle;

/**
 * Only bind calls this, after each lookup has succeeded, so no field is ever null.
 */
private TransportationCarShopItemTemplateBinding(
        @NonNull final MaterialCardView rootView,
        @NonNull final ImageView carImage,
        @NonNull final TextView textMileage,
        @NonNull final TextView textPerHour,
        @NonNull final TextView tvCategory,
        @NonNull final TextView tvMaxMileage,
        @NonNull final TextView tvPrice,
        @NonNull final TextView tvTitle
) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.textMileage = textMileage;
    this.textPerHour = textPerHour;
    this.tvCategory = tvCategory;
    this.tvMaxMileage = tvMaxMileage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public MaterialCardView getRoot() {
    return rootView;
}

@NonNull
public static TransportationCarShopItemTemplateBinding inflate(
        @NonNull final LayoutInflater inflater
) {
    // No parent is given, so the root's layout_ attributes are not applied until a container
    // assigns params.
    return inflate(inflater, null, false);
}

@NonNull
public static TransportationCarShopItemTemplateBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
) {
    // Inflates without attaching so the returned view is the card root rather than parent; parent
    // only supplies layout params.
    final View root = inflater.inflate(R.layout.transportation_car_shop_item_template, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static TransportationCarShopItemTemplateBinding bind(
        @NonNull final View rootView
) {
    // Updated before each lookup, so once control leaves the block it holds the ID that was not
    // found.
    int id;
    // Lookups run in field order; a break at any step skips the rest and the constructor call.
    missingId: {
        id = R.id.car_image;
        final ImageView carImage = rootView.findViewById(id);
        if (carImage == null) {
            break missingId;
        }

        id = R.id.text_mileage;
        final TextView textMileage = rootView.findViewById(id);
        if (textMileage == null) {
            break missingId;
        }

        id = R.id.text_per_hour;
        final TextView textPerHour = rootView.findViewById(id);
        if (textPerHour == null) {
            break missingId;
        }

        id = R.id.tvCategory;
        final TextView tvCategory = rootView.findViewById(id);
        if (tvCategory == null) {
            break missingId;
        }

        id = R.id.tvMaxMileage;
        final TextView tvMaxMileage = rootView.findViewById(id);
        if (tvMaxMileage == null) {
            break missingId;
        }

        id = R.id.tvPrice;
        final TextView tvPrice = rootView.findViewById(id);
        if (tvPrice == null) {
            break missingId;
        }

        id = R.id.tv_title;
        final TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }

        // ClassCastException here if the layout's root element is not a MaterialCardView.
        return new TransportationCarShopItemTemplateBinding((MaterialCardView) rootView, carImage,
                textMileage, textPerHour, tvCategory, tvMaxMileage, tvPrice, tvTitle);
    }
    // For example, a missing tvMaxMileage yields a message ending with that ID's full resource
    // name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
