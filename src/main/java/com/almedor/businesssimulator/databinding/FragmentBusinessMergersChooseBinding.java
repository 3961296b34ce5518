/*
 * Turns R.layout.fragment_business_mergers_choose into typed view references. inflate builds the
 * tree and hands its root to bind, which finds the back button and the list by id and stores them
 * with the scroll root in final fields. Both entry points end in bind, so a layout lacking either
 * view fails at once, with the missing id named.
 */
package com.almedor.businesssimulator.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentBusinessMergersChooseBinding implements ViewBinding {
@NonNull
private final NestedScrollView rootView;

@NonNull
public final ImageButton btnBack;

@NonNull
public final RecyclerView rcView;

private FragmentBusinessMergersChooseBinding(
@SuppressLint("UnknownNullness") @NonNull NestedScrollView rootView,
@SuppressLint("UnknownNullness") @NonNull ImageButton btnBack,
@SuppressLint("UnknownNullness") @NonNull RecyclerView rcView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rcView = rcView;
        }

        @SuppressLint("UnknownNullness")
@Override
public NestedScrollView getRoot() {
        return rootView;
        }

         public static FragmentBusinessMergersChooseBinding inflate(@SuppressLint("UnknownNullness") LayoutInflater inflater) {
             // A null parent means the root gets no layout params from a container and stays
             // detached.
             return inflate(inflater, null, false);
         }

         public static FragmentBusinessMergersChooseBinding inflate(
         @SuppressLint("UnknownNullness") LayoutInflater inflater,
         @SuppressLint("UnknownNullness") ViewGroup parent,
         boolean attachToParent) {
        // The parent only supplies layout params here. Adding the view is done below so that bind
        // gets the inflated root, not the parent that inflate would return if it attached.
        View root = inflater.inflate(R.layout.fragment_business_mergers_choose, parent, false);
        if (attachToParent) {
        // Reached only when attachToParent is true, which needs a non-null parent.
        parent.addView(root);
        }
        return bind(root);
        }

        public static FragmentBusinessMergersChooseBinding bind(@SuppressLint("UnknownNullness") View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
        id = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
        break missingId;
        }

        id = R.id.rc_view;
        RecyclerView rcView = rootView.findViewById(id);
        if (rcView == null) {
        break missingId;
        }

        // The cast requires the layout's top view to be a NestedScrollView, or it throws
        // ClassCastException.
        return new FragmentBusinessMergersChooseBinding((NestedScrollView) rootView, btnBack,
        rcView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
