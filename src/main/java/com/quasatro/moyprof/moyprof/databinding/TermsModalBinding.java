/*
 * Binds the terms_modal layout, whose ConstraintLayout root holds a TextView and a WebView, into a
 * holder with one final field per view. inflate loads the layout and delegates to bind, which
 * throws rather than returning a partly filled binding.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class TermsModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final WebView tyu;

  private TermsModalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView33,
      @NonNull WebView tyu) {
    this.rootView = rootView;
    this.textView33 = textView33;
    this.tyu = tyu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout's own
    // root, which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.terms_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsModalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // The WebView is looked up last, so if both views are missing the message names textView33.
      id = R.id.tyu;
      WebView tyu = ViewBindings.findChildViewById(rootView, id);
      if (tyu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new TermsModalBinding((ConstraintLayout) rootView, textView33, tyu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
