/*
 * Holds typed references to the views of the login-trouble layout. Both inflate methods build the
 * view tree and pass it to bind, which can also be called on a tree inflated elsewhere. bind looks
 * up each required id in a fixed order and calls the private constructor only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Every field is final and set once. Because bind checks each lookup before constructing, none of
 * the public view fields is null.
 */
public final class ActivityLoginTroubleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonTrable;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final TextView goregisterButton;

  @NonNull
  public final TextView goresetButton;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView27;

  /**
   * Not looked up by id: bind stores the root itself here, so this is always the object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout loginContent;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView mmkTxt1;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView techSupportButton;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so bind is the only path to an instance; the arguments are stored as given.
   */
  private ActivityLoginTroubleBinding(@NonNull FrameLayout rootView, @NonNull Button buttonTrable,
      @NonNull EditText codeEdit, @NonNull LinearLayout emailLoginForm,
      @NonNull TextView goregisterButton, @NonNull TextView goresetButton,
      @NonNull ImageView imageView15, @NonNull ImageView imageView27,
      @NonNull FrameLayout loginContent, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull TextView mmkTxt1, @NonNull EditText password,
      @NonNull Button signInButton, @NonNull TextView techSupportButton, @NonNull TextView textView18,
      @NonNull TextView textView20, @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonTrable = buttonTrable;
    this.codeEdit = codeEdit;
    this.emailLoginForm = emailLoginForm;
    this.goregisterButton = goregisterButton;
    this.goresetButton = goresetButton;
    this.imageView15 = imageView15;
    this.imageView27 = imageView27;
    this.loginContent = loginContent;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.mmkTxt1 = mmkTxt1;
    this.password = password;
    this.signInButton = signInButton;
    this.techSupportButton = techSupportButton;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static ActivityLoginTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater is told not to attach; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_login_trouble, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view is added
      // before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityLoginTroubleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, so construction is
    // skipped.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.button_trable;
      Button buttonTrable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrable == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.goregister_button;
      TextView goregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (goregisterButton == null) {
        break missingId;
      }

      id = R.id.goreset_button;
      TextView goresetButton = ViewBindings.findChildViewById(rootView, id);
      if (goresetButton == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step has no null check and fails only
      // on the cast.
      FrameLayout loginContent = (FrameLayout) rootView;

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

      id = R.id.mmk_txt1;
      TextView mmkTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (mmkTxt1 == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view; the root is passed both as rootView and,
      // through loginContent, as a view field.
      return new ActivityLoginTroubleBinding((FrameLayout) rootView, buttonTrable, codeEdit,
          emailLoginForm, goregisterButton, goresetButton, imageView15, imageView27, loginContent,
          loginForm, loginProgress, mmkTxt1, password, signInButton, techSupportButton, textView18,
          textView20, textView7, textView9);
    }
    // For example, if code_edit is absent, the button_trable lookup succeeds and the next one
    // breaks with id equal to R.id.code_edit. The message then ends with its full resource name of
    // the form package:id/code_edit, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
