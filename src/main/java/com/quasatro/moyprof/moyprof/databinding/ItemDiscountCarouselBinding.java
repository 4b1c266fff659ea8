/*
 * Gives typed access to the item_discount_carousel layout, a ConstraintLayout root holding the
 * imageViewdisc ImageView. Callers inflate it or pass an inflated view to bind; bind returns an
 * instance only once imageViewdisc is found.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ItemDiscountCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a looked-up child, so discountCarLay and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout discountCarLay;

  @NonNull
  public final ImageView imageViewdisc;

  private ItemDiscountCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout discountCarLay, @NonNull ImageView imageViewdisc) {
    this.rootView = rootView;
    this.discountCarLay = discountCarLay;
    this.imageViewdisc = imageViewdisc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params but returns the new view, so bind gets the root
    // it expects.
    View root = inflater.inflate(R.layout.item_discount_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCarouselBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast from the root, so this view can never be the missing id; a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout discountCarLay = (ConstraintLayout) rootView;

      ImageView imageViewdisc = ViewBindings.findChildViewById(rootView, R.id.imageViewdisc);
      if (imageViewdisc == null) {
        // Assigned only here, on the one path that breaks, which keeps id definitely assigned for
        // the message below.
        id = R.id.imageViewdisc;
        break missingId;
      }

      return new ItemDiscountCarouselBinding((ConstraintLayout) rootView, discountCarLay,
          imageViewdisc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
