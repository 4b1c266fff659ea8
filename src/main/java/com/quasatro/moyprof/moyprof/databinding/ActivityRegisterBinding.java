/*
 * Binds the activity_register layout, whose root is a FrameLayout, to twenty-four typed references
 * to its child views. These include EditText fields alongside TextInputLayout views, buttons, a
 * progress bar, a ScrollView and a RecyclerView. Both inflate overloads end in bind, which looks
 * up each id under the root in a fixed sequence and builds the holder only when every lookup
 * succeeds. Once built, the holder never changes, and getRoot hands back the FrameLayout.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quasatro.moyprof.moyprof.R;

/**
 * Every public field is non-null by construction: the only constructor is private and is called
 * only from bind, after every lookup has returned a view.
 */
public final class ActivityRegisterBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final EditText firstName;

  @androidx.annotation.NonNull
  public final TextInputLayout firstNameInput;

  @androidx.annotation.NonNull
  public final ScrollView form;

  @androidx.annotation.NonNull
  public final ImageView imageView16;

  @androidx.annotation.NonNull
  public final ImageView imageView3;

  @androidx.annotation.NonNull
  public final EditText lastName;

  @androidx.annotation.NonNull
  public final TextInputLayout lastNameInput;

  /**
   * Typed as TextView, not Button, so bind accepts any TextView under login_button;
   * registerButton, by contrast, must be a Button or the assignment in bind fails.
   */
  @androidx.annotation.NonNull
  public final TextView loginButton;

  @androidx.annotation.NonNull
  public final ProgressBar loginProgress;

  @androidx.annotation.NonNull
  public final TextView orgHint;

  @androidx.annotation.NonNull
  public final EditText organizationEdittext;

  @androidx.annotation.NonNull
  public final TextInputLayout organizationTextview;

  @androidx.annotation.NonNull
  public final LinearLayout otherfields;

  @androidx.annotation.NonNull
  public final EditText phone;

  @androidx.annotation.NonNull
  public final TextInputLayout phoneInput;

  @androidx.annotation.NonNull
  public final Button registerButton;

  @androidx.annotation.NonNull
  public final LinearLayout registerForm;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @androidx.annotation.NonNull
  public final RecyclerView rvRegistration;

  @androidx.annotation.NonNull
  public final TextView techSupportButton;

  @androidx.annotation.NonNull
  public final TextView textInfo;

  @androidx.annotation.NonNull
  public final TextView textView10;

  @androidx.annotation.NonNull
  public final TextView textView18;

  @androidx.annotation.NonNull
  public final EditText username;

  @androidx.annotation.NonNull
  public final TextInputLayout usernameInput;

  /**
   * Parameters are sorted by field name, and the call in bind must pass them in the same order;
   * many share a type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityRegisterBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull EditText firstName,
      @androidx.annotation.NonNull TextInputLayout firstNameInput,
      @androidx.annotation.NonNull ScrollView form, @androidx.annotation.NonNull ImageView imageView16,
      @androidx.annotation.NonNull ImageView imageView3, @androidx.annotation.NonNull EditText lastName,
      @androidx.annotation.NonNull TextInputLayout lastNameInput,
      @androidx.annotation.NonNull TextView loginButton,
      @androidx.annotation.NonNull ProgressBar loginProgress, @androidx.annotation.NonNull TextView orgHint,
      @androidx.annotation.NonNull EditText organizationEdittext,
      @androidx.annotation.NonNull TextInputLayout organizationTextview,
      @androidx.annotation.NonNull LinearLayout otherfields, @androidx.annotation.NonNull EditText phone,
      @androidx.annotation.NonNull TextInputLayout phoneInput, @androidx.annotation.NonNull Button registerButton,
      @androidx.annotation.NonNull LinearLayout registerForm,
      @androidx.annotation.NonNull RecyclerView rvRegistration,
      @androidx.annotation.NonNull TextView techSupportButton,
      @androidx.annotation.NonNull TextView textInfo,
      @androidx.annotation.NonNull TextView textView10,
      @androidx.annotation.NonNull TextView textView18, @androidx.annotation.NonNull EditText username,
      @androidx.annotation.NonNull TextInputLayout usernameInput) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.firstNameInput = firstNameInput;
    this.form = form;
    this.imageView16 = imageView16;
    this.imageView3 = imageView3;
    this.lastName = lastName;
    this.lastNameInput = lastNameInput;
    this.loginButton = loginButton;
    this.loginProgress = loginProgress;
    this.orgHint = orgHint;
    this.organizationEdittext = organizationEdittext;
    this.organizationTextview = organizationTextview;
    this.otherfields = otherfields;
    this.phone = phone;
    this.phoneInput = phoneInput;
    this.registerButton = registerButton;
    this.registerForm = registerForm;
    this.rvRegistration = rvRegistration;
    this.techSupportButton = techSupportButton;
    this.textInfo = textInfo;
    this.textView10 = textView10;
    this.textView18 = textView18;
    this.username = username;
    this.usernameInput = usernameInput;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityRegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no container to
    // resolve against and the view is left detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityRegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater then returns the inflated
    // root instead of parent, and bind must receive that root; addView does the attaching
    // afterwards.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityRegisterBinding bind(@androidx.annotation.NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first id that was not
    // found. For example, if first_name is present but first_name_input is absent, the block exits
    // at that step, the message names first_name_input, and the ids after it are never checked.
    missingId: {
      id = R.id.first_name;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.form;
      ScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.org_hint;
      TextView orgHint = ViewBindings.findChildViewById(rootView, id);
      if (orgHint == null) {
        break missingId;
      }

      id = R.id.organization_edittext;
      EditText organizationEdittext = ViewBindings.findChildViewById(rootView, id);
      if (organizationEdittext == null) {
        break missingId;
      }

      id = R.id.organization_textview;
      TextInputLayout organizationTextview = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextview == null) {
        break missingId;
      }

      id = R.id.otherfields;
      LinearLayout otherfields = ViewBindings.findChildViewById(rootView, id);
      if (otherfields == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.register_button;
      // Must be a Button, not merely a TextView, for this assignment to succeed.
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_form;
      LinearLayout registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.rv_registration;
      RecyclerView rvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rvRegistration == null) {
        break missingId;
      }

      id = R.id.tech_support_button;
      TextView techSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (techSupportButton == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view; the cast needs the layout root to
      // be a FrameLayout.
      return new ActivityRegisterBinding((FrameLayout) rootView, firstName, firstNameInput, form,
          imageView16, imageView3, lastName, lastNameInput, loginButton, loginProgress, orgHint,
          organizationEdittext, organizationTextview, otherfields, phone, phoneInput, registerButton,
          registerForm, rvRegistration, techSupportButton, textInfo, textView10, textView18, username,
          usernameInput);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
