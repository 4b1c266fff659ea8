/*
 * Gives typed access to the item_topcomm_comm layout with the same child ids and view types as
 * ItemTopcommBinding: a ConstraintLayout root, the avatar ImageView, the text view and obod. bind
 * looks the three children up in that order and builds the instance only when all are present, and
 * both inflate overloads end in bind.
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

public final class ItemTopcommCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, obtained by a cast, so itemTopComments and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout itemTopComments;

  @NonNull
  public final ImageView itemTopCommentsAvatar;

  @NonNull
  public final TextView itemTopCommentsText;

  @NonNull
  public final ImageView obod;

  private ItemTopcommCommBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTopcommCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopcommCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout params and returns the new view; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topcomm_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopcommCommBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A cast rather than a lookup, so it can never be the missing id, but a non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout itemTopComments = (ConstraintLayout) rootView;

      // Lookup order avatar, text, obod decides which id the exception names when several are
      // absent.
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

      id = R.id.obod;
      ImageView obod = ViewBindings.findChildViewById(rootView, id);
      if (obod == null) {
        break missingId;
      }

      return new ItemTopcommCommBinding((ConstraintLayout) rootView, itemTopComments,
          itemTopCommentsAvatar, itemTopCommentsText, obod);
    }
    // Example: with all three children missing, only item_top_comments_avatar reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
