/*
 * Binds the fragment_discount_list layout, whose root is itself a RecyclerView. bind makes no id
 * lookups: after a null check it casts the root once and exposes it both through getRoot and as
 * newsRecList.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasatro.moyprof.moyprof.R;

/**
 * Objeto tipo View Binding de la lista de beneficios
 * <p>
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class FragmentDiscountListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView, because bind passes the one cast root for both fields.
     */
    @NonNull
    public final RecyclerView newsRecList;

    private FragmentDiscountListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView newsRecList) {
        this.rootView = rootView;
        this.newsRecList = newsRecList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the list layout params from the
        // parent. A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_discount_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscountListBinding bind(@NonNull View rootView) {
        // @NonNull does not stop a null at run time. Without this check a null would pass through
        // the casts and build a binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView newsRecList = (RecyclerView) rootView;

        return new FragmentDiscountListBinding((RecyclerView) rootView, newsRecList);
    }
}
