/*
 * Binds single_fragment_comment, a layout whose root is a CardView, and keeps typed references to
 * sixteen views found inside it, among them the avatar, username, date and text, plus an images
 * grid. inflate funnels the inflated root into bind, which casts the root first and then looks up
 * each child by id in a fixed order. The first missing id stops the lookups and is thrown in a
 * NullPointerException. Otherwise the private constructor stores every view in a final field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleFragmentCommentBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot(); bind assigns the cast root view here rather
   * than searching for it.
   */
  public final CardView cardComment;

  public final ImageView commentAvatar;

  public final TextView commentDate;

  public final ConstraintLayout commentFooter;

  public final ConstraintLayout commentImgblock;

  public final TextView commentText;

  public final TextView commentUsername;

  public final ConstraintLayout containTop;

  public final TextView iconPpo;

  public final GridLayout images;

  public final ImageView likbutImg;

  public final TextView likbutTxt;

  public final LinearLayout likebut;

  public final ConstraintLayout linearLayout4;

  public final ImageView medal;

  public final TextView otvet;

  public final TextView textView11;

  /**
   * Parameters follow field declaration order and bind passes its locals in that order. Adding or
   * removing a view therefore means changing the field, this signature and the call in bind
   * together. Adjacent parameters of the same type could be swapped without a compile error.
   */
  private SingleFragmentCommentBinding(CardView rootView, CardView cardComment,
      ImageView commentAvatar, TextView commentDate, ConstraintLayout commentFooter,
      ConstraintLayout commentImgblock, TextView commentText, TextView commentUsername,
      ConstraintLayout containTop, TextView iconPpo, GridLayout images, ImageView likbutImg,
      TextView likbutTxt, LinearLayout likebut, ConstraintLayout linearLayout4, ImageView medal,
      TextView otvet, TextView textView11) {
    this.rootView = rootView;
    this.cardComment = cardComment;
    this.commentAvatar = commentAvatar;
    this.commentDate = commentDate;
    this.commentFooter = commentFooter;
    this.commentImgblock = commentImgblock;
    this.commentText = commentText;
    this.commentUsername = commentUsername;
    this.containTop = containTop;
    this.iconPpo = iconPpo;
    this.images = images;
    this.likbutImg = likbutImg;
    this.likbutTxt = likbutTxt;
    this.likebut = likebut;
    this.linearLayout4 = linearLayout4;
    this.medal = medal;
    this.otvet = otvet;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The CardView root, not parent, is what gets inflated and bound here. attachToParent true
    // then adds it via addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.single_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when all children exist, and id is never read on that path.
      CardView cardComment = (CardView) rootView;

      // Each lookup records its id first, so a break leaves id naming the view that failed.
      // Lookups after the first failure never run, so if medal and otvet are both missing only
      // medal is reported.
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

      id = R.id.comment_footer;
      ConstraintLayout commentFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentFooter == null) {
        break missingId;
      }

      id = R.id.comment_imgblock;
      ConstraintLayout commentImgblock = ViewBindings.findChildViewById(rootView, id);
      if (commentImgblock == null) {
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

      id = R.id.contain_top;
      ConstraintLayout containTop = ViewBindings.findChildViewById(rootView, id);
      if (containTop == null) {
        break missingId;
      }

      id = R.id.icon_ppo;
      TextView iconPpo = ViewBindings.findChildViewById(rootView, id);
      if (iconPpo == null) {
        break missingId;
      }

      id = R.id.images;
      // images must be a GridLayout: the generic lookup result is cast on assignment, so a
      // different widget under this id throws ClassCastException instead of being reported as
      // missing.
      GridLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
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

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new SingleFragmentCommentBinding((CardView) rootView, cardComment, commentAvatar,
          commentDate, commentFooter, commentImgblock, commentText, commentUsername, containTop,
          iconPpo, images, likbutImg, likbutTxt, likebut, linearLayout4, medal, otvet, textView11);
    }
    // Reached only by a break; getResourceName expands the failed id into its package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
