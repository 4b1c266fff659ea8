/*
 * Wraps the discount_item_empty layout, whose root is a LinearLayout and which has no bound child
 * views. Both inflate overloads end in bind, which only checks for null and casts, so getRoot
 * returns the very view that was inflated or passed in.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasatro.moyprof.moyprof.R;

/**
 * Objeto tipo View Binding del elemento vacío de la lista de descuentos
 *
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class DiscountItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DiscountItemEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attaching happens next and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.discount_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountItemEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiscountItemEmptyBinding((LinearLayout) rootView);
  }
}
