/*
 * Binds the intro layout, rooted in a FrameLayout, to fields for an image view, two text views and
 * a plain View. inflate creates the tree and calls bind, which finds the four children in a fixed
 * order. If one is not found, bind throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView introimg;

  @NonNull
  public final TextView introtex;

  @NonNull
  public final TextView introtit;

  /**
   * Declared only as View, so no subclass methods are reachable through this field without a cast.
   */
  @NonNull
  public final View userNewsRazdelitel15;

  private FragmentIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView introimg,
      @NonNull TextView introtex, @NonNull TextView introtit,
      @NonNull View userNewsRazdelitel15) {
    this.rootView = rootView;
    this.introimg = introimg;
    this.introtex = introtex;
    this.introtit = introtit;
    this.userNewsRazdelitel15 = userNewsRazdelitel15;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. When attachToParent is true, the view
    // is added below with addView, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introimg;
      ImageView introimg = ViewBindings.findChildViewById(rootView, id);
      if (introimg == null) {
        break missingId;
      }

      id = R.id.introtex;
      TextView introtex = ViewBindings.findChildViewById(rootView, id);
      if (introtex == null) {
        break missingId;
      }

      id = R.id.introtit;
      TextView introtit = ViewBindings.findChildViewById(rootView, id);
      if (introtit == null) {
        break missingId;
      }

      // Searched last, so a missing view here is reported only after the other three were all
      // found.
      id = R.id.user_news_razdelitel15;
      View userNewsRazdelitel15 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel15 == null) {
        break missingId;
      }

      // The FrameLayout cast of rootView comes only after all four lookups succeed. A root of
      // another class throws ClassCastException here, not the missing-view exception.
      return new FragmentIntroBinding((FrameLayout) rootView, introimg, introtex, introtit,
          userNewsRazdelitel15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
