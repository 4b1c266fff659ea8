/*
 * Binds the carousel page layout, rooted in a CarouselLinearLayout, to fields for one image view
 * and one text view. inflate creates the tree and hands it to bind, which finds pagerImg and then
 * text and throws a NullPointerException naming whichever is missing first.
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
import com.quasatro.moyprof.moyprof.utils.CarouselLayout.CarouselLinearLayout;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final CarouselLinearLayout rootView;

  @NonNull
  public final ImageView pagerImg;

  @NonNull
  public final CarouselLinearLayout rootContainer;

  @NonNull
  public final TextView text;

  private FragmentImageBinding(@NonNull CarouselLinearLayout rootView,
      @NonNull ImageView pagerImg, @NonNull CarouselLinearLayout rootContainer,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.pagerImg = pagerImg;
    this.rootContainer = rootContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public CarouselLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root is cast, so a missing image is reported even when the root is of
      // the wrong class.
      id = R.id.pagerImg;
      ImageView pagerImg = ViewBindings.findChildViewById(rootView, id);
      if (pagerImg == null) {
        break missingId;
      }

      // rootContainer is rootView cast, so it and getRoot() are one object; a root of another
      // class throws ClassCastException here.
      CarouselLinearLayout rootContainer = (CarouselLinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentImageBinding((CarouselLinearLayout) rootView, pagerImg, rootContainer, text);
    }
    // Example: with pagerImg present but text missing, id is R.id.text when this line resolves its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
