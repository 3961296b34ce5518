/*
 * Wraps the car item card layout in an object whose fields point at its nine required child views,
 * so callers skip repeated lookups. Both inflate methods end in bind, and bind can also take a
 * view that is already inflated. bind looks up each child in a fixed order and builds the holder
 * only when every one is found. The first missing child stops it with an exception that names that
 * view's resource.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class TransportationCarItemTemplateBinding implements ViewBinding {
@NonNull
private final MaterialCardView rootView;

@NonNull
public final ImageView carImage;

@NonNull
public final ConstraintLayout paramsWrapper;

@NonNull
public final View progressBg;

@NonNull
public final View progressView;

@NonNull
public final TextView textPerHour;

@NonNull
public final TextView tvCategory;

@NonNull
public final TextView tvMileage;

@NonNull
public final TextView tvProfit;

@NonNull
public final TextView tvTitle;

/**
 * Private, so each instance comes from bind, which has already checked that every view exists
 * under rootView.
 */
private TransportationCarItemTemplateBinding(
        @NonNull final MaterialCardView rootView,
        @NonNull final ImageView carImage,
        @NonNull final ConstraintLayout paramsWrapper,
        @NonNull final View progressBg,
        @NonNull final View progressView,
        @NonNull final TextView textPerHour,
        @NonNull final TextView tvCategory,
        @NonNull final TextView tvMileage,
        @NonNull final TextView tvProfit,
        @NonNull final TextView tvTitle
) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.paramsWrapper = paramsWrapper;
    this.progressBg = progressBg;
    this.progressView = progressView;
    this.textPerHour = textPerHour;
    this.tvCategory = tvCategory;
    this.tvMileage = tvMileage;
    this.tvProfit = tvProfit;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public MaterialCardView getRoot() {
    return rootView;
}

@NonNull
public static TransportationCarItemTemplateBinding inflate(
        @NonNull final LayoutInflater inflater
) {
    // A null parent means the root's layout_ attributes get no parent to resolve against, so the
    // caller must set layout params when adding the root.
    return inflate(inflater, null, false);
}

@NonNull
public static TransportationCarItemTemplateBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
) {
    // Inflates with attach off so the root view itself is returned, and uses parent only to build
    // the root's layout params; attaching is done by hand below.
    final View root = inflater.inflate(R.layout.transportation_car_item_template, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static TransportationCarItemTemplateBinding bind(
        @NonNull final View rootView
) {
    // id always holds the last resource looked up, so after a break it identifies the view that
    // was absent.
    int id;
    // Any failed lookup breaks out of this labelled block; only passing all nine checks reaches
    // the return.
    missingId: {
        id = R.id.car_image;
        final ImageView carImage = rootView.findViewById(id);
        if (carImage == null) {
            break missingId;
        }

        id = R.id.params_wrapper;
        final ConstraintLayout paramsWrapper = rootView.findViewById(id);
        if (paramsWrapper == null) {
            break missingId;
        }

        id = R.id.progress_bg;
        final View progressBg = rootView.findViewById(id);
        if (progressBg == null) {
            break missingId;
        }

        id = R.id.progress_view;
        final View progressView = rootView.findViewById(id);
        if (progressView == null) {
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

        id = R.id.tv_mileage;
        final TextView tvMileage = rootView.findViewById(id);
        if (tvMileage == null) {
            break missingId;
        }

        id = R.id.tv_profit;
        final TextView tvProfit = rootView.findViewById(id);
        if (tvProfit == null) {
            break missingId;
        }

        id = R.id.tv_title;
        final TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }

        // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
        return new TransportationCarItemTemplateBinding((MaterialCardView) rootView, carImage,
                paramsWrapper, progressBg, progressView, textPerHour, tvCategory, tvMileage,
                tvProfit, tvTitle);
    }
    // Example: if tv_profit is absent, id is still R.id.tv_profit, and the message ends with its
    // full name in package:type/entry form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
