/*
 * Wraps the single_news_bar layout. inflate builds the view tree and always finishes in bind,
 * which looks up fourteen child views by ID inside a ConstraintLayout root. The private
 * constructor stores those views in public final fields, so callers reach each view without
 * searching the tree again. bind fails with a NullPointerException that names the first ID it
 * cannot find. The object holds only these references and never looks views up again, so a newly
 * inflated layout needs a new binding.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleNewsBarBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout, which narrows the plain View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final LinearLayout likbut;

  @NonNull
  public final ImageView likbutImg;

  @NonNull
  public final TextView likbutTxt;

  @NonNull
  public final TextView tagsv;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Declared as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View userNewsRazdelitel5;

  @NonNull
  public final LinearLayout viebut;

  @NonNull
  public final ImageView viebutImg;

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private SingleNewsBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttons,
      @NonNull LinearLayout empty, @NonNull ImageView imageView13, @NonNull ImageView imageView18,
      @NonNull ImageView imageView28, @NonNull LinearLayout likbut, @NonNull ImageView likbutImg,
      @NonNull TextView likbutTxt, @NonNull TextView tagsv, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull View userNewsRazdelitel5, @NonNull LinearLayout viebut,
      @NonNull ImageView viebutImg) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.empty = empty;
    this.imageView13 = imageView13;
    this.imageView18 = imageView18;
    this.imageView28 = imageView28;
    this.likbut = likbut;
    this.likbutImg = likbutImg;
    this.likbutTxt = likbutTxt;
    this.tagsv = tagsv;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.userNewsRazdelitel5 = userNewsRazdelitel5;
    this.viebut = viebut;
    this.viebutImg = viebutImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without attaching it. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.single_news_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups are the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static SingleNewsBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each break skips the return and lands on the throw after the block, with id still holding
    // the ID just tried.
    missingId: {
      id = R.id.buttons;
      // The generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException instead of giving null.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.likbut;
      LinearLayout likbut = ViewBindings.findChildViewById(rootView, id);
      if (likbut == null) {
        break missingId;
      }

      id = R.id.likbutImg;
      ImageView likbutImg = ViewBindings.findChildViewById(rootView, id);
      if (likbutImg == null) {
        break missingId;
      }

      id = R.id.likbutTxt;
      TextView likbutTxt = ViewBindings.findChildViewById(rootView, id);
      if (likbutTxt == null) {
        break missingId;
      }

      id = R.id.tagsv;
      TextView tagsv = ViewBindings.findChildViewById(rootView, id);
      if (tagsv == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel5;
      View userNewsRazdelitel5 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel5 == null) {
        break missingId;
      }

      id = R.id.viebut;
      LinearLayout viebut = ViewBindings.findChildViewById(rootView, id);
      if (viebut == null) {
        break missingId;
      }

      id = R.id.viebutImg;
      ImageView viebutImg = ViewBindings.findChildViewById(rootView, id);
      if (viebutImg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root itself must be a
      // ConstraintLayout, or this cast throws.
      return new SingleNewsBarBinding((ConstraintLayout) rootView, buttons, empty, imageView13,
          imageView18, imageView28, likbut, likbutImg, likbutTxt, tagsv, textView4, textView5,
          userNewsRazdelitel5, viebut, viebutImg);
    }
    // Example: if buttons through imageView28 are found but likbut is absent, id is R.id.likbut
    // here. getResourceName then gives its full name in package:id/likbut form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
