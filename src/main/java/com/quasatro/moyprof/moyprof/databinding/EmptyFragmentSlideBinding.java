/*
 * Binds the empty_fragment_slide layout, whose root LinearLayout is exposed twice: as the root and
 * as slideBackground. inflate creates the view tree and hands it to bind. bind makes no child
 * lookups; it only checks for null and casts, so a root of another type fails at the cast.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasatro.moyprof.moyprof.R;

/**
 * Objeto tipo View Binding de la diapositiva vacía
 *
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class EmptyFragmentSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root here.
   */
  @NonNull
  public final LinearLayout slideBackground;

  private EmptyFragmentSlideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout slideBackground) {
    this.rootView = rootView;
    this.slideBackground = slideBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params; a true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFragmentSlideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as slideBackground, so a ClassCastException here means the layout
    // root is not a LinearLayout.
    LinearLayout slideBackground = (LinearLayout) rootView;

    return new EmptyFragmentSlideBinding((LinearLayout) rootView, slideBackground);
  }
}
