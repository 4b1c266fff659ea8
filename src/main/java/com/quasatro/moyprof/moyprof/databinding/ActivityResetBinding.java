/*
 * Binds the activity_reset layout to typed references for its views: an email EditText, buttons,
 * TextViews, images, a ScrollView, a progress bar and the root FrameLayout. Both inflate overloads
 * end in bind. bind looks up each child id under the root in order and stops at the first missing
 * one, throwing NullPointerException with that id's resource name. The root appears twice in the
 * holder, through getRoot and as loginContent, because bind uses the root itself for loginContent
 * instead of searching for it.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Fields are non-null by construction, because the private constructor is reached only from bind
 * after each lookup returned a view.
 */
public final class ActivityResetBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Returned by getRoot with the FrameLayout type, so callers need no cast.
   */
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonTrable;

  @androidx.annotation.NonNull
  public final EditText email;

  @androidx.annotation.NonNull
  public final LinearLayout emailLoginForm;

  @androidx.annotation.NonNull
  public final TextView gologinButton;

  @androidx.annotation.NonNull
  public final TextView goregisterButton;

  @androidx.annotation.NonNull
  public final ImageView imageView15;

  @androidx.annotation.NonNull
  public final ImageView imageView27;

  /**
   * Same object as rootView, since bind assigns the root here directly rather than looking it up.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout loginContent;

  @androidx.annotation.NonNull
  public final ScrollView loginForm;

  @androidx.annotation.NonNull
  public final ProgressBar loginProgress;

  @androidx.annotation.NonNull
  public final android.widget.TextView mmkTxt1;

  @androidx.annotation.NonNull
  public final Button signInButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView15;

  @androidx.annotation.NonNull
  public final TextView textView18;

  /**
   * Parameters follow the field order, and the call in bind must match it; several share a type,
   * so a swap would compile yet bind the wrong views.
   */
  private ActivityResetBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.Button buttonTrable,
      @androidx.annotation.NonNull EditText email,
      @androidx.annotation.NonNull LinearLayout emailLoginForm,
      @androidx.annotation.NonNull TextView gologinButton,
      @androidx.annotation.NonNull TextView goregisterButton,
      @androidx.annotation.NonNull ImageView imageView15,
      @androidx.annotation.NonNull ImageView imageView27,
      @androidx.annotation.NonNull android.widget.FrameLayout loginContent,
      @androidx.annotation.NonNull ScrollView loginForm,
      @androidx.annotation.NonNull ProgressBar loginProgress,
      @androidx.annotation.NonNull android.widget.TextView mmkTxt1,
      @androidx.annotation.NonNull Button signInButton,
      @androidx.annotation.NonNull android.widget.TextView textView15,
      @androidx.annotation.NonNull TextView textView18) {
    this.rootView = rootView;
    this.buttonTrable = buttonTrable;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.gologinButton = gologinButton;
    this.goregisterButton = goregisterButton;
    this.imageView15 = imageView15;
    this.imageView27 = imageView27;
    this.loginContent = loginContent;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.mmkTxt1 = mmkTxt1;
    this.signInButton = signInButton;
    this.textView15 = textView15;
    this.textView18 = textView18;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityResetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityResetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that LayoutInflater returns the inflated root,
    // which bind needs, rather than parent; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityResetBinding bind(@androidx.annotation.NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first id not found; for example,
    // if email is missing, the message names email and later ids go unchecked.
    missingId: {
      id = R.id.button_trable;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared type on assignment, so a view of another class throws ClassCastException
      // instead of breaking out.
      android.widget.Button buttonTrable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrable == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.gologin_button;
      TextView gologinButton = ViewBindings.findChildViewById(rootView, id);
      if (gologinButton == null) {
        break missingId;
      }

      id = R.id.goregister_button;
      TextView goregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (goregisterButton == null) {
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

      // No lookup and no null check here: the root is cast and reused. id still holds imageView27,
      // but the next step overwrites it before any break, so the error path is unaffected. The
      // cast throws ClassCastException when the root is not a FrameLayout.
      android.widget.FrameLayout loginContent = (android.widget.FrameLayout) rootView;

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
      android.widget.TextView mmkTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (mmkTxt1 == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.textView15;
      android.widget.TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as loginContent, so both fields refer
      // to one view.
      return new ActivityResetBinding((android.widget.FrameLayout) rootView, buttonTrable, email,
          emailLoginForm, gologinButton, goregisterButton, imageView15, imageView27, loginContent,
          loginForm, loginProgress, mmkTxt1, signInButton, textView15, textView18);
    }
    // getResourceName gives the package:type/entry name of the first id that was not found, making
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
