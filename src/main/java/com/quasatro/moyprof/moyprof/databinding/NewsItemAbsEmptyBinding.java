/*
 * Wraps the news_item_abs_empty layout and binds only its LinearLayout root, since no child view
 * is referenced. inflate hands the inflated root to bind, which rejects null and casts.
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

public final class NewsItemAbsEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private NewsItemAbsEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAbsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAbsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_abs_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAbsEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave getRoot() returning null, so a null argument
    // is stopped here with a message naming rootView. A root that is not a LinearLayout still
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsItemAbsEmptyBinding((LinearLayout) rootView);
  }
}
