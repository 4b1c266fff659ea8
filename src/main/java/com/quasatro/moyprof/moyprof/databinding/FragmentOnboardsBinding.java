/*
 * Binds the fragment_onboards layout: a ConstraintLayout root holding an image and two text views,
 * exposed as non-null final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks each required id and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentOnboardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView onbText;

  @NonNull
  public final TextView sectionLabel;

  private FragmentOnboardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView21,
      @NonNull TextView onbText, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView21 = imageView21;
    this.onbText = onbText;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only on request.
    View root = inflater.inflate(R.layout.fragment_onboards, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardsBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path; id then holds the lookup that failed.
    missingId: {
      // The root type is checked first: a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.onb_text;
      TextView onbText = ViewBindings.findChildViewById(rootView, id);
      if (onbText == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      return new FragmentOnboardsBinding((ConstraintLayout) rootView, constraintLayout, imageView21,
          onbText, sectionLabel);
    }
    // Lookups run in the order imageView21, onb_text, section_label, so with several ids missing
    // the message names the earliest of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
