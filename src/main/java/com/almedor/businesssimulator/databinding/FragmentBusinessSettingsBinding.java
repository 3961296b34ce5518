/*
 * Turns R.layout.fragment_business_settings into seventeen typed view references plus the scroll
 * root. Both inflate overloads end in bind, which looks up each id in a fixed order, stops at the
 * first one that is absent and throws with its resource name. Only when all seventeen are found
 * does it call the private constructor, so every public field of a returned instance is non-null.
 * The fields are final, so one instance stays tied to one view tree, and a new tree needs a new
 * bind call.
 */
package com.almedor.businesssimulator.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentBusinessSettingsBinding implements ViewBinding {
/**
 * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
 * NestedScrollView.
 */
@NonNull
private final NestedScrollView rootView;

@NonNull
public final ImageButton btnBack;

@NonNull
public final MaterialCardView btnChangeTitle;

/**
 * A plain Button, while the other tappable items are MaterialCardView or ImageButton. The layout's
 * view under btnCloseBusiness must be a Button or a subclass of it.
 */
@NonNull
public final Button btnCloseBusiness;

@NonNull
public final MaterialCardView cardCapitalization;

@NonNull
public final MaterialCardView cardProfit;

@NonNull
public final MaterialCardView cardSummaryProfit;

@NonNull
public final ImageView ic1;

@NonNull
public final ImageView ic2;

@NonNull
public final ImageView ic3;

@NonNull
public final ImageView imBusiness;

@NonNull
public final TextView textCapitalization;

@NonNull
public final TextView textProfit;

@NonNull
public final TextView tvAllTimeEarnings;

@NonNull
public final TextView tvCapitalization;

@NonNull
public final TextView tvHint;

@NonNull
public final TextView tvProfit;

@NonNull
public final TextView tvTitle;

/**
 * Private, so instances come only from bind, which has already checked each argument.
 */
private FragmentBusinessSettingsBinding(
@SuppressLint("UnknownNullness") @NonNull NestedScrollView rootView,
@SuppressLint("UnknownNullness") @NonNull ImageButton btnBack,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnChangeTitle,
@SuppressLint("UnknownNullness") @NonNull Button btnCloseBusiness,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView cardCapitalization,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView cardProfit,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView cardSummaryProfit,
@SuppressLint("UnknownNullness") @NonNull ImageView ic1,
@SuppressLint("UnknownNullness") @NonNull ImageView ic2,
@SuppressLint("UnknownNullness") @NonNull ImageView ic3,
@SuppressLint("UnknownNullness") @NonNull ImageView imBusiness,
@SuppressLint("UnknownNullness") @NonNull TextView textCapitalization,
@SuppressLint("UnknownNullness") @NonNull TextView textProfit,
@SuppressLint("UnknownNullness") @NonNull TextView tvAllTimeEarnings,
@SuppressLint("UnknownNullness") @NonNull TextView tvCapitalization,
@SuppressLint("UnknownNullness") @NonNull TextView tvHint,
@SuppressLint("UnknownNullness") @NonNull TextView tvProfit,
@SuppressLint("UnknownNullness") @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChangeTitle = btnChangeTitle;
        this.btnCloseBusiness = btnCloseBusiness;
        this.cardCapitalization = cardCapitalization;
        this.cardProfit = cardProfit;
        this.cardSummaryProfit = cardSummaryProfit;
        this.ic1 = ic1;
        this.ic2 = ic2;
        this.ic3 = ic3;
        this.imBusiness = imBusiness;
        this.textCapitalization = textCapitalization;
        this.textProfit = textProfit;
        this.tvAllTimeEarnings = tvAllTimeEarnings;
        this.tvCapitalization = tvCapitalization;
        this.tvHint = tvHint;
        this.tvProfit = tvProfit;
        this.tvTitle = tvTitle;
        }

        @SuppressLint("UnknownNullness")
@Override
public NestedScrollView getRoot() {
        return rootView;
        }

        public static FragmentBusinessSettingsBinding inflate(@SuppressLint("UnknownNullness")
@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
        }

        public static FragmentBusinessSettingsBinding inflate(
@SuppressLint("UnknownNullness") LayoutInflater inflater,
@SuppressLint("UnknownNullness") ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToParent false keeps the inflated root as the return value. With
        // true the inflater would return the parent, which bind could not cast to
        // NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_business_settings, parent, false);
        if (attachToParent) {
        // A true flag with a null parent throws NullPointerException here.
        parent.addView(root);
        }
        return bind(root);
        }

        public static FragmentBusinessSettingsBinding bind(@SuppressLint("UnknownNullness")
@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
        // Lookups run in this order, so when several views are missing the message names the
        // earliest. For example, if both tv_hint and tvTitle are absent, tv_hint is reported.
        id = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
        break missingId;
        }

        id = R.id.btn_change_title;
        // findViewById is generic, so this assignment casts. A view of a different class under
        // this id throws ClassCastException instead of taking the missing-id path.
        MaterialCardView btnChangeTitle = rootView.findViewById(id);
        if (btnChangeTitle == null) {
        break missingId;
        }

        // Ids mix snake_case and camelCase, e.g. btnCloseBusiness beside btn_change_title, while
        // every field is camelCase. Each id must be written here exactly as the layout declares
        // it.
        id = R.id.btnCloseBusiness;
        Button btnCloseBusiness = rootView.findViewById(id);
        if (btnCloseBusiness == null) {
        break missingId;
        }

        id = R.id.card_capitalization;
        MaterialCardView cardCapitalization = rootView.findViewById(id);
        if (cardCapitalization == null) {
        break missingId;
        }

        id = R.id.card_profit;
        MaterialCardView cardProfit = rootView.findViewById(id);
        if (cardProfit == null) {
        break missingId;
        }

        id = R.id.card_summary_profit;
        MaterialCardView cardSummaryProfit = rootView.findViewById(id);
        if (cardSummaryProfit == null) {
        break missingId;
        }

        // ic1, ic2 and ic3 are separate required ImageViews, so a layout with only some of them
        // fails at the first one missing.
        id = R.id.ic1;
        ImageView ic1 = rootView.findViewById(id);
        if (ic1 == null) {
        break missingId;
        }

        id = R.id.ic2;
        ImageView ic2 = rootView.findViewById(id);
        if (ic2 == null) {
        break missingId;
        }

        id = R.id.ic3;
        ImageView ic3 = rootView.findViewById(id);
        if (ic3 == null) {
        break missingId;
        }

        id = R.id.imBusiness;
        ImageView imBusiness = rootView.findViewById(id);
        if (imBusiness == null) {
        break missingId;
        }

        id = R.id.textCapitalization;
        // textCapitalization and tvCapitalization are distinct ids with distinct fields. Mixing
        // them up here would bind the wrong TextView without any error.
        TextView textCapitalization = rootView.findViewById(id);
        if (textCapitalization == null) {
        break missingId;
        }

        id = R.id.textProfit;
        TextView textProfit = rootView.findViewById(id);
        if (textProfit == null) {
        break missingId;
        }

        id = R.id.tvAllTimeEarnings;
        TextView tvAllTimeEarnings = rootView.findViewById(id);
        if (tvAllTimeEarnings == null) {
        break missingId;
        }

        id = R.id.tvCapitalization;
        TextView tvCapitalization = rootView.findViewById(id);
        if (tvCapitalization == null) {
        break missingId;
        }

        id = R.id.tv_hint;
        TextView tvHint = rootView.findViewById(id);
        if (tvHint == null) {
        break missingId;
        }

        id = R.id.tvProfit;
        TextView tvProfit = rootView.findViewById(id);
        if (tvProfit == null) {
        break missingId;
        }

        // Only after this last check passes are all seventeen views known to be present.
        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
        break missingId;
        }

        // The cast assumes the layout's top view is a NestedScrollView. Arguments must follow the
        // constructor's parameter order, since several neighbours share a type and a swap would
        // still compile.
        return new FragmentBusinessSettingsBinding((NestedScrollView) rootView, btnBack,
        btnChangeTitle, btnCloseBusiness, cardCapitalization, cardProfit, cardSummaryProfit,
        ic1, ic2, ic3, imBusiness, textCapitalization, textProfit, tvAllTimeEarnings,
        tvCapitalization, tvHint, tvProfit, tvTitle);
        }
        // getResourceName gives "package:type/entry", e.g.
        // "com.almedor.businesssimulator:id/tv_hint", so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
