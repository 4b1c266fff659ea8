/*
 * Binds the activity_splash layout, whose ConstraintLayout root is exposed both by getRoot and as
 * fullscreenContent, plus two required ImageViews. inflate builds the tree and passes its root to
 * bind. bind finds each image by id and either returns a populated binding or throws, naming the
 * first missing id.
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

/**
 * The view binding class of the activity_splash.xml layout file.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view for the layout.
   */
  @NonNull
  public final ConstraintLayout fullscreenContent;

  /**
   * View bound to {@code R.id.imageView10}.
   */
  @NonNull
  public final ImageView imageView10;

  /**
   * View bound to {@code R.id.imageView9}.
   */
  @NonNull
  public final ImageView imageView9;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullscreenContent, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, not parent. Attaching,
    // when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // Cast, not looked up: fullscreenContent is the same object as rootView, and a root of
      // another class throws ClassCastException before any image lookup.
      ConstraintLayout fullscreenContent = (ConstraintLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, fullscreenContent, imageView10,
          imageView9);
    }
    // id still holds the id whose lookup returned null. For example, if imageView10 was found and
    // imageView9 was not, it is R.id.imageView9, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
