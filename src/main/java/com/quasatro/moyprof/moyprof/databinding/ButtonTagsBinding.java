/*
 * Inflates or wraps the button_tags layout and exposes its single TextView, btn_newquestion, next
 * to the ConstraintLayout root. Both inflate overloads end in bind, which does the lookup and
 * either builds the holder or throws, naming the missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ButtonTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNewquestion;

  private ButtonTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNewquestion) {
    this.rootView = rootView;
    this.btnNewquestion = btnNewquestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent; parent
    // still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.button_tags, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_newquestion;
      TextView btnNewquestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNewquestion == null) {
        break missingId;
      }

      return new ButtonTagsBinding((ConstraintLayout) rootView, btnNewquestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
