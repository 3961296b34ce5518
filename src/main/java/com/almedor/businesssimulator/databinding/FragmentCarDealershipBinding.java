/*
 * Turns R.layout.fragment_car_dealership into twenty-six typed view references plus the scroll
 * root. inflate creates the tree without attaching it, adds it to the parent only when asked, then
 * hands the root to bind; bind can also be called directly on a tree that already exists. bind
 * walks the ids in a fixed order, leaves at the first one not found and throws with that id's
 * resource name, so a returned instance always has every public field set. Nothing changes after
 * construction, so the object mirrors one view tree for as long as the caller keeps it.
 */
package com.almedor.businesssimulator.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.almedor.businesssimulator.R;

public final class FragmentCarDealershipBinding implements ViewBinding {
/**
 * Held privately and returned by getRoot. It is the same object bind received, cast to
 * NestedScrollView.
 */
@NonNull
private final NestedScrollView rootView;

@NonNull
public final ImageButton btnBack;

/**
 * Typed as MaterialCardView, like the other btn fields except btnBack and btnSettings, which are
 * ImageButtons. The layout must declare views of these classes.
 */
@NonNull
public final MaterialCardView btnCarMarket;

@NonNull
public final MaterialCardView btnCarService;

@NonNull
public final MaterialCardView btnImproveCarService;

@NonNull
public final MaterialCardView btnImproveShowroom;

@NonNull
public final ImageButton btnSettings;

@NonNull
public final MaterialCardView btnShowroom;

@NonNull
public final MaterialCardView btnSkills;

@NonNull
public final MaterialCardView btnSpeciality;

/**
 * A view class from the circularprogressbar library, not the platform. The layout must use that
 * class under this id or the lookup's cast fails.
 */
@NonNull
public final CircularProgressBar carServiceCircularProgressBar;

/**
 * Container views such as this one and header are required like any other view, and removing
 * either id from the layout makes bind throw.
 */
@NonNull
public final LinearLayout cpbWrapper;

@NonNull
public final ConstraintLayout header;

@NonNull
public final ImageView im;

@NonNull
public final MaterialCardView profitCard;

/**
 * specialityColor1 and specialityColor2 share a type and sit next to each other in the
 * constructor, so swapping them would compile and bind the wrong card.
 */
@NonNull
public final MaterialCardView specialityColor1;

@NonNull
public final MaterialCardView specialityColor2;

@NonNull
public final TextView tvCarForSaleCount;

@NonNull
public final TextView tvCarServiceCapacity;

@NonNull
public final TextView tvCarServiceInWorkCount;

@NonNull
public final TextView tvCarServiceLoadPercent;

@NonNull
public final TextView tvCarServicePendingCount;

@NonNull
public final TextView tvProfit;

@NonNull
public final TextView tvShowroomCapacity;

@NonNull
public final TextView tvShowroomCarsCost;

@NonNull
public final TextView tvSpecialityTitle;

@NonNull
public final TextView tvTitle;

/**
 * Private, and the only caller is bind, after every lookup has succeeded.
 */
private FragmentCarDealershipBinding(
@SuppressLint("UnknownNullness") @NonNull NestedScrollView rootView,
@SuppressLint("UnknownNullness") @NonNull ImageButton btnBack,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnCarMarket,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnCarService,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnImproveCarService,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnImproveShowroom,
@SuppressLint("UnknownNullness") @NonNull ImageButton btnSettings,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnShowroom,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnSkills,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView btnSpeciality,
@SuppressLint("UnknownNullness") @NonNull CircularProgressBar carServiceCircularProgressBar,
@SuppressLint("UnknownNullness") @NonNull LinearLayout cpbWrapper,
@SuppressLint("UnknownNullness") @NonNull ConstraintLayout header,
@SuppressLint("UnknownNullness") @NonNull ImageView im,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView profitCard,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView specialityColor1,
@SuppressLint("UnknownNullness") @NonNull MaterialCardView specialityColor2,
@SuppressLint("UnknownNullness") @NonNull TextView tvCarForSaleCount,
@SuppressLint("UnknownNullness") @NonNull TextView tvCarServiceCapacity,
@SuppressLint("UnknownNullness") @NonNull TextView tvCarServiceInWorkCount,
@SuppressLint("UnknownNullness") @NonNull TextView tvCarServiceLoadPercent,
@SuppressLint("UnknownNullness") @NonNull TextView tvCarServicePendingCount,
@SuppressLint("UnknownNullness") @NonNull TextView tvProfit,
@SuppressLint("UnknownNullness") @NonNull TextView tvShowroomCapacity,
@SuppressLint("UnknownNullness") @NonNull TextView tvShowroomCarsCost,
@SuppressLint("UnknownNullness") @NonNull TextView tvSpecialityTitle,
@SuppressLint("UnknownNullness") @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCarMarket = btnCarMarket;
        this.btnCarService = btnCarService;
        this.btnImproveCarService = btnImproveCarService;
        this.btnImproveShowroom = btnImproveShowroom;
        this.btnSettings = btnSettings;
        this.btnShowroom = btnShowroom;
        this.btnSkills = btnSkills;
        this.btnSpeciality = btnSpeciality;
        this.carServiceCircularProgressBar = carServiceCircularProgressBar;
        this.cpbWrapper = cpbWrapper;
        this.header = header;
        this.im = im;
        this.profitCard = profitCard;
        this.specialityColor1 = specialityColor1;
        this.specialityColor2 = specialityColor2;
        this.tvCarForSaleCount = tvCarForSaleCount;
        this.tvCarServiceCapacity = tvCarServiceCapacity;
        this.tvCarServiceInWorkCount = tvCarServiceInWorkCount;
        this.tvCarServiceLoadPercent = tvCarServiceLoadPercent;
        this.tvCarServicePendingCount = tvCarServicePendingCount;
        this.tvProfit = tvProfit;
        this.tvShowroomCapacity = tvShowroomCapacity;
        this.tvShowroomCarsCost = tvShowroomCarsCost;
        this.tvSpecialityTitle = tvSpecialityTitle;
        this.tvTitle = tvTitle;
        }

