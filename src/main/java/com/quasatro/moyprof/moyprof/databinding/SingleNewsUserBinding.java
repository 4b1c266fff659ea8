/*
 * Wraps the single_news_user layout, whose root is a ConstraintLayout, as typed fields for its
 * child views. The inflate methods create the tree, and bind fills the fields. bind looks up
 * sixteen children by id in a fixed order and casts the root into the linearLayout field. Together
 * with rootView, these make up the constructor's arguments. A missing child makes bind throw a
 * NullPointerException with that child's resource name, so no instance is built with an unset
 * field.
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

public final class SingleNewsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout combut;

  @NonNull
  public final LinearLayout likbut;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final Button newsButtComm;

  @NonNull
  public final Button newsButtLike;

  @NonNull
  public final Button newsButtVie;

  /**
   * A LinearLayout in this layout, while SingleNewsStaffNewBinding expects a ConstraintLayout
   * under the same id name. Each class casts to its own type, so changing the view class in the
   * layout means changing it here.
   */
  @NonNull
  public final LinearLayout newsUserLayout;

  @NonNull
  public final Button nraitsa;

  @NonNull
  public final ImageView singleNewsAvatar;

  @NonNull
  public final TextView singleNewsPreview;

  @NonNull
  public final TextView singleNewsTime;

  @NonNull
  public final Button textView19;

  @NonNull
  public final Button textView190;

  /**
   * Declared as plain View, so the lookup places no class requirement on this child.
   */
  @NonNull
  public final View userNewsRazdelitel;

  @NonNull
  public final View userNewsRazdelitel2;

  @NonNull
  public final LinearLayout viebut;

  /**
   * Private. bind calls it only after every lookup has passed, so every public field is non-null.
   */
  private SingleNewsUserBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout combut,
      @NonNull LinearLayout likbut, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView newsAvatarUser, @NonNull Button newsButtComm, @NonNull Button newsButtLike,
      @NonNull Button newsButtVie, @NonNull LinearLayout newsUserLayout, @NonNull Button nraitsa,
      @NonNull ImageView singleNewsAvatar, @NonNull TextView singleNewsPreview,
      @NonNull TextView singleNewsTime, @NonNull Button textView19, @NonNull Button textView190,
      @NonNull View userNewsRazdelitel, @NonNull View userNewsRazdelitel2,
      @NonNull LinearLayout viebut) {
    this.rootView = rootView;
    this.combut = combut;
    this.likbut = likbut;
    this.linearLayout = linearLayout;
    this.newsAvatarUser = newsAvatarUser;
    this.newsButtComm = newsButtComm;
    this.newsButtLike = newsButtLike;
    this.newsButtVie = newsButtVie;
    this.newsUserLayout = newsUserLayout;
    this.nraitsa = nraitsa;
    this.singleNewsAvatar = singleNewsAvatar;
    this.singleNewsPreview = singleNewsPreview;
    this.singleNewsTime = singleNewsTime;
    this.textView19 = textView19;
    this.textView190 = textView190;
    this.userNewsRazdelitel = userNewsRazdelitel;
    this.userNewsRazdelitel2 = userNewsRazdelitel2;
    this.viebut = viebut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so the parent only shapes the root's LayoutParams. addView then
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_news_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.combut;
      // Lookups search below the root only. A result of the wrong class fails the implicit cast
      // with ClassCastException rather than reaching the missing-view path.
      LinearLayout combut = ViewBindings.findChildViewById(rootView, id);
      if (combut == null) {
        break missingId;
      }

      id = R.id.likbut;
      LinearLayout likbut = ViewBindings.findChildViewById(rootView, id);
      if (likbut == null) {
        break missingId;
      }

      // The root itself, so no lookup or null check is needed. A non-ConstraintLayout root throws
      // ClassCastException here, before the remaining children are searched.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.news_avatar_user;
      TextView newsAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (newsAvatarUser == null) {
        break missingId;
      }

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

      id = R.id.news_user_layout;
      LinearLayout newsUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsUserLayout == null) {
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

      id = R.id.textView19;
      Button textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView190;
      Button textView190 = ViewBindings.findChildViewById(rootView, id);
      if (textView190 == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel;
      View userNewsRazdelitel = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel2;
      View userNewsRazdelitel2 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel2 == null) {
        break missingId;
      }

      id = R.id.viebut;
      LinearLayout viebut = ViewBindings.findChildViewById(rootView, id);
      if (viebut == null) {
        break missingId;
      }

      // rootView is cast again here, so it ends up in both the rootView and linearLayout fields.
      return new SingleNewsUserBinding((ConstraintLayout) rootView, combut, likbut, linearLayout,
          newsAvatarUser, newsButtComm, newsButtLike, newsButtVie, newsUserLayout, nraitsa,
          singleNewsAvatar, singleNewsPreview, singleNewsTime, textView19, textView190,
          userNewsRazdelitel, userNewsRazdelitel2, viebut);
    }
    // Example: if user_news_razdelitel2 is absent, the earlier lookups pass, the break leaves id
    // at R.id.user_news_razdelitel2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
