/*
 * Wraps the single_news_staff layout so callers get its child views as typed fields instead of
 * searching for them by id. The inflate methods build the view tree and pass it to bind. bind
 * looks up each required child in a fixed order and gives the results to the private constructor,
 * which stores them in final fields. If any child is missing, bind throws instead of returning a
 * partial object, so every field of a returned instance is non-null. getRoot returns the
 * ConstraintLayout that bind received, and linearLayout3 holds that same object.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleNewsStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final LinearLayout combut;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout likbut;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final Button newsButtComm;

  @NonNull
  public final Button newsButtLike;

  @NonNull
  public final Button newsButtVie;

  @NonNull
  public final Button nraitsa;

  @NonNull
  public final ImageView singleNewsAvatar;

  @NonNull
  public final TextView singleNewsPreview;

  @NonNull
  public final TextView singleNewsTime;

  @NonNull
  public final TextView singleNewsTitle;

  @NonNull
  public final Button textVi;

  @NonNull
  public final Button textView19;

  @NonNull
  public final LinearLayout viebut;

  /**
   * Private, so bind is the only way to create an instance, and it calls this constructor only
   * after every lookup has succeeded.
   */
  private SingleNewsStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttons, @NonNull LinearLayout combut,
      @NonNull ImageView imageView2, @NonNull LinearLayout likbut,
      @NonNull ConstraintLayout linearLayout3, @NonNull Button newsButtComm,
      @NonNull Button newsButtLike, @NonNull Button newsButtVie, @NonNull Button nraitsa,
      @NonNull ImageView singleNewsAvatar, @NonNull TextView singleNewsPreview,
      @NonNull TextView singleNewsTime, @NonNull TextView singleNewsTitle, @NonNull Button textVi,
      @NonNull Button textView19, @NonNull LinearLayout viebut) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.combut = combut;
    this.imageView2 = imageView2;
    this.likbut = likbut;
    this.linearLayout3 = linearLayout3;
    this.newsButtComm = newsButtComm;
    this.newsButtLike = newsButtLike;
    this.newsButtVie = newsButtVie;
    this.nraitsa = nraitsa;
    this.singleNewsAvatar = singleNewsAvatar;
    this.singleNewsPreview = singleNewsPreview;
    this.singleNewsTime = singleNewsTime;
    this.singleNewsTitle = singleNewsTitle;
    this.textVi = textVi;
    this.textView19 = textView19;
    this.viebut = viebut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams, so the
    // root's layout_ attributes are dropped. Use the three-argument form when the view will be
    // placed in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so the parent is used only to build the
    // root's LayoutParams. Attachment happens below through addView. If attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.single_news_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws when the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static SingleNewsStaffBinding bind(@NonNull View rootView) {
    // After a break, this holds the last id that was looked up, which names the first child that
    // was not found.
    int id;
    // Each break skips the return at the end of the block and goes straight to the exception
    // below. Lookups run in a fixed order, so only the first missing id is reported.
    missingId: {
      id = R.id.buttons;
      // The search covers views below the root, not the root itself. The generic result is cast to
      // the declared type when it is assigned, so a view with this id but of another class throws
      // ClassCastException.
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.combut;
      LinearLayout combut = ViewBindings.findChildViewById(rootView, id);
      if (combut == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.likbut;
      LinearLayout likbut = ViewBindings.findChildViewById(rootView, id);
      if (likbut == null) {
        break missingId;
      }

      // This is the root, not a child. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.news_butt_comm;
      Button newsButtComm = ViewBindings.findChildViewById(rootView, id);
      if (newsButtComm == null) {
        break missingId;
      }

      id = R.id.news_butt_like;
      Button newsButtLike = ViewBindings.findChildViewById(rootView, id);
      if (newsButtLike == null) {
        break missingId;
      }

      id = R.id.news_butt_vie;
      Button newsButtVie = ViewBindings.findChildViewById(rootView, id);
      if (newsButtVie == null) {
        break missingId;
      }

      id = R.id.nraitsa;
      Button nraitsa = ViewBindings.findChildViewById(rootView, id);
      if (nraitsa == null) {
        break missingId;
      }

      id = R.id.single_news_avatar;
      ImageView singleNewsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsAvatar == null) {
        break missingId;
      }

      id = R.id.single_news_preview;
      TextView singleNewsPreview = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsPreview == null) {
        break missingId;
      }

      id = R.id.single_news_time;
      TextView singleNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsTime == null) {
        break missingId;
      }

      id = R.id.single_news_title;
      TextView singleNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsTitle == null) {
        break missingId;
      }

      id = R.id.textVi;
      Button textVi = ViewBindings.findChildViewById(rootView, id);
      if (textVi == null) {
        break missingId;
      }

      id = R.id.textView19;
      Button textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.viebut;
      LinearLayout viebut = ViewBindings.findChildViewById(rootView, id);
      if (viebut == null) {
        break missingId;
      }

      return new SingleNewsStaffBinding((ConstraintLayout) rootView, buttons, combut, imageView2,
          likbut, linearLayout3, newsButtComm, newsButtLike, newsButtVie, nraitsa, singleNewsAvatar,
          singleNewsPreview, singleNewsTime, singleNewsTitle, textVi, textView19, viebut);
    }
    // Example: if news_butt_like is absent, id still holds R.id.news_butt_like, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
