/*
 * Binds the chat_list_item layout: two ImageViews, chat_avatar and divider, and six TextViews for
 * date, image count, last message, username, new count and title, all under a ConstraintLayout
 * root. inflate creates the view tree and delegates to bind, which finds all eight children one at
 * a time and either constructs the holder with every field non-null or throws. Fields are public
 * and final, so callers read them directly without further lookups.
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

public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatAvatar;

  @NonNull
  public final TextView chatDate;

  @NonNull
  public final TextView chatImageCount;

  @NonNull
  public final TextView chatLastmessage;

  @NonNull
  public final TextView chatUsername;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView newCount;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which confirms that every argument was found.
   */
  private ChatListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatAvatar,
      @NonNull TextView chatDate, @NonNull TextView chatImageCount,
      @NonNull TextView chatLastmessage, @NonNull TextView chatUsername,
      @NonNull ImageView divider, @NonNull TextView newCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatAvatar = chatAvatar;
    this.chatDate = chatDate;
    this.chatImageCount = chatImageCount;
    this.chatLastmessage = chatLastmessage;
    this.chatUsername = chatUsername;
    this.divider = divider;
    this.newCount = newCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied; use the
    // three-argument form with a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss; for example, if both chat_date
    // and title are absent, the exception names chat_date because it is checked earlier.
    missingId: {
      id = R.id.chat_avatar;
      ImageView chatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.chat_date;
      TextView chatDate = ViewBindings.findChildViewById(rootView, id);
      if (chatDate == null) {
        break missingId;
      }

      id = R.id.chat_image_count;
      TextView chatImageCount = ViewBindings.findChildViewById(rootView, id);
      if (chatImageCount == null) {
        break missingId;
      }

      id = R.id.chat_lastmessage;
      TextView chatLastmessage = ViewBindings.findChildViewById(rootView, id);
      if (chatLastmessage == null) {
        break missingId;
      }

      id = R.id.chat_username;
      TextView chatUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatUsername == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.new_count;
      TextView newCount = ViewBindings.findChildViewById(rootView, id);
      if (newCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments are
      // TextViews, so a swap would still compile yet bind the wrong views.
      return new ChatListItemBinding((ConstraintLayout) rootView, chatAvatar, chatDate,
          chatImageCount, chatLastmessage, chatUsername, divider, newCount, title);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // new_count gives a message ending in id/new_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
