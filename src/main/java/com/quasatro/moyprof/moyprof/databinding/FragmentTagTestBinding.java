/*
 * Binds the fragment_tag_test layout, a CardView root holding one image and one text view, to
 * non-null final fields. inflate creates the tree and passes its root to bind. bind returns the
 * binding only if both children are found; otherwise it throws a NullPointerException that names
 * the missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentTagTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView tittle;

  private FragmentTagTestBinding(@NonNull CardView rootView, @NonNull ImageView imageView35,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.imageView35 = imageView35;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the CardView root that bind casts.
    View root = inflater.inflate(R.layout.fragment_tag_test, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups have passed, so a root that is not a
      // CardView throws ClassCastException only when both children exist.
      return new FragmentTagTestBinding((CardView) rootView, imageView35, tittle);
    }
    // imageView35 is checked before tittle, so if both are absent only imageView35 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
