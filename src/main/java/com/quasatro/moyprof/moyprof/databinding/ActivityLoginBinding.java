/*
 * Gives typed access to the seven required views of the activity_login layout under a FrameLayout
 * root: two Buttons, two TextViews, a ScrollView, a ProgressBar and an EditText. Both inflate
 * overloads inflate the layout and always finish in bind, which searches for the seven ids in
 * field order. A binding is built only when all seven are found. The first absent id stops the
 * search and produces a NullPointerException whose message carries that id's resource name.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Typed references to the views of activity_login; bind guarantees each one is non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * FrameLayout is both the cast target in bind and the return type of getRoot, so the layout's
   * root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonTrable;

  /**
   * goregisterButton is a TextView, not a Button, so only TextView methods apply to it without a
   * cast.
   */
  @NonNull
  public final TextView goregisterButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView textViewTerms;

  /**
   * Parameters follow the same order as the lookups in bind. buttonTrable and signInButton are
   * both Buttons, so swapping them in the call would still compile.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button buttonTrable,
      @NonNull TextView goregisterButton, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull EditText phoneEdit, @NonNull Button signInButton,
      @NonNull TextView textViewTerms) {
    this.rootView = rootView;
    this.buttonTrable = buttonTrable;
    this.goregisterButton = goregisterButton;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.phoneEdit = phoneEdit;
    this.signInButton = signInButton;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only for the root's LayoutParams. Attaching happens afterwards
   * through addView, which fails on a null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view.
    missingId: {
      // Example: if login_progress is absent, button_trable, goregister_button and login_form are
      // found, then id becomes R.id.login_progress and that lookup returns null. The phone_edit,
      // sign_in_button and text_view_terms lookups never run.
      id = R.id.button_trable;
      Button buttonTrable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrable == null) {
        break missingId;
      }

      id = R.id.goregister_button;
      TextView goregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (goregisterButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.text_view_terms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The FrameLayout cast runs after them, so
      // a missing id is reported before a wrong root type.
      return new ActivityLoginBinding((FrameLayout) rootView, buttonTrable, goregisterButton,
          loginForm, loginProgress, phoneEdit, signInButton, textViewTerms);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
