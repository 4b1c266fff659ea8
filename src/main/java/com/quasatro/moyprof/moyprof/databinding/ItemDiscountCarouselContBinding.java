/*
 * Gives typed access to the item_discount_carousel_cont layout, a ConstraintLayout root with
 * twelve required children: six TextViews, five ImageViews numbered 30 to 34, and a nested
 * ConstraintLayout called stars. Both inflate overloads end in bind, which looks up the twelve ids
 * in a fixed order and either builds the instance from all of them or throws naming the first one
 * it could not find. The instance only stores the views; nothing here reads or changes them.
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

public final class ItemDiscountCarouselContBinding implements ViewBinding {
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
   * Found by id like the other children, not taken from the root, so unlike the root it can be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout stars;

  @NonNull
  public final TextView textView21;

  /**
   * Parameters are positional and many share a type, so swapping two TextViews or two ImageViews
   * here or at the call in bind would still compile but bind fields to the wrong views.
   */
  private ItemDiscountCarouselContBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addfavor, @NonNull TextView amount, @NonNull TextView btnCall,
      @NonNull TextView btnSite, @NonNull TextView discTxt, @NonNull ImageView imageView30,
      @NonNull ImageView imageView31, @NonNull ImageView imageView32, @NonNull ImageView imageView33,
      @NonNull ImageView imageView34, @NonNull ConstraintLayout stars,
      @NonNull TextView textView21) {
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
    this.stars = stars;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCarouselContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCarouselContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout params and returns the new view; the add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_discount_carousel_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCarouselContBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and that order decides which id the
      // exception names.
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

      // The five ImageViews are checked one at a time, so if imageView31 and imageView33 are both
      // absent, the message names only imageView31.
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

      id = R.id.stars;
      // The lookup result takes whatever type is assigned, so a stars view that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, and the arguments must keep the constructor's
      // parameter order.
      return new ItemDiscountCarouselContBinding((ConstraintLayout) rootView, addfavor, amount,
          btnCall, btnSite, discTxt, imageView30, imageView31, imageView32, imageView33, imageView34,
          stars, textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