        /**
         * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
         * container without a cast.
         */
        @SuppressLint("UnknownNullness")
@Override
public NestedScrollView getRoot() {
        return rootView;
        }

         public static FragmentCarDealershipBinding inflate(@SuppressLint("UnknownNullness") LayoutInflater inflater) {
             // Same as the three-argument form with a null parent and no attachment.
             return inflate(inflater, null, false);
         }

         public static FragmentCarDealershipBinding inflate(
         @SuppressLint("UnknownNullness") LayoutInflater inflater,
         @SuppressLint("UnknownNullness") ViewGroup parent,
         boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed here, because an attaching
        // inflate returns the parent, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_car_dealership, parent, false);
        if (attachToParent) {
        // Requires a non-null parent: with attachToParent true and parent null, this throws
        // NullPointerException.
        parent.addView(root);
        }
        // Inflated and pre-existing trees go through the same checks.
        return bind(root);
        }

        /**
         * Works on any tree whose top view is a NestedScrollView containing all twenty-six ids,
         * not only on one made by inflate.
         */
        public static FragmentCarDealershipBinding bind(@SuppressLint("UnknownNullness") View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
        // The checks run top to bottom, so with btn_skills and tvTitle both absent the error names
        // btn_skills, the earlier one.
        id = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
        break missingId;
        }

        id = R.id.btn_car_market;
        MaterialCardView btnCarMarket = rootView.findViewById(id);
        if (btnCarMarket == null) {
        break missingId;
        }

        id = R.id.btn_car_service;
        MaterialCardView btnCarService = rootView.findViewById(id);
        if (btnCarService == null) {
        break missingId;
        }

        id = R.id.btn_improve_car_service;
        MaterialCardView btnImproveCarService = rootView.findViewById(id);
        if (btnImproveCarService == null) {
        break missingId;
        }

        id = R.id.btn_improve_showroom;
        MaterialCardView btnImproveShowroom = rootView.findViewById(id);
        if (btnImproveShowroom == null) {
        break missingId;
        }

        id = R.id.btn_settings;
        ImageButton btnSettings = rootView.findViewById(id);
        if (btnSettings == null) {
        break missingId;
        }

        id = R.id.btn_showroom;
        MaterialCardView btnShowroom = rootView.findViewById(id);
        if (btnShowroom == null) {
        break missingId;
        }

        id = R.id.btn_skills;
        MaterialCardView btnSkills = rootView.findViewById(id);
        if (btnSkills == null) {
        break missingId;
        }

        id = R.id.btn_speciality;
        MaterialCardView btnSpeciality = rootView.findViewById(id);
        if (btnSpeciality == null) {
        break missingId;
        }

