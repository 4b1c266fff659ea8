/*
 * Binds the chat_message_own_item layout: one avatar ImageView, date, text and reply TextViews, an
 * image GridLayout and a reply RelativeLayout, all under a ConstraintLayout root. It shares the
 * ids chat_mes_avatar2, images_chat, reply_contain, text2 and username_reply with
 * chat_message_item_new3, but its date and message text use their own ids, chat_mes_ow_date and
 * text_chat_mes_ow. inflate creates the tree first, and bind builds an instance only after all
 * seven children are found.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ChatMessageOwnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatMesAvatar2;

  @NonNull
  public final TextView chatMesOwDate;

  @NonNull
  public final GridLayout imagesChat;

  @NonNull
  public final RelativeLayout replyContain;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textChatMesOw;

  @NonNull
  public final TextView usernameReply;

  /**
   * Private; bind is its only caller and passes only views it has confirmed are non-null.
   */
  private ChatMessageOwnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatMesAvatar2, @NonNull TextView chatMesOwDate,
      @NonNull GridLayout imagesChat, @NonNull RelativeLayout replyContain,
      @NonNull TextView text2, @NonNull TextView textChatMesOw, @NonNull TextView usernameReply) {
    this.rootView = rootView;
    this.chatMesAvatar2 = chatMesAvatar2;
    this.chatMesOwDate = chatMesOwDate;
    this.imagesChat = imagesChat;
    this.replyContain = replyContain;
    this.text2 = text2;
    this.textChatMesOw = textChatMesOw;
    this.usernameReply = usernameReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a ConstraintLayout because bind casts to it; parent, when given,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.chat_message_own_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageOwnItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in alphabetical order of field name, so the earliest missing id in that order is
    // the one reported; for example, chat_mes_avatar2 is reported before text_chat_mes_ow.
    missingId: {
      id = R.id.chat_mes_avatar2;
      ImageView chatMesAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (chatMesAvatar2 == null) {
        break missingId;
      }

      id = R.id.chat_mes_ow_date;
      TextView chatMesOwDate = ViewBindings.findChildViewById(rootView, id);
      if (chatMesOwDate == null) {
        break missingId;
      }

      id = R.id.images_chat;
      GridLayout imagesChat = ViewBindings.findChildViewById(rootView, id);
      if (imagesChat == null) {
        break missingId;
      }

      id = R.id.reply_contain;
      RelativeLayout replyContain = ViewBindings.findChildViewById(rootView, id);
      if (replyContain == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_chat_mes_ow;
      TextView textChatMesOw = ViewBindings.findChildViewById(rootView, id);
      if (textChatMesOw == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all seven views exist, so no
      // field of the result is null.
      id = R.id.username_reply;
      TextView usernameReply = ViewBindings.findChildViewById(rootView, id);
      if (usernameReply == null) {
        break missingId;
      }

      return new ChatMessageOwnItemBinding((ConstraintLayout) rootView, chatMesAvatar2,
          chatMesOwDate, imagesChat, replyContain, text2, textChatMesOw, usernameReply);
    }
    // Reached only through a break; id names the view whose lookup returned null, so a missing
    // text2 gives a message ending in id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
