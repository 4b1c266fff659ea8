/*
 * Binds the top_krom layout, a ConstraintLayout root holding a LinearLayout and two ImageViews, to
 * typed final fields. Both inflate overloads create the views and end in bind. bind resolves each
 * child by id and either returns a complete binding or throws with the name of the absent view.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class TopKromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id R.id.MainLayout used to find it in bind.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView14;

  private TopKromBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull ImageView imageView12, @NonNull ImageView imageView14) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.imageView12 = imageView12;
    this.imageView14 = imageView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopKromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopKromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView. Passing false to inflate keeps root
    // as the layout's own top view for bind. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.top_krom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopKromBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.MainLayout;
      LinearLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // All three children were found. The root cast requires a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new TopKromBinding((ConstraintLayout) rootView, MainLayout, imageView12, imageView14);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