        id = R.id.carServiceCircularProgressBar;
        // findViewById returns its generic type, so this assignment casts. A different class under
        // this id throws ClassCastException and skips the missing-id message.
        CircularProgressBar carServiceCircularProgressBar = rootView.findViewById(id);
        if (carServiceCircularProgressBar == null) {
        break missingId;
        }

        id = R.id.cpb_wrapper;
        LinearLayout cpbWrapper = rootView.findViewById(id);
        if (cpbWrapper == null) {
        break missingId;
        }

        // The id header has no prefix but must still be unique in the layout, since findViewById
        // returns the first match it meets in the tree.
        id = R.id.header;
        ConstraintLayout header = rootView.findViewById(id);
        if (header == null) {
        break missingId;
        }

        // Like every lookup, this searches the root and all its descendants, so a view with this
        // id nested anywhere in the tree satisfies it.
        id = R.id.im;
        ImageView im = rootView.findViewById(id);
        if (im == null) {
        break missingId;
        }

        id = R.id.profit_card;
        MaterialCardView profitCard = rootView.findViewById(id);
        if (profitCard == null) {
        break missingId;
        }

        id = R.id.speciality_color_1;
        MaterialCardView specialityColor1 = rootView.findViewById(id);
        if (specialityColor1 == null) {
        break missingId;
        }

        id = R.id.speciality_color_2;
        MaterialCardView specialityColor2 = rootView.findViewById(id);
        if (specialityColor2 == null) {
        break missingId;
        }

        // The TextView lookups from here on all share one type, so an id pointing at the wrong
        // TextView in the layout goes unnoticed. Only absence or a non-TextView class is caught.
        id = R.id.tv_car_for_sale_count;
        TextView tvCarForSaleCount = rootView.findViewById(id);
        if (tvCarForSaleCount == null) {
        break missingId;
        }

        id = R.id.tv_car_service_capacity;
        TextView tvCarServiceCapacity = rootView.findViewById(id);
        if (tvCarServiceCapacity == null) {
        break missingId;
        }

        id = R.id.tv_car_service_in_work_count;
        TextView tvCarServiceInWorkCount = rootView.findViewById(id);
        if (tvCarServiceInWorkCount == null) {
        break missingId;
        }

        id = R.id.tv_car_service_load_percent;
        TextView tvCarServiceLoadPercent = rootView.findViewById(id);
        if (tvCarServiceLoadPercent == null) {
        break missingId;
        }

        id = R.id.tv_car_service_pending_count;
        TextView tvCarServicePendingCount = rootView.findViewById(id);
        if (tvCarServicePendingCount == null) {
        break missingId;
        }

        // tvProfit is camelCase while its neighbours are snake_case. The reference must match the
        // layout's id exactly, or the code does not compile.
        id = R.id.tvProfit;
        TextView tvProfit = rootView.findViewById(id);
        if (tvProfit == null) {
        break missingId;
        }

        id = R.id.tv_showroom_capacity;
        TextView tvShowroomCapacity = rootView.findViewById(id);
        if (tvShowroomCapacity == null) {
        break missingId;
        }

        id = R.id.tv_showroom_cars_cost;
        TextView tvShowroomCarsCost = rootView.findViewById(id);
        if (tvShowroomCarsCost == null) {
        break missingId;
        }

        id = R.id.tv_speciality_title;
        TextView tvSpecialityTitle = rootView.findViewById(id);
        if (tvSpecialityTitle == null) {
        break missingId;
        }

        // Last of the twenty-six checks, so reaching the return below means each view was found.
        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
        break missingId;
        }

        // The cast to NestedScrollView assumes the layout's top view has that class. Arguments
        // must follow the constructor's order exactly, since many are TextView or MaterialCardView
        // and a swap would still compile.
        return new FragmentCarDealershipBinding((NestedScrollView) rootView, btnBack,
        btnCarMarket, btnCarService, btnImproveCarService, btnImproveShowroom, btnSettings,
        btnShowroom, btnSkills, btnSpeciality, carServiceCircularProgressBar, cpbWrapper,
        header, im, profitCard, specialityColor1, specialityColor2, tvCarForSaleCount,
        tvCarServiceCapacity, tvCarServiceInWorkCount, tvCarServiceLoadPercent,
        tvCarServicePendingCount, tvProfit, tvShowroomCapacity, tvShowroomCarsCost,
        tvSpecialityTitle, tvTitle);
        }
        // getResourceName returns "package:type/entry", e.g.
        // "com.almedor.businesssimulator:id/btn_skills". The message therefore names the
        // view, not just a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so bind declares nothing, and the failure surfaces at the bind call before
        // any field can be read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
