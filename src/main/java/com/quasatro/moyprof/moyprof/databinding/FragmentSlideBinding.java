/*
 * Binds the fragment_slide layout, whose root is a ParallaxLinearLayout, to an image and two text
 * views. inflate produces the tree and passes its root to bind. bind looks up each required child
 * and either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the first missing id. slideBackground and getRoot return the same root object.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;
import com.quasatro.moyprof.moyprof.utils.materialintroscreen.parallax.ParallaxLinearLayout;

public final class FragmentSlideBinding implements ViewBinding {
  @NonNull
  private final ParallaxLinearLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  /**
   * Not a child lookup: bind fills this with the cast root, so it is the object getRoot returns.
   */
  @NonNull
  public final ParallaxLinearLayout slideBackground;

  @NonNull
  public final TextView txtDescriptionSlide;

  @NonNull
  public final TextView txtTitleSlide;

  private FragmentSlideBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull ImageView imageSlide, @NonNull ParallaxLinearLayout slideBackground,
      @NonNull TextView txtDescriptionSlide, @NonNull TextView txtTitleSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.slideBackground = slideBackground;
    this.txtDescriptionSlide = txtDescriptionSlide;
    this.txtTitleSlide = txtTitleSlide;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_slide;
      ImageView imageSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide == null) {
        break missingId;
      }

      // The root is cast after the image_slide lookup: a missing image_slide is reported as a
      // missing id, while a root of the wrong type throws ClassCastException only once that check
      // has passed.
      ParallaxLinearLayout slideBackground = (ParallaxLinearLayout) rootView;

      id = R.id.txt_description_slide;
      TextView txtDescriptionSlide = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSlide == null) {
        break missingId;
      }

      id = R.id.txt_title_slide;
      TextView txtTitleSlide = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSlide == null) {
        break missingId;
      }

      return new FragmentSlideBinding((ParallaxLinearLayout) rootView, imageSlide, slideBackground,
          txtDescriptionSlide, txtTitleSlide);
    }
    // Lookup order is image_slide, txt_description_slide, txt_title_slide, and the message names
    // only the first of them that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
