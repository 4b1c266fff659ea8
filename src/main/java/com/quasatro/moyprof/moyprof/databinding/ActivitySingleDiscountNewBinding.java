/*
 * Gives typed access to the views of the activity_single_discount_new layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the tree without attaching it, optionally add it
 * to a parent, and pass the root to bind. bind resolves each child id in a fixed order, takes main
 * from the root itself, and builds the binding only if every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ActivitySingleDiscountNewBinding implements ViewBinding {
    /**
     * The layout's top view. It is the same object that main holds, because bind fills both from
     * one cast of the same root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addfavor;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView btnCall;

    @NonNull
    public final TextView btnSite;

    @NonNull
    public final TextView discTxt;

    @NonNull
    public final ImageView imageView30;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final ImageView imageView32;

    @NonNull
    public final ImageView imageView33;

    @NonNull
    public final ImageView imageView34;

    /**
     * This field is not looked up by id. It is the root cast to ConstraintLayout, so it always
     * equals what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * A ConstraintLayout found by the stars id among the root's descendants. The five ImageView
     * fields are separate lookups and are not taken from inside this view.
     */
    @NonNull
    public final ConstraintLayout stars;

    @NonNull
    public final TextView textView21;

    /**
     * Only bind reaches this, after every view has been found. It copies the references unchanged,
     * so every field is non-null.
     */
    private ActivitySingleDiscountNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addfavor,
            @NonNull TextView amount, @NonNull TextView btnCall, @NonNull TextView btnSite,
            @NonNull TextView discTxt, @NonNull ImageView imageView30, @NonNull ImageView imageView31,
            @NonNull ImageView imageView32, @NonNull ImageView imageView33, @NonNull ImageView imageView34,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout stars, @NonNull TextView textView21) {
        this.rootView = rootView;
        this.addfavor = addfavor;
        this.amount = amount;
        this.btnCall = btnCall;
        this.btnSite = btnSite;
        this.discTxt = discTxt;
        this.imageView30 = imageView30;
        this.imageView31 = imageView31;
        this.imageView32 = imageView32;
        this.imageView33 = imageView33;
        this.imageView34 = imageView34;
        this.main = main;
        this.stars = stars;
        this.textView21 = textView21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's layout_* attributes are not resolved against a container, and
     * nothing is attached.
     */
    @NonNull
    public static ActivitySingleDiscountNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is added to it with
     * addView after inflation.
     */
    @NonNull
    public static ActivitySingleDiscountNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that root is the layout's own top view. Attaching here
        // would make inflate return the parent, which bind would then search and cast by mistake.
        View root = inflater.inflate(R.layout.activity_single_discount_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that holds these ids. A root that is not a ConstraintLayout fails
     * with ClassCastException at the cast that fills main.
     */
    @NonNull
    public static ActivitySingleDiscountNewBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // id is set before each search, so a break leaves it at the id that failed. For example,
        // if imageView32 is absent, the error names imageView32 and not a later id.
        missingId: {
            id = R.id.addfavor;
            TextView addfavor = ViewBindings.findChildViewById(rootView, id);
            if (addfavor == null) {
                break missingId;
            }

            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btn_call;
            TextView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btn_site;
            TextView btnSite = ViewBindings.findChildViewById(rootView, id);
            if (btnSite == null) {
                break missingId;
            }

            id = R.id.disc_txt;
            TextView discTxt = ViewBindings.findChildViewById(rootView, id);
            if (discTxt == null) {
                break missingId;
            }

            id = R.id.imageView30;
            ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
            if (imageView30 == null) {
                break missingId;
            }

            id = R.id.imageView31;
            ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
            if (imageView31 == null) {
                break missingId;
            }

            id = R.id.imageView32;
            ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
            if (imageView32 == null) {
                break missingId;
            }

            id = R.id.imageView33;
            ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
            if (imageView33 == null) {
                break missingId;
            }

            id = R.id.imageView34;
            ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
            if (imageView34 == null) {
                break missingId;
            }

            // Needs no null check because it uses the root directly. It runs after the imageView
            // lookups, so a root of the wrong type is caught only once those ids have been found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.stars;
            ConstraintLayout stars = ViewBindings.findChildViewById(rootView, id);
            if (stars == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a view. The root is cast once more to
            // fill rootView, so rootView and main refer to one object.
            return new ActivitySingleDiscountNewBinding((ConstraintLayout) rootView, addfavor, amount, btnCall,
                    btnSite, discTxt, imageView30, imageView31, imageView32, imageView33, imageView34, main,
                    stars, textView21);
        }
        // Reached only after a break. The id is turned into its resource name so the thrown
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
