/*
 * Gives typed access to the members_unit layout, a ConstraintLayout root holding an avatar
 * ImageView and grade and name TextViews. bind looks up those three children, takes the root
 * itself as memberContainer, and builds the instance only when all lookups succeed; both inflate
 * overloads end in bind.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class MembersUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * The same object as getRoot(), taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout memberContainer;

  @NonNull
  public final TextView membersGrade;

  @NonNull
  public final TextView membersName;

  private MembersUnitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout memberContainer, @NonNull TextView membersGrade,
      @NonNull TextView membersName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.memberContainer = memberContainer;
    this.membersGrade = membersGrade;
    this.membersName = membersName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout params and returns the new view for bind; the add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.members_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersUnitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing avatar is the one named even when members_grade or
      // members_name are also missing.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Sitting between lookups, this cast does not change id, and a non-ConstraintLayout root
      // throws ClassCastException here instead of reaching the missing-view message.
      ConstraintLayout memberContainer = (ConstraintLayout) rootView;

      id = R.id.members_grade;
      TextView membersGrade = ViewBindings.findChildViewById(rootView, id);
      if (membersGrade == null) {
        break missingId;
      }

      id = R.id.members_name;
      TextView membersName = ViewBindings.findChildViewById(rootView, id);
      if (membersName == null) {
        break missingId;
      }

      return new MembersUnitBinding((ConstraintLayout) rootView, avatar, memberContainer,
          membersGrade, membersName);
    }
    // Example: if only members_name is absent, id still holds members_name from the last
    // assignment, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
