/*
 * Gives typed access to the views of the activity_single_coupon layout, so callers can use them
 * without their own id lookups. Both inflate overloads build the view tree from that layout
 * resource and hand its root to bind. bind looks up each child by id in a fixed order and passes
 * every view it finds to the private constructor. The root must be a ConstraintLayout; it is kept
 * privately, returned by getRoot, and also exposed as main. If any required id has no matching
 * view, bind throws a NullPointerException naming that id, so a partly filled binding is never
 * returned.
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

public final class ActivitySingleCouponBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it from the View it was given, and it is the same
     * object that main holds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activatedBtn;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView copDesc;

    @NonNull
    public final TextView copDescFull;

    @NonNull
    public final TextView copTitle;

    @NonNull
    public final TextView coupActiv;

    @NonNull
    public final ConstraintLayout coupActivCont;

    @NonNull
    public final TextView coupActivDt;

    @NonNull
    public final ImageView coupLoader1;

    @NonNull
    public final TextView coupValid;

    @NonNull
    public final ConstraintLayout coupValidCont;

    @NonNull
    public final TextView coupValidDt;

    @NonNull
    public final TextView dateVisit;

    @NonNull
    public final ConstraintLayout dateVisitCont;

    @NonNull
    public final TextView dateVisitDt;

    /**
     * Unlike the other fields, this one is not found by id. bind fills it by casting the root
     * itself, so it always refers to the same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView paymentAmount;

    @NonNull
    public final ConstraintLayout paymentAmountCont;

    @NonNull
    public final TextView paymentAmountDt;

    @NonNull
    public final TextView paymentAmountDtP;

    @NonNull
    public final TextView peopleCount;

    @NonNull
    public final ConstraintLayout peopleCountCont;

    @NonNull
    public final TextView peopleCountDt;

    @NonNull
    public final TextView peopleCountDtMinus;

    @NonNull
    public final TextView peopleCountDtPlus;

    @NonNull
    public final ImageView qrCoup;

    @NonNull
    public final TextView sendBtn;

    /**
     * Declared only as View, so it takes whatever view type the layout gives this id, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, and only after every lookup has succeeded. It just stores each
     * reference, so every public field is non-null as its annotation states.
     */
    private ActivitySingleCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activatedBtn,
            @NonNull TextView cancelBtn, @NonNull TextView copDesc, @NonNull TextView copDescFull,
            @NonNull TextView copTitle, @NonNull TextView coupActiv, @NonNull ConstraintLayout coupActivCont,
            @NonNull TextView coupActivDt, @NonNull ImageView coupLoader1, @NonNull TextView coupValid,
            @NonNull ConstraintLayout coupValidCont, @NonNull TextView coupValidDt, @NonNull TextView dateVisit,
            @NonNull ConstraintLayout dateVisitCont, @NonNull TextView dateVisitDt, @NonNull ConstraintLayout main,
            @NonNull TextView paymentAmount, @NonNull ConstraintLayout paymentAmountCont,
            @NonNull TextView paymentAmountDt, @NonNull TextView paymentAmountDtP, @NonNull TextView peopleCount,
            @NonNull ConstraintLayout peopleCountCont, @NonNull TextView peopleCountDt,
            @NonNull TextView peopleCountDtMinus, @NonNull TextView peopleCountDtPlus, @NonNull ImageView qrCoup,
            @NonNull TextView sendBtn, @NonNull View view) {
        this.rootView = rootView;
        this.activatedBtn = activatedBtn;
        this.cancelBtn = cancelBtn;
        this.copDesc = copDesc;
        this.copDescFull = copDescFull;
        this.copTitle = copTitle;
        this.coupActiv = coupActiv;
        this.coupActivCont = coupActivCont;
        this.coupActivDt = coupActivDt;
        this.coupLoader1 = coupLoader1;
        this.coupValid = coupValid;
        this.coupValidCont = coupValidCont;
        this.coupValidDt = coupValidDt;
        this.dateVisit = dateVisit;
        this.dateVisitCont = dateVisitCont;
        this.dateVisitDt = dateVisitDt;
        this.main = main;
        this.paymentAmount = paymentAmount;
        this.paymentAmountCont = paymentAmountCont;
        this.paymentAmountDt = paymentAmountDt;
        this.paymentAmountDtP = paymentAmountDtP;
        this.peopleCount = peopleCount;
        this.peopleCountCont = peopleCountCont;
        this.peopleCountDt = peopleCountDt;
        this.peopleCountDtMinus = peopleCountDtMinus;
        this.peopleCountDtPlus = peopleCountDtPlus;
        this.qrCoup = qrCoup;
        this.sendBtn = sendBtn;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes have no container to be resolved
     * against, and the root is not attached anywhere.
     */
    @NonNull
    public static ActivitySingleCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added to it with
     * addView. If attachToParent is false, parent is still used to build the root's layout params.
     */
    @NonNull
    public static ActivitySingleCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach set to false. With attach set to true, inflate
        // would return the parent instead of the layout root, and bind would then search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.activity_single_coupon, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation. This keeps root pointing at the layout's
            // own top view whether or not it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, not only one inflated by this class. The
     * root must be a ConstraintLayout, or the cast that fills main throws ClassCastException.
     */
    @NonNull
    public static ActivitySingleCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step sets id before it searches, so after a break id names exactly the lookup that
        // failed. For example, if cancel_btn is absent, activated_btn has already been found, and
        // the error names cancel_btn.
        missingId: {
            id = R.id.activated_btn;
            // The search runs only below rootView, and each result is assigned without a cast to
            // the type of its local variable. A view whose id matches but whose type differs would
            // throw ClassCastException here rather than report a missing id.
            TextView activatedBtn = ViewBindings.findChildViewById(rootView, id);
            if (activatedBtn == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cop_desc;
            TextView copDesc = ViewBindings.findChildViewById(rootView, id);
            if (copDesc == null) {
                break missingId;
            }

            id = R.id.cop_desc_full;
            TextView copDescFull = ViewBindings.findChildViewById(rootView, id);
            if (copDescFull == null) {
                break missingId;
            }

            id = R.id.cop_title;
            TextView copTitle = ViewBindings.findChildViewById(rootView, id);
            if (copTitle == null) {
                break missingId;
            }

            id = R.id.coup_activ;
            TextView coupActiv = ViewBindings.findChildViewById(rootView, id);
            if (coupActiv == null) {
                break missingId;
            }

            id = R.id.coup_activ_cont;
            ConstraintLayout coupActivCont = ViewBindings.findChildViewById(rootView, id);
            if (coupActivCont == null) {
                break missingId;
            }

            id = R.id.coup_activ_dt;
            TextView coupActivDt = ViewBindings.findChildViewById(rootView, id);
            if (coupActivDt == null) {
                break missingId;
            }

            id = R.id.coup_loader1;
            ImageView coupLoader1 = ViewBindings.findChildViewById(rootView, id);
            if (coupLoader1 == null) {
                break missingId;
            }

            id = R.id.coup_valid;
            TextView coupValid = ViewBindings.findChildViewById(rootView, id);
            if (coupValid == null) {
                break missingId;
            }

            id = R.id.coup_valid_cont;
            ConstraintLayout coupValidCont = ViewBindings.findChildViewById(rootView, id);
            if (coupValidCont == null) {
                break missingId;
            }

            id = R.id.coup_valid_dt;
            TextView coupValidDt = ViewBindings.findChildViewById(rootView, id);
            if (coupValidDt == null) {
                break missingId;
            }

            id = R.id.date_visit;
            TextView dateVisit = ViewBindings.findChildViewById(rootView, id);
            if (dateVisit == null) {
                break missingId;
            }

            id = R.id.date_visit_cont;
            ConstraintLayout dateVisitCont = ViewBindings.findChildViewById(rootView, id);
            if (dateVisitCont == null) {
                break missingId;
            }

            id = R.id.date_visit_dt;
            TextView dateVisitDt = ViewBindings.findChildViewById(rootView, id);
            if (dateVisitDt == null) {
                break missingId;
            }

            // This step needs no null check because it uses the root directly. It runs between the
            // date_visit_dt and payment_amount lookups, so a root of the wrong type fails here
            // once the earlier ids have been found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.payment_amount;
            TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }

            id = R.id.payment_amount_cont;
            ConstraintLayout paymentAmountCont = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountCont == null) {
                break missingId;
            }

            id = R.id.payment_amount_dt;
            TextView paymentAmountDt = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountDt == null) {
                break missingId;
            }

            id = R.id.payment_amount_dt_p;
            TextView paymentAmountDtP = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountDtP == null) {
                break missingId;
            }

            id = R.id.people_count;
            TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
            if (peopleCount == null) {
                break missingId;
            }

            id = R.id.people_count_cont;
            ConstraintLayout peopleCountCont = ViewBindings.findChildViewById(rootView, id);
            if (peopleCountCont == null) {
                break missingId;
            }

            id = R.id.people_count_dt;
            TextView peopleCountDt = ViewBindings.findChildViewById(rootView, id);
            if (peopleCountDt == null) {
                break missingId;
            }

            id = R.id.people_count_dt_minus;
            TextView peopleCountDtMinus = ViewBindings.findChildViewById(rootView, id);
            if (peopleCountDtMinus == null) {
                break missingId;
            }

            id = R.id.people_count_dt_plus;
            TextView peopleCountDtPlus = ViewBindings.findChildViewById(rootView, id);
            if (peopleCountDtPlus == null) {
                break missingId;
            }

            id = R.id.qr_coup;
            ImageView qrCoup = ViewBindings.findChildViewById(rootView, id);
            if (qrCoup == null) {
                break missingId;
            }

            id = R.id.send_btn;
            TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            // This is the last lookup. Its result is kept as a plain View, so any view type with
            // this id passes.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a view. The root is cast again to fill
            // the private rootView field, so rootView and main hold the same object.
            return new ActivitySingleCouponBinding((ConstraintLayout) rootView, activatedBtn, cancelBtn, copDesc,
                    copDescFull, copTitle, coupActiv, coupActivCont, coupActivDt, coupLoader1, coupValid,
                    coupValidCont, coupValidDt, dateVisit, dateVisitCont, dateVisitDt, main, paymentAmount,
                    paymentAmountCont, paymentAmountDt, paymentAmountDtP, peopleCount, peopleCountCont, peopleCountDt,
                    peopleCountDtMinus, peopleCountDtPlus, qrCoup, sendBtn, view);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // message shows a readable identifier instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it. It means that the layout
        // being bound lacks a view this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
