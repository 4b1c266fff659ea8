/*
 * Binds the contact_list_iten layout: two TextViews, grade and name, an ImageButton and an
 * ImageView under a ConstraintLayout root. inflate builds the views and passes them to bind, which
 * finds the four children and returns a holder with every field set, or throws a
 * NullPointerException naming the first absent id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ContactListItenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grade;

  /**
   * Declared as ImageButton, so the view with id imageButton3 must be an ImageButton or a subclass
   * of it; a plain ImageView there fails the cast on assignment in bind.
   */
  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView name;

  private ContactListItenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grade,
      @NonNull ImageButton imageButton3, @NonNull ImageView imageView22, @NonNull TextView name) {
    this.rootView = rootView;
    this.grade = grade;
    this.imageButton3 = imageButton3;
    this.imageView22 = imageView22;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.contact_list_iten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // grade is checked and passed first and name last; both are TextViews, so the order must
      // match the constructor's parameters or the two would be swapped.
      return new ContactListItenBinding((ConstraintLayout) rootView, grade, imageButton3,
          imageView22, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
