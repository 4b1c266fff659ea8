/*
 * Wraps the single_news_poll layout. inflate builds it, bind looks up ten children by ID, and the
 * private constructor stores them with the root in public final fields. pollConslay is the root
 * itself, cast rather than looked up, so it and getRoot() refer to one ConstraintLayout. The
 * checks run in a fixed order, so a NullPointerException reports only the first missing ID, even
 * when several are absent.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleNewsPollBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same object as pollConslay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button5;

  @NonNull
  public final LinearLayout choices;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageView;

  /**
   * bind fills this field from the root, not by ID, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout pollConslay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout results;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView ttlQuan;

  /**
   * bind is the only caller, and it passes the root both as rootView and as pollConslay.
   */
  private SingleNewsPollBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button5,
      @NonNull LinearLayout choices, @NonNull LinearLayout content, @NonNull ImageView imageView,
      @NonNull ConstraintLayout pollConslay, @NonNull ProgressBar progress,
      @NonNull TextView question, @NonNull LinearLayout results, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView ttlQuan) {
    this.rootView = rootView;
    this.button5 = button5;
    this.choices = choices;
    this.content = content;
    this.imageView = imageView;
    this.pollConslay = pollConslay;
    this.progress = progress;
    this.question = question;
    this.results = results;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.ttlQuan = ttlQuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent without being attached. The attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.single_news_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads finish here, so the same ten checks apply however the layout was inflated.
    return bind(root);
  }

  @NonNull
  public static SingleNewsPollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each break leaves the block for the throw below, with id set to the ID whose lookup just
    // failed.
    missingId: {
      id = R.id.button5;
      // The assignment casts the generic result, so a view that is not a TextView under this ID
      // throws ClassCastException instead of counting as missing.
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.choices;
      LinearLayout choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup and no break happen here. id is reassigned before the next check, so a failure
      // always names a looked-up ID.
      ConstraintLayout pollConslay = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.results;
      LinearLayout results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The layout ID ttl_quan fills the field ttlQuan. This is the last check, so reaching the
      // return means all ten were found.
      id = R.id.ttl_quan;
      TextView ttlQuan = ViewBindings.findChildViewById(rootView, id);
      if (ttlQuan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SingleNewsPollBinding((ConstraintLayout) rootView, button5, choices, content,
          imageView, pollConslay, progress, question, results, textView13, textView14, ttlQuan);
    }
    // Example: if button5, choices and content exist but imageView does not, id is R.id.imageView
    // here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
