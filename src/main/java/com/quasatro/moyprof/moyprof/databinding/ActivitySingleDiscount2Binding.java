/*
 * Gives typed access to the views of the activity_single_discount2 layout, whose root is a
 * ScrollView. Both inflate overloads build the tree from that resource without attaching it,
 * optionally add it to a parent, and then call bind. bind finds each required child by id in a
 * fixed order and passes all of them to the private constructor. A view that is absent makes bind
 * throw a NullPointerException naming the id, so no binding is created with null fields.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ActivitySingleDiscount2Binding implements ViewBinding {
    /**
     * The top view of the layout, typed as ScrollView. Unlike the other bindings shown, no
     * separate field mirrors the root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView discountAmount;

    @NonNull
    public final LinearLayout discountContent;

    @NonNull
    public final ImageView discountSingleAvatar;

    @NonNull
    public final TextView discountSingleTitle;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final Button newsButtAddr;

    @NonNull
    public final Button newsButtAddr2;

    @NonNull
    public final Button newsButtAddr3;

    @NonNull
    public final Button newsButtTel;

    @NonNull
    public final Button newsButtTel2;

    @NonNull
    public final Button newsButtTel3;

    @NonNull
    public final Button newsButtUrl;

    /**
     * Declared as ProgressBar, so the view found for the progress id must have that type, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * This field and the three after it are typed only as View, so any view kind with these ids is
     * accepted.
     */
    @NonNull
    public final View userNewsRazdelitel;

    @NonNull
    public final View userNewsRazdelitel11;

    @NonNull
    public final View userNewsRazdelitel12;

    @NonNull
    public final View userNewsRazdelitel9;

    /**
     * Called only from bind once all seventeen children have been found. It stores the references
     * as given, which keeps every field non-null.
     */
    private ActivitySingleDiscount2Binding(@NonNull ScrollView rootView, @NonNull TextView discountAmount,
            @NonNull LinearLayout discountContent, @NonNull ImageView discountSingleAvatar,
            @NonNull TextView discountSingleTitle, @NonNull TextView discountText, @NonNull Button newsButtAddr,
            @NonNull Button newsButtAddr2, @NonNull Button newsButtAddr3, @NonNull Button newsButtTel,
            @NonNull Button newsButtTel2, @NonNull Button newsButtTel3, @NonNull Button newsButtUrl,
            @NonNull ProgressBar progress, @NonNull View userNewsRazdelitel, @NonNull View userNewsRazdelitel11,
            @NonNull View userNewsRazdelitel12, @NonNull View userNewsRazdelitel9) {
        this.rootView = rootView;
        this.discountAmount = discountAmount;
        this.discountContent = discountContent;
        this.discountSingleAvatar = discountSingleAvatar;
        this.discountSingleTitle = discountSingleTitle;
        this.discountText = discountText;
        this.newsButtAddr = newsButtAddr;
        this.newsButtAddr2 = newsButtAddr2;
        this.newsButtAddr3 = newsButtAddr3;
        this.newsButtTel = newsButtTel;
        this.newsButtTel2 = newsButtTel2;
        this.newsButtTel3 = newsButtTel3;
        this.newsButtUrl = newsButtUrl;
        this.progress = progress;
        this.userNewsRazdelitel = userNewsRazdelitel;
        this.userNewsRazdelitel11 = userNewsRazdelitel11;
        this.userNewsRazdelitel12 = userNewsRazdelitel12;
        this.userNewsRazdelitel9 = userNewsRazdelitel9;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent. The root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static ActivitySingleDiscount2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ActivitySingleDiscount2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false ensures that root is the ScrollView itself, not the
        // parent, which is what bind needs to search and cast.
        View root = inflater.inflate(R.layout.activity_single_discount2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child lookup runs before the root is checked. A root that is not a ScrollView is caught
     * only by the final cast, as a ClassCastException, after all the lookups have passed.
     */
    @NonNull
    public static ActivitySingleDiscount2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The block exits early on the first null. For example, if news_butt_tel2 is absent, id
        // still holds that value when control falls through to the error path below.
        missingId: {
            id = R.id.discount_amount;
            // The lookup searches the subtree under rootView. A view with this id but a different
            // class throws ClassCastException instead of being reported as missing.
            TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
            if (discountAmount == null) {
                break missingId;
            }

            id = R.id.discount_content;
            LinearLayout discountContent = ViewBindings.findChildViewById(rootView, id);
            if (discountContent == null) {
                break missingId;
            }

            id = R.id.discount_single_avatar;
            ImageView discountSingleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (discountSingleAvatar == null) {
                break missingId;
            }

            id = R.id.discount_single_title;
            TextView discountSingleTitle = ViewBindings.findChildViewById(rootView, id);
            if (discountSingleTitle == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.news_butt_addr;
            Button newsButtAddr = ViewBindings.findChildViewById(rootView, id);
            if (newsButtAddr == null) {
                break missingId;
            }

            id = R.id.news_butt_addr2;
            Button newsButtAddr2 = ViewBindings.findChildViewById(rootView, id);
            if (newsButtAddr2 == null) {
                break missingId;
            }

            id = R.id.news_butt_addr3;
            Button newsButtAddr3 = ViewBindings.findChildViewById(rootView, id);
            if (newsButtAddr3 == null) {
                break missingId;
            }

            id = R.id.news_butt_tel;
            Button newsButtTel = ViewBindings.findChildViewById(rootView, id);
            if (newsButtTel == null) {
                break missingId;
            }

            id = R.id.news_butt_tel2;
            Button newsButtTel2 = ViewBindings.findChildViewById(rootView, id);
            if (newsButtTel2 == null) {
                break missingId;
            }

            id = R.id.news_butt_tel3;
            Button newsButtTel3 = ViewBindings.findChildViewById(rootView, id);
            if (newsButtTel3 == null) {
                break missingId;
            }

            id = R.id.news_butt_url;
            Button newsButtUrl = ViewBindings.findChildViewById(rootView, id);
            if (newsButtUrl == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.user_news_razdelitel;
            View userNewsRazdelitel = ViewBindings.findChildViewById(rootView, id);
            if (userNewsRazdelitel == null) {
                break missingId;
            }

            id = R.id.user_news_razdelitel11;
            View userNewsRazdelitel11 = ViewBindings.findChildViewById(rootView, id);
            if (userNewsRazdelitel11 == null) {
                break missingId;
            }

            id = R.id.user_news_razdelitel12;
            View userNewsRazdelitel12 = ViewBindings.findChildViewById(rootView, id);
            if (userNewsRazdelitel12 == null) {
                break missingId;
            }

            id = R.id.user_news_razdelitel9;
            View userNewsRazdelitel9 = ViewBindings.findChildViewById(rootView, id);
            if (userNewsRazdelitel9 == null) {
                break missingId;
            }

            // Reached only when all lookups have succeeded. The cast to ScrollView here is the
            // only point that checks the root's type.
            return new ActivitySingleDiscount2Binding((ScrollView) rootView, discountAmount, discountContent,
                    discountSingleAvatar, discountSingleTitle, discountText, newsButtAddr, newsButtAddr2,
                    newsButtAddr3, newsButtTel, newsButtTel2, newsButtTel3, newsButtUrl, progress,
                    userNewsRazdelitel, userNewsRazdelitel11, userNewsRazdelitel12, userNewsRazdelitel9);
        }
        // Reached only after a break. The id is turned into its resource name so the error message
        // identifies the absent view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
