/*
 * Wraps the single_news_comment_space layout, which binds only its root LinearLayout and looks up
 * no children. Both inflate overloads finish in bind.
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

public final class SingleNewsCommentSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SingleNewsCommentSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsCommentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsCommentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent but stays unattached unless attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_news_comment_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsCommentSpaceBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation, so the exception carries the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException at this cast.
    return new SingleNewsCommentSpaceBinding((LinearLayout) rootView);
  }
}
