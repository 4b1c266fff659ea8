/*
 * Holds typed references to the root ScrollView and ten child views of activity_avatar: buttons,
 * text views, a progress bar and the avatar image. Both inflate overloads inflate the layout
 * without attaching it during inflation and then pass the root to bind. bind resolves the ids one
 * after another and builds the instance only when every view exists. It stops at the first id it
 * cannot resolve and throws NullPointerException carrying that id's resource name. Callers can
 * therefore use every public field without null checks once inflate or bind has returned.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Typed references to the views of activity_avatar; bind guarantees each one is non-null.
 */
public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout's root to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and filled once by the constructor, so a binding always points at
   * the views of the one tree it was bound to.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button rotateButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button thx;

  @NonNull
  public final TextView thxTxt;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView workplace;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityAvatarBinding(@NonNull ScrollView rootView, @NonNull Button doneButton,
      @NonNull TextView fullName, @NonNull TextView grade, @NonNull ProgressBar progressBar,
      @NonNull Button rotateButton, @NonNull Button saveButton, @NonNull Button thx,
      @NonNull TextView thxTxt, @NonNull ImageView userAvatar, @NonNull TextView workplace) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.fullName = fullName;
    this.grade = grade;
    this.progressBar = progressBar;
    this.rotateButton = rotateButton;
    this.saveButton = saveButton;
    this.thx = thx;
    this.thxTxt = thxTxt;
    this.userAvatar = userAvatar;
    this.workplace = workplace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is built without parent layout params. The
    // three-argument form takes a parent when one is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view.
    missingId: {
      id = R.id.done_button;
      // findChildViewById searches the views below rootView, so each id may sit at any depth in
      // the scroll content.
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        // Example: if the layout lacks grade, done_button and full_name are found first, id is
        // R.id.grade when the break happens, and the exception message names grade's resource.
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      Button rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.thx;
      Button thx = ViewBindings.findChildViewById(rootView, id);
      if (thx == null) {
        break missingId;
      }

      id = R.id.thx_txt;
      TextView thxTxt = ViewBindings.findChildViewById(rootView, id);
      if (thxTxt == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        // Every lookup uses the id variable declared before the block, so after a break it names
        // exactly the view that was not found.
        break missingId;
      }

      id = R.id.workplace;
      TextView workplace = ViewBindings.findChildViewById(rootView, id);
      if (workplace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when all ten ids
      // were found below it.
      return new ActivityAvatarBinding((ScrollView) rootView, doneButton, fullName, grade,
          progressBar, rotateButton, saveButton, thx, thxTxt, userAvatar, workplace);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned for a partial layout: either all ten views exist or this exception ends
    // the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
