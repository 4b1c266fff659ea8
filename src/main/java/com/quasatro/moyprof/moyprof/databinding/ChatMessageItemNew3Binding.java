/*
 * Binds the chat_message_item_new3 layout: two avatar ImageViews, date, username, text and reply
 * TextViews, an image GridLayout, a LinearLayout and two RelativeLayouts, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds eleven children
 * in sequence and calls the private constructor only when all of them exist, so no public field is
 * null on a returned instance. Any absent child stops binding with a NullPointerException that
 * names its id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ChatMessageItemNew3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatMesAvatar;

  @NonNull
  public final ImageView chatMesAvatar2;

  @NonNull
  public final TextView chatMesDate;

  @NonNull
  public final TextView chatMesUsername;

  /**
   * The generic lookup result is cast to GridLayout when assigned in bind, so a view of another
   * type with this id throws ClassCastException.
   */
  @NonNull
  public final GridLayout imagesChat;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RelativeLayout replyContain;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout userContain;

  @NonNull
  public final TextView usernameReply;

  private ChatMessageItemNew3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatMesAvatar, @NonNull ImageView chatMesAvatar2,
      @NonNull TextView chatMesDate, @NonNull TextView chatMesUsername,
      @NonNull GridLayout imagesChat, @NonNull LinearLayout linearLayout6,
      @NonNull RelativeLayout replyContain, @NonNull TextView text, @NonNull TextView text2,
      @NonNull RelativeLayout userContain, @NonNull TextView usernameReply) {
    this.rootView = rootView;
    this.chatMesAvatar = chatMesAvatar;
    this.chatMesAvatar2 = chatMesAvatar2;
    this.chatMesDate = chatMesDate;
    this.chatMesUsername = chatMesUsername;
    this.imagesChat = imagesChat;
    this.linearLayout6 = linearLayout6;
    this.replyContain = replyContain;
    this.text = text;
    this.text2 = text2;
    this.userContain = userContain;
    this.usernameReply = usernameReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemNew3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the inflated layout itself and bind
    // receives it rather than parent.
    View root = inflater.inflate(R.layout.chat_message_item_new3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemNew3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for eleven nested ifs: each failed check breaks out with id
    // still set to the view just sought, and success returns from inside, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.chat_mes_avatar;
      ImageView chatMesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatMesAvatar == null) {
        break missingId;
      }

      id = R.id.chat_mes_avatar2;
      ImageView chatMesAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (chatMesAvatar2 == null) {
        break missingId;
      }

      id = R.id.chat_mes_date;
      TextView chatMesDate = ViewBindings.findChildViewById(rootView, id);
      if (chatMesDate == null) {
        break missingId;
      }

      id = R.id.chat_mes_username;
      TextView chatMesUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatMesUsername == null) {
        break missingId;
      }

      id = R.id.images_chat;
      GridLayout imagesChat = ViewBindings.findChildViewById(rootView, id);
      if (imagesChat == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.reply_contain;
      RelativeLayout replyContain = ViewBindings.findChildViewById(rootView, id);
      if (replyContain == null) {
        break missingId;
      }

      // Ids such as text and text2 are searched for anywhere beneath the root and the first
      // matching descendant is taken, so if an id appears twice in the layout only one of those
      // views is bound.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.user_contain;
      RelativeLayout userContain = ViewBindings.findChildViewById(rootView, id);
      if (userContain == null) {
        break missingId;
      }

      id = R.id.username_reply;
      TextView usernameReply = ViewBindings.findChildViewById(rootView, id);
      if (usernameReply == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly; text and text2 share a type, as do the two
      // avatars and the two RelativeLayouts, so swapping them would still compile.
      return new ChatMessageItemNew3Binding((ConstraintLayout) rootView, chatMesAvatar,
          chatMesAvatar2, chatMesDate, chatMesUsername, imagesChat, linearLayout6, replyContain,
          text, text2, userContain, usernameReply);
    }
    // Runs only after a break; for instance, a missing reply_contain gives a message ending in
    // id/reply_contain, and later ids such as text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
