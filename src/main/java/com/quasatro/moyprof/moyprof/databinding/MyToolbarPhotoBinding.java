/*
 * Wraps the root of my_toolbar_photo, which has no views with ids to expose, so the binding only
 * gives access to the root. inflate creates the tree and bind wraps it, failing at once on a null
 * view.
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
 * Typed references to the views of my_toolbar_photo; bind guarantees each one is non-null.
 */
public final class MyToolbarPhotoBinding implements ViewBinding {
  /**
   * The only field. bind casts to LinearLayout, so a different root element throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private MyToolbarPhotoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_toolbar_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarPhotoBinding bind(@NonNull View rootView) {
    // Nothing in my_toolbar_photo is looked up; the root only has to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens, so nothing else in the tree can make bind fail.
    return new MyToolbarPhotoBinding((LinearLayout) rootView);
  }
}
