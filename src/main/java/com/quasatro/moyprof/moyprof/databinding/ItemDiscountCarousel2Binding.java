/*
 * Gives typed access to the item_discount_carousel2 layout, a CardView root holding the
 * imageViewdisc ImageView. Each inflate overload passes its view to bind, which returns an
 * instance only once that ImageView is found.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ItemDiscountCarousel2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewdisc;

  private ItemDiscountCarousel2Binding(@NonNull CardView rootView,
      @NonNull ImageView imageViewdisc) {
    this.rootView = rootView;
    this.imageViewdisc = imageViewdisc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCarousel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCarousel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false still lets the inflater take layout params from parent; the returned view is the new
    // root, which bind needs.
    View root = inflater.inflate(R.layout.item_discount_carousel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCarousel2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set only on the failure branch, yet Java still sees it definitely assigned at the
      // throw because the single break follows that assignment.
      ImageView imageViewdisc = ViewBindings.findChildViewById(rootView, R.id.imageViewdisc);
      if (imageViewdisc == null) {
        id = R.id.imageViewdisc;
        break missingId;
      }

      // The cast needs a CardView root; any other root type throws ClassCastException.
      return new ItemDiscountCarousel2Binding((CardView) rootView, imageViewdisc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
