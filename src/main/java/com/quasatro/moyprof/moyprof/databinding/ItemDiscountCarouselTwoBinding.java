/*
 * Gives typed access to the item_discount_carousel_two layout, a RelativeLayout root containing a
 * CardView and the image_cover ImageView. Each inflate overload hands its view to bind, which
 * looks up both views, card first, and builds the instance only when both exist.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ItemDiscountCarouselTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id under the root rather than being the root, so its absence is reported like any
   * other child.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageCover;

  private ItemDiscountCarouselTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView imageCover) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageCover = imageCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCarouselTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCarouselTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout params while returning the new view; attaching, when asked, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_carousel_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCarouselTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If cardview is absent, image_cover is never looked up and the message names cardview even
      // when both are missing.
      CardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
      if (cardview == null) {
        // id is written only on a failing branch, and each break comes right after such a write,
        // so id is always set at the throw.
        id = R.id.cardview;
        break missingId;
      }

      ImageView imageCover = ViewBindings.findChildViewById(rootView, R.id.image_cover);
      if (imageCover == null) {
        id = R.id.image_cover;
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemDiscountCarouselTwoBinding((RelativeLayout) rootView, cardview, imageCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
