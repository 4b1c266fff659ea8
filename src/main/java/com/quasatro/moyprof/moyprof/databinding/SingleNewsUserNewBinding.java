/*
 * Wraps the single_news_user_new layout. inflate builds the view tree from that layout and hands
 * its root to bind, which finds ten required child views by id and stores them, together with the
 * root, in final public fields. Callers fill the news item through these fields and use getRoot to
 * place it. Binding either succeeds with every field set or throws, so a returned instance never
 * holds a null view.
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

public final class SingleNewsUserNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; its FrameLayout type comes from the cast in bind and is what
   * getRoot returns.
   */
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
  public final ConstraintLayout newsUserLayout;

  @NonNull
  public final ImageView singleNewsAvatar;

  @NonNull
  public final TextView singleNewsPreview;

  @NonNull
  public final TextView singleNewsTime;

  @NonNull
  public final TextView singleNewsTitle;

  @NonNull
  public final TextView watchCou;

  private SingleNewsUserNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView17,
      @NonNull ImageView imageView23, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView newsAvatarUser, @NonNull ConstraintLayout newsUserLayout,
      @NonNull ImageView singleNewsAvatar, @NonNull TextView singleNewsPreview,
      @NonNull TextView singleNewsTime, @NonNull TextView singleNewsTitle,
      @NonNull TextView watchCou) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.imageView23 = imageView23;
    this.linearLayout = linearLayout;
    this.newsAvatarUser = newsAvatarUser;
    this.newsUserLayout = newsUserLayout;
    this.singleNewsAvatar = singleNewsAvatar;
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
  public static SingleNewsUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent; the parent is still given so the root gets matching layout
    // parameters.
    View root = inflater.inflate(R.layout.single_news_user_new, parent, false);
    // When attachToParent is true, a null parent reaches addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsUserNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. For example, if news_user_layout is absent, the first four lookups succeed and id
      // holds R.id.news_user_layout at the throw.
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
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_avatar_user;
      TextView newsAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (newsAvatarUser == null) {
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

      // This line is reached only when all ten lookups returned non-null; the cast throws
      // ClassCastException if the given root is not a FrameLayout.
      return new SingleNewsUserNewBinding((FrameLayout) rootView, imageView17, imageView23,
          linearLayout, newsAvatarUser, newsUserLayout, singleNewsAvatar, singleNewsPreview,
          singleNewsTime, singleNewsTitle, watchCou);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
