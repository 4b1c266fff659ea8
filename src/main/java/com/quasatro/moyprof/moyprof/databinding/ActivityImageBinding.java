/*
 * Wraps the activity_image layout: a LinearLayout root holding one required ImageView with id
 * activity_image_avatar. Both inflate overloads end in bind, which finds that ImageView and builds
 * the binding, or throws a NullPointerException naming the id when it is absent.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Typed references to the views of activity_image; bind guarantees each one is non-null.
 */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only after bind has found it, so it is never null on a constructed binding.
   */
  @NonNull
  public final ImageView activityImageAvatar;

  private ActivityImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityImageAvatar) {
    this.rootView = rootView;
    this.activityImageAvatar = activityImageAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view.
    missingId: {
      // With a single lookup, the only id the failure path can report is activity_image_avatar.
      id = R.id.activity_image_avatar;
      ImageView activityImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (activityImageAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs after the
      // lookup, so a layout that lacks the avatar and also has another root type reports the
      // missing id first.
      return new ActivityImageBinding((LinearLayout) rootView, activityImageAvatar);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
