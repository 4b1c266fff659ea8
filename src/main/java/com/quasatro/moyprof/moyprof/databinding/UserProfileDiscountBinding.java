/*
 * Binds the user_profile_discount layout, a ConstraintLayout root with call and like buttons, an
 * avatar, title and text views and two more images, to final fields. inflate produces the tree and
 * calls bind. bind finds seven children by id, then takes the root itself as linearLayout4. It
 * returns a fully populated binding or throws with the name of the first missing child.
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

public final class UserProfileDiscountBinding implements ViewBinding {
  /**
   * This is the same object as linearLayout4.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView discAvatar;

  @NonNull
  public final TextView discText;

  @NonNull
  public final TextView discTitle;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView6;

  /**
   * This is not a child view: bind sets it to the root, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  private UserProfileDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCall,
      @NonNull ImageView btnLike, @NonNull ImageView discAvatar, @NonNull TextView discText,
      @NonNull TextView discTitle, @NonNull ImageView imageView29, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout linearLayout4) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLike = btnLike;
    this.discAvatar = discAvatar;
    this.discText = discText;
    this.discTitle = discTitle;
    this.imageView29 = imageView29;
    this.imageView6 = imageView6;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only if requested, so bind always
    // receives the layout's own root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_profile_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDiscountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order. If btn_call is found but btn_like is not, the break
      // happens with id equal to R.id.btn_like.
      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.disc_avatar;
      ImageView discAvatar = ViewBindings.findChildViewById(rootView, id);
      if (discAvatar == null) {
        break missingId;
      }

      id = R.id.disc_text;
      TextView discText = ViewBindings.findChildViewById(rootView, id);
      if (discText == null) {
        break missingId;
      }

      id = R.id.disc_title;
      TextView discTitle = ViewBindings.findChildViewById(rootView, id);
      if (discTitle == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // This view is taken from the root after all lookups instead of being searched for, so no id
      // is recorded and no null check is needed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      return new UserProfileDiscountBinding((ConstraintLayout) rootView, btnCall, btnLike,
          discAvatar, discText, discTitle, imageView29, imageView6, linearLayout4);
    }
    // Only the seven child lookups can lead here, and id names the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
