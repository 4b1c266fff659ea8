/*
 * Binds the user_profile_comment layout, whose root is a CardView, to one final field per named
 * view, including text views for the comment, a like control, a GridLayout called images and
 * several containers. inflate builds the tree and hands the root to bind. bind takes the root
 * itself as cardCommentProfile and looks up the other fourteen views by id in a fixed order. A
 * missing child stops the lookups and raises an exception naming it, so a returned binding never
 * has a null field.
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

public final class UserProfileCommentBinding implements ViewBinding {
  /**
   * This is the same object as cardCommentProfile, because both come from the one root passed to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCommentProfile;

  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentUsername;

  @NonNull
  public final ConstraintLayout containBot;

  @NonNull
  public final ConstraintLayout containTop;

  /**
   * bind only requires that this GridLayout exists and does not touch its children.
   */
  @NonNull
  public final GridLayout images;

  @NonNull
  public final ImageView likbutImg;

  @NonNull
  public final TextView likbutTxt;

  @NonNull
  public final LinearLayout likebut;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final ConstraintLayout linearLayoutUserprofile;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView textView8;

  private UserProfileCommentBinding(@NonNull CardView rootView,
      @NonNull CardView cardCommentProfile, @NonNull ImageView commentAvatar,
      @NonNull TextView commentDate, @NonNull TextView commentText,
      @NonNull TextView commentUsername, @NonNull ConstraintLayout containBot,
      @NonNull ConstraintLayout containTop, @NonNull GridLayout images, @NonNull ImageView likbutImg,
      @NonNull TextView likbutTxt, @NonNull LinearLayout likebut,
      @NonNull ConstraintLayout linearLayout7,
      @NonNull ConstraintLayout linearLayoutUserprofile, @NonNull ImageView medal,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.cardCommentProfile = cardCommentProfile;
    this.commentAvatar = commentAvatar;
    this.commentDate = commentDate;
    this.commentText = commentText;
    this.commentUsername = commentUsername;
    this.containBot = containBot;
    this.containTop = containTop;
    this.images = images;
    this.likbutImg = likbutImg;
    this.likbutTxt = likbutTxt;
    this.likebut = likebut;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutUserprofile = linearLayoutUserprofile;
    this.medal = medal;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the CardView root rather than the parent is
    // returned and passed to bind. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_profile_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and no null check. The cast throws
      // ClassCastException before any child lookup if the root is not a CardView.
      CardView cardCommentProfile = (CardView) rootView;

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

      id = R.id.contain_bot;
      ConstraintLayout containBot = ViewBindings.findChildViewById(rootView, id);
      if (containBot == null) {
        break missingId;
      }

      id = R.id.contain_top;
      ConstraintLayout containTop = ViewBindings.findChildViewById(rootView, id);
      if (containTop == null) {
        break missingId;
      }

      id = R.id.images;
      GridLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      // likbutImg, likbutTxt and likebut are three separate required views, and each gets its own
      // check, so the message tells which of them is absent.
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

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout_userprofile;
      ConstraintLayout linearLayoutUserprofile = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUserprofile == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      // textView8 is checked last: when it is the only view missing, all thirteen earlier lookups
      // succeed and id ends as R.id.textView8.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // cardCommentProfile.
      return new UserProfileCommentBinding((CardView) rootView, cardCommentProfile, commentAvatar,
          commentDate, commentText, commentUsername, containBot, containTop, images, likbutImg,
          likbutTxt, likebut, linearLayout7, linearLayoutUserprofile, medal, textView8);
    }
    // id still holds the value from the failing lookup, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
