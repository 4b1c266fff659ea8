/*
 * Wraps the activity_test layout, whose root is a ConstraintLayout and which exposes no child
 * views. inflate builds the tree and passes the root to bind, which only null-checks the root and
 * casts it.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasatro.moyprof.moyprof.R;

/**
 * Typed references to the views of activity_test; bind guarantees each one is non-null.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the root is stored, so the binding gives no typed access to anything inside the layout.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Nothing in activity_test is looked up; the root only has to be a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting null succeeds in Java, so without the check above a null rootView would pass here
    // unnoticed. A non-null root of another type throws ClassCastException at this cast.
    return new ActivityTestBinding((ConstraintLayout) rootView);
  }
}
