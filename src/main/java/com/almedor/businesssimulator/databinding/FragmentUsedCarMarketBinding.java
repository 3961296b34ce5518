/*
 * Wraps one inflated fragment_used_car_market layout and exposes fifteen of its child views as
 * public final fields, so callers reach them without their own findViewById calls. Calls flow from
 * inflate(inflater) into inflate(inflater, parent, attachToParent), which inflates the layout and
 * hands the root to bind. bind looks up every required id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. Instances are made only in bind, so
 * every field of a returned binding holds a view.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/**
 * Holds plain final references taken once in bind; it does not track the layout afterwards, so
 * views added or replaced later are not reflected in these fields.
 */
@SuppressWarnings("unused")
public final class FragmentUsedCarMarketBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to FrameLayout, so a root of another
     * type fails with ClassCastException before any instance exists.
     */
    private final FrameLayout rootView;

    public final LinearLayout balanceWrapper;

    public final ImageButton btnBack;

    public final HorizontalScrollView coinsFilterWrapper;

    public final LinearLayout contentWrapper;

    public final SearchView edCarName;

    public final MaterialCardView filterAll;

    public final TextView filterAllText;

    public final MaterialCardView filterFavorites;

    public final TextView filterFavoritesText;

    public final LinearLayout loadingWrapper;

    public final ProgressBar progressBar;

    public final RecyclerView rcView;

    public final TextView tvBalance;

    public final TextView tvHeaderTitle;

    public final TextView tvNote;

    /**
     * Private, so bind is the only place an instance is built, and it reaches this call only after
     * every lookup returned a view; callers therefore need no null checks on the fields.
     */
    private FragmentUsedCarMarketBinding(FrameLayout rootView, LinearLayout balanceWrapper,
                                         ImageButton btnBack, HorizontalScrollView coinsFilterWrapper,
                                         LinearLayout contentWrapper, SearchView edCarName,
                                         MaterialCardView filterAll, TextView filterAllText,
                                         MaterialCardView filterFavorites, TextView filterFavoritesText,
                                         LinearLayout loadingWrapper, ProgressBar progressBar,
                                         RecyclerView rcView, TextView tvBalance, TextView tvHeaderTitle,
                                         TextView tvNote) {
        this.rootView = rootView;
        this.balanceWrapper = balanceWrapper;
        this.btnBack = btnBack;
        this.coinsFilterWrapper = coinsFilterWrapper;
        this.contentWrapper = contentWrapper;
        this.edCarName = edCarName;
        this.filterAll = filterAll;
        this.filterAllText = filterAllText;
        this.filterFavorites = filterFavorites;
        this.filterFavoritesText = filterFavoritesText;
        this.loadingWrapper = loadingWrapper;
        this.progressBar = progressBar;
        this.rcView = rcView;
        this.tvBalance = tvBalance;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsedCarMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsedCarMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_used_car_market, parent, false);
        // With attachToParent true the parent must be non-null, otherwise the addView call throws
        // NullPointerException. Adding happens before bind, so if bind then throws, the root is
        // already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsedCarMarketBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block acting as one exit for every failed lookup: break skips the return and
        // leaves id set to the failing id. Lookup order thus decides the report; if both btn_back
        // and rc_view were absent, the first break fires at btn_back and only that name appears.
        missingId: {
            id = R.id.balance_wrapper;
            LinearLayout balanceWrapper = rootView.findViewById(id);
            if (balanceWrapper == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.coins_filter_wrapper;
            HorizontalScrollView coinsFilterWrapper = rootView.findViewById(id);
            if (coinsFilterWrapper == null) {
                break missingId;
            }

            id = R.id.content_wrapper;
            LinearLayout contentWrapper = rootView.findViewById(id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.ed_car_name;
            SearchView edCarName = rootView.findViewById(id);
            if (edCarName == null) {
                break missingId;
            }

            id = R.id.filter_all;
            MaterialCardView filterAll = rootView.findViewById(id);
            if (filterAll == null) {
                break missingId;
            }

            id = R.id.filter_all_text;
            TextView filterAllText = rootView.findViewById(id);
            if (filterAllText == null) {
                break missingId;
            }

            id = R.id.filter_favorites;
            MaterialCardView filterFavorites = rootView.findViewById(id);
            if (filterFavorites == null) {
                break missingId;
            }

            id = R.id.filter_favorites_text;
            TextView filterFavoritesText = rootView.findViewById(id);
            if (filterFavoritesText == null) {
                break missingId;
            }

            id = R.id.loading_wrapper;
            LinearLayout loadingWrapper = rootView.findViewById(id);
            if (loadingWrapper == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rc_view;
            RecyclerView rcView = rootView.findViewById(id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = rootView.findViewById(id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded, so the binding is never handed out
            // partly filled.
            return new FragmentUsedCarMarketBinding((FrameLayout) rootView, balanceWrapper, btnBack,
                    coinsFilterWrapper, contentWrapper, edCarName, filterAll, filterAllText,
                    filterFavorites, filterFavoritesText, loadingWrapper, progressBar, rcView,
                    tvBalance, tvHeaderTitle, tvNote);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // ends in id/btn_back rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets either a complete binding or this exception, never a binding with gaps.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
