/*
 * Wraps the discount layout, a ConstraintLayout tree, in an object holding typed references to the
 * root and fifteen child views found inside it. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each required child once, in a fixed order, and hands them all to the
 * private constructor, the only place an instance is made. If a lookup returns null, bind stops
 * there and throws a NullPointerException naming that view's resource id, so any binding that is
 * returned has every field set.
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

public final class FragmentDiscountNewBinding implements ViewBinding {
  /**
   * The top view of the tree; it is the same object as the public linearLayout4 field, and getRoot
   * is the only other way it is exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnSite;

  @NonNull
  public final ImageView discAvatar;

  @NonNull
  public final TextView discText;

  @NonNull
  public final TextView discTitle;

  @NonNull
  public final ConstraintLayout economyCont;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView txtVigoda;

  /**
   * Only stores the references it is given; finding the views and checking them for null both
   * happen in bind, which is its sole caller.
   */
  private FragmentDiscountNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCall,
      @NonNull ImageView btnLike, @NonNull ImageView btnSite, @NonNull ImageView discAvatar,
      @NonNull TextView discText, @NonNull TextView discTitle,
      @NonNull ConstraintLayout economyCont, @NonNull ImageView imageView29,
      @NonNull ImageView imageView39, @NonNull ImageView imageView40,
      @NonNull ImageView imageView41, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout linearLayout4, @NonNull TextView textView,
      @NonNull TextView textView24, @NonNull TextView txtVigoda) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLike = btnLike;
    this.btnSite = btnSite;
    this.discAvatar = discAvatar;
    this.discText = discText;
    this.discTitle = discTitle;
    this.economyCont = economyCont;
    this.imageView29 = imageView29;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView6 = imageView6;
    this.linearLayout4 = linearLayout4;
    this.textView = textView;
    this.textView24 = textView24;
    this.txtVigoda = txtVigoda;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root's layout parameters are made for that container.
    // Attaching is left false here and done by addView below, so bind sees the same tree either
    // way.
    View root = inflater.inflate(R.layout.fragment_discount_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountNewBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only through a break, with id still
    // holding the lookup that failed. Example: if btn_call and btn_like exist but btn_site does
    // not, the break comes with id = R.id.btn_site, and disc_avatar and all later views are never
    // searched.
    missingId: {
      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_site;
      ImageView btnSite = ViewBindings.findChildViewById(rootView, id);
      if (btnSite == null) {
        break missingId;
      }

      id = R.id.disc_avatar;
      ImageView discAvatar = ViewBindings.findChildViewById(rootView, id);
      if (discAvatar == null) {
        break missingId;
      }

      id = R.id.disc_text;
      TextView discText = ViewBindings.findChildViewById(rootView, id);
      if (discText == null) {
        break missingId;
      }

      id = R.id.disc_title;
      TextView discTitle = ViewBindings.findChildViewById(rootView, id);
      if (discTitle == null) {
        break missingId;
      }

      id = R.id.economy_cont;
      ConstraintLayout economyCont = ViewBindings.findChildViewById(rootView, id);
      if (economyCont == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Not a lookup but rootView itself, cast, so linearLayout4 and getRoot() return one object.
      // A root of another class throws ClassCastException here instead of the missing-view
      // exception.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.txt_vigoda;
      TextView txtVigoda = ViewBindings.findChildViewById(rootView, id);
      if (txtVigoda == null) {
        break missingId;
      }

      return new FragmentDiscountNewBinding((ConstraintLayout) rootView, btnCall, btnLike, btnSite,
          discAvatar, discText, discTitle, economyCont, imageView29, imageView39, imageView40,
          imageView41, imageView6, linearLayout4, textView, textView24, txtVigoda);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.quasatro.moyprof.moyprof:id/btn_call", so the message names the layout view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes before any binding exists, so a caller never gets a partly filled
    // instance. When several views are absent, only the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
