/*
 * Wraps the single_news_staff_new layout, whose root is a FrameLayout, as a set of typed view
 * fields. The inflate methods create the tree and hand it to bind. bind finds twelve children by
 * id in a fixed order, then builds the object through the private constructor. None of the fields
 * is the root itself, so every one of them depends on a successful lookup. Any missing child ends
 * bind with a NullPointerException that names the id, so a returned instance never has an unset
 * field.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleNewsStaffNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ConstraintLayout newsUserLayout;

  @NonNull
  public final ImageView singleNewsAvatar;

  @NonNull
  public final TextView singleNewsPre;

  @NonNull
  public final TextView singleNewsPreview;

  @NonNull
  public final TextView singleNewsTime;

  @NonNull
  public final TextView singleNewsTitle;

  @NonNull
  public final TextView watchCou;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private SingleNewsStaffNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView17,
      @NonNull ImageView imageView23, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView newsAvatarUser, @NonNull ImageView newsImage,
      @NonNull ConstraintLayout newsUserLayout, @NonNull ImageView singleNewsAvatar,
      @NonNull TextView singleNewsPre, @NonNull TextView singleNewsPreview,
      @NonNull TextView singleNewsTime, @NonNull TextView singleNewsTitle,
      @NonNull TextView watchCou) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.imageView23 = imageView23;
    this.linearLayout = linearLayout;
    this.newsAvatarUser = newsAvatarUser;
    this.newsImage = newsImage;
    this.newsUserLayout = newsUserLayout;
    this.singleNewsAvatar = singleNewsAvatar;
    this.singleNewsPre = singleNewsPre;
    this.singleNewsPreview = singleNewsPreview;
    this.singleNewsTime = singleNewsTime;
    this.singleNewsTitle = singleNewsTitle;
    this.watchCou = watchCou;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsStaffNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsStaffNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attachment waits for the addView below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.single_news_staff_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsStaffNewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block, where id still holds the id of the child that
    // failed.
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // This id must resolve to a ConstraintLayout here. A view of another class with the same id
      // fails the implicit cast with ClassCastException, not with the missing-view error.
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_avatar_user;
      TextView newsAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (newsAvatarUser == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_user_layout;
      ConstraintLayout newsUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsUserLayout == null) {
        break missingId;
      }

      id = R.id.single_news_avatar;
      ImageView singleNewsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsAvatar == null) {
        break missingId;
      }

      id = R.id.single_news_pre;
      TextView singleNewsPre = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsPre == null) {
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

      id = R.id.watch_cou;
      TextView watchCou = ViewBindings.findChildViewById(rootView, id);
      if (watchCou == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws after all lookups have already
      // succeeded.
      return new SingleNewsStaffNewBinding((FrameLayout) rootView, imageView17, imageView23,
          linearLayout, newsAvatarUser, newsImage, newsUserLayout, singleNewsAvatar, singleNewsPre,
          singleNewsPreview, singleNewsTime, singleNewsTitle, watchCou);
    }
    // Example: if watch_cou is absent, the loop exits with id equal to R.id.watch_cou, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
