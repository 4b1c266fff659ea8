/*
 * Wraps the single_news_comment_close layout, which binds only its root LinearLayout and looks up
 * no children. Both inflate overloads end in bind.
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

public final class SingleNewsCommentCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SingleNewsCommentCloseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsCommentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsCommentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent but is not attached here. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.single_news_comment_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsCommentCloseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block null at run time, so this explicit check makes the
    // failure name the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new SingleNewsCommentCloseBinding((LinearLayout) rootView);
  }
}
