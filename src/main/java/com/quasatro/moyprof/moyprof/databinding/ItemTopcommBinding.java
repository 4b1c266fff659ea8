/*
 * Gives typed access to the item_topcomm layout, a ConstraintLayout root with an avatar ImageView,
 * a text view and a second ImageView called obod. Both inflate overloads end in bind, which looks
 * up the three children in that order and builds the instance only when all are found; the root is
 * also exposed as itemTopComments.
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

public final class ItemTopcommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(), taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemTopComments;

  @NonNull
  public final ImageView itemTopCommentsAvatar;

  @NonNull
  public final TextView itemTopCommentsText;

  @NonNull
  public final ImageView obod;

  private ItemTopcommBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTopComments, @NonNull ImageView itemTopCommentsAvatar,
      @NonNull TextView itemTopCommentsText, @NonNull ImageView obod) {
    this.rootView = rootView;
    this.itemTopComments = itemTopComments;
    this.itemTopCommentsAvatar = itemTopCommentsAvatar;
    this.itemTopCommentsText = itemTopCommentsText;
    this.obod = obod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopcommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopcommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout params but returns the new view; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topcomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopcommBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because this is a cast and not a lookup it can never be reported missing; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemTopComments = (ConstraintLayout) rootView;

      id = R.id.item_top_comments_avatar;
      ImageView itemTopCommentsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemTopCommentsAvatar == null) {
        break missingId;
      }

      id = R.id.item_top_comments_text;
      TextView itemTopCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (itemTopCommentsText == null) {
        break missingId;
      }

      // Checked last, so obod is named only when the avatar and text views were both found.
      id = R.id.obod;
      ImageView obod = ViewBindings.findChildViewById(rootView, id);
      if (obod == null) {
        break missingId;
      }

      return new ItemTopcommBinding((ConstraintLayout) rootView, itemTopComments,
          itemTopCommentsAvatar, itemTopCommentsText, obod);
    }
    // Example: a layout lacking item_top_comments_text and obod produces a message naming only
    // item_top_comments_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
