/*
 * Wraps the single_news_comment_my layout. inflate builds it, bind finds fifteen child views by
 * ID, and the private constructor stores them with the root in public final fields. One field,
 * linearLayout4, is the root itself rather than a child, so it needs no lookup and can never be
 * missing. Every inflate path ends in bind. A layout missing any looked-up ID fails with a
 * NullPointerException naming that ID, and a root that is not a ConstraintLayout fails on the
 * cast.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleNewsCommentMyBinding implements ViewBinding {
  /**
   * This is the same object as linearLayout4. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout botContainer;

  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentUsername;

  @NonNull
  public final TextView iconPpo;

  /**
   * Typed as GridLayout, so bind requires a GridLayout or a subclass under this ID.
   */
  @NonNull
  public final GridLayout images;

  @NonNull
  public final ImageView ivAbuse;

  @NonNull
  public final ImageView likbutImg;

  @NonNull
  public final TextView likbutTxt;

  @NonNull
  public final LinearLayout likebut;

  /**
   * Not a separate child: bind assigns the cast root here, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView otvet;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * bind is the only caller. It passes the root twice, once as rootView and once as linearLayout4.
   */
  private SingleNewsCommentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout botContainer, @NonNull ImageView commentAvatar,
      @NonNull TextView commentDate, @NonNull TextView commentText,
      @NonNull TextView commentUsername, @NonNull TextView iconPpo, @NonNull GridLayout images,
      @NonNull ImageView ivAbuse, @NonNull ImageView likbutImg, @NonNull TextView likbutTxt,
      @NonNull LinearLayout likebut, @NonNull ConstraintLayout linearLayout4,
      @NonNull ConstraintLayout linearLayout7, @NonNull ImageView medal, @NonNull TextView otvet,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.botContainer = botContainer;
    this.commentAvatar = commentAvatar;
    this.commentDate = commentDate;
    this.commentText = commentText;
    this.commentUsername = commentUsername;
    this.iconPpo = iconPpo;
    this.images = images;
    this.ivAbuse = ivAbuse;
    this.likbutImg = likbutImg;
    this.likbutTxt = likbutTxt;
    this.likebut = likebut;
    this.linearLayout4 = linearLayout4;
    this.linearLayout7 = linearLayout7;
    this.medal = medal;
    this.otvet = otvet;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsCommentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsCommentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. Attaching waits for the check below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.single_news_comment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads reach bind, so a root from either one passes the same fifteen checks.
    return bind(root);
  }

  @NonNull
  public static SingleNewsCommentMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // A break jumps past the return to the throw, and id keeps the ID whose lookup returned null.
    missingId: {
      id = R.id.bot_container;
      // The assignment casts the generic result, so a wrong view class under an ID throws
      // ClassCastException rather than counting as missing.
      ConstraintLayout botContainer = ViewBindings.findChildViewById(rootView, id);
      if (botContainer == null) {
        break missingId;
      }

      id = R.id.comment_avatar;
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_username;
      TextView commentUsername = ViewBindings.findChildViewById(rootView, id);
      if (commentUsername == null) {
        break missingId;
      }

      id = R.id.icon_ppo;
      TextView iconPpo = ViewBindings.findChildViewById(rootView, id);
      if (iconPpo == null) {
        break missingId;
      }

      id = R.id.images;
      GridLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.iv_abuse;
      ImageView ivAbuse = ViewBindings.findChildViewById(rootView, id);
      if (ivAbuse == null) {
        break missingId;
      }

      id = R.id.likbutImg;
      ImageView likbutImg = ViewBindings.findChildViewById(rootView, id);
      if (likbutImg == null) {
        break missingId;
      }

      id = R.id.likbutTxt;
      TextView likbutTxt = ViewBindings.findChildViewById(rootView, id);
      if (likbutTxt == null) {
        break missingId;
      }

      id = R.id.likebut;
      LinearLayout likebut = ViewBindings.findChildViewById(rootView, id);
      if (likebut == null) {
        break missingId;
      }

      // The root is taken without a lookup, so this step cannot break out. id is reassigned before
      // the next check, so the message always names a looked-up ID.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.otvet;
      TextView otvet = ViewBindings.findChildViewById(rootView, id);
      if (otvet == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. rootView and linearLayout4 receive the
      // same object.
      return new SingleNewsCommentMyBinding((ConstraintLayout) rootView, botContainer, commentAvatar,
          commentDate, commentText, commentUsername, iconPpo, images, ivAbuse, likbutImg, likbutTxt,
          likebut, linearLayout4, linearLayout7, medal, otvet, topContainer);
    }
    // Example: if everything up to likebut is present but linearLayout7 is absent, id is
    // R.id.linearLayout7 here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
