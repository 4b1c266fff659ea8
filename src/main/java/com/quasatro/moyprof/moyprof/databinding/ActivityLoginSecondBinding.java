/*
 * Gives typed access to six required views of the activity_login_second layout under a FrameLayout
 * root, among them the EditText code_edit and the TextView tech_support_button. Callers reach bind
 * either directly or through inflate, and bind looks up the six ids in field order. It returns a
 * binding only when every lookup succeeds. Otherwise the first absent id ends the search, and its
 * resource name goes into a NullPointerException.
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
 * Typed references to the views of activity_login_second; bind guarantees each one is non-null.
 */
public final class ActivityLoginSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The goregister_button, login_form, login_progress and sign_in_button ids are shared with
   * ActivityLoginBinding. Each binding still points only into the tree it was bound to, because
   * every lookup runs under the given rootView.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView goregisterButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView techSupportButton;

  /**
   * Private, so only bind creates instances, after it has rejected every null.
   */
  private ActivityLoginSecondBinding(@NonNull FrameLayout rootView, @NonNull EditText codeEdit,
      @NonNull TextView goregisterButton, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull Button signInButton,
      @NonNull TextView techSupportButton) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.goregisterButton = goregisterButton;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.signInButton = signInButton;
    this.techSupportButton = techSupportButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is not attached and gets no container LayoutParams.
   */
  @NonNull
  public static ActivityLoginSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_second, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view.
    missingId: {
      // Example: if code_edit is absent, the very first lookup fails, id stays R.id.code_edit, and
      // none of the other five views is looked up.
      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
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

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tech_support_button;
      TextView techSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (techSupportButton == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, and it runs
      // only after all six lookups.
      return new ActivityLoginSecondBinding((FrameLayout) rootView, codeEdit, goregisterButton,
          loginForm, loginProgress, signInButton, techSupportButton);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
