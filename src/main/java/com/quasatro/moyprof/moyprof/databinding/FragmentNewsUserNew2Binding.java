/*
 * Holds direct references to the views of the fragment_news_user_new2 layout, whose root is a
 * CardView. Either inflate overload builds the tree and hands it to bind. bind looks up each
 * required child by ID in a fixed order, stops at the first missing one with a
 * NullPointerException naming its resource, and otherwise passes all references to the private
 * constructor. It differs from FragmentNewsProfileBinding in several ways: it has no nested poll
 * binding and adds button3, singleNewsAvataro and singleNewsPre. It also binds single_news_avatar
 * as a LinearLayout and uses the likbutImg and likbutTxt IDs.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Immutable once built: every field is final and is assigned once in the constructor.
 */
public final class FragmentNewsUserNew2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as cardNews.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only Button here; it is looked up first in bind, so a layout missing it fails before any
   * other lookup.
   */
  @NonNull
  public final Button button3;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final CardView cardNews;

  @NonNull
  public final LinearLayout combut;

  @NonNull
  public final ImageView combutImg;

  @NonNull
  public final TextView combutTxt;

  @NonNull
  public final ImageView flagStar;

  @NonNull
  public final ImageView flagStarGreen;

  @NonNull
  public final TextView iconPpo;

  @NonNull
  public final LinearLayout likbut;

  /**
   * Bound by ID likbutImg, while FragmentNewsProfileBinding uses likbutImgp for its counterpart,
   * so the two bindings differ in field names here.
   */
  @NonNull
  public final ImageView likbutImg;

  @NonNull
  public final TextView likbutTxt;

  /**
   * A ConstraintLayout whatever its name says. A different view class under this ID would make the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final LinearLayout newsUserLayout;

  /**
   * A LinearLayout here, with singleNewsAvataro as the ImageView. Code written against
   * FragmentNewsProfileBinding, where singleNewsAvatar is an ImageView, must use the other field.
   */
  @NonNull
  public final LinearLayout singleNewsAvatar;

  @NonNull
  public final ImageView singleNewsAvataro;

  @NonNull
  public final TextView singleNewsPre;

  @NonNull
  public final TextView singleNewsPreview;

  @NonNull
  public final TextView singleNewsTime;

  @NonNull
  public final TextView singleNewsTitle;

  @NonNull
  public final TextView tagsv;

  @NonNull
  public final LinearLayout viebut;

  @NonNull
  public final ImageView viebutImg;

  /**
   * Private; bind is its only caller and has already checked each reference for null.
   */
  private FragmentNewsUserNew2Binding(@NonNull CardView rootView, @NonNull Button button3,
      @NonNull LinearLayout buttons, @NonNull CardView cardNews, @NonNull LinearLayout combut,
      @NonNull ImageView combutImg, @NonNull TextView combutTxt, @NonNull ImageView flagStar,
      @NonNull ImageView flagStarGreen, @NonNull TextView iconPpo, @NonNull LinearLayout likbut,
      @NonNull ImageView likbutImg, @NonNull TextView likbutTxt,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView newsAvatarUser,
      @NonNull LinearLayout newsUserLayout, @NonNull LinearLayout singleNewsAvatar,
      @NonNull ImageView singleNewsAvataro, @NonNull TextView singleNewsPre,
      @NonNull TextView singleNewsPreview, @NonNull TextView singleNewsTime,
      @NonNull TextView singleNewsTitle, @NonNull TextView tagsv, @NonNull LinearLayout viebut,
      @NonNull ImageView viebutImg) {
    this.rootView = rootView;
    this.button3 = button3;
    this.buttons = buttons;
    this.cardNews = cardNews;
    this.combut = combut;
    this.combutImg = combutImg;
    this.combutTxt = combutTxt;
    this.flagStar = flagStar;
    this.flagStarGreen = flagStarGreen;
    this.iconPpo = iconPpo;
    this.likbut = likbut;
    this.likbutImg = likbutImg;
    this.likbutTxt = likbutTxt;
    this.linearLayout = linearLayout;
    this.newsAvatarUser = newsAvatarUser;
    this.newsUserLayout = newsUserLayout;
    this.singleNewsAvatar = singleNewsAvatar;
    this.singleNewsAvataro = singleNewsAvataro;
    this.singleNewsPre = singleNewsPre;
    this.singleNewsPreview = singleNewsPreview;
    this.singleNewsTime = singleNewsTime;
    this.singleNewsTitle = singleNewsTitle;
    this.tagsv = tagsv;
    this.viebut = viebut;
    this.viebutImg = viebutImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsUserNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsUserNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; attaching to parent happens
    // below if requested.
    View root = inflater.inflate(R.layout.fragment_news_user_new2, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsUserNew2Binding bind(@NonNull View rootView) {
    // The last ID tried; after a break it identifies the missing view for the error message.
    int id;
    // Each null lookup breaks out of this block to the throw; falling through to the return
    // requires every lookup to succeed.
    missingId: {
      id = R.id.button3;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries this ID.
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // A cast, not a lookup. A non-CardView root throws ClassCastException here, after button3
      // and buttons were already found.
      CardView cardNews = (CardView) rootView;

      id = R.id.combut;
      LinearLayout combut = ViewBindings.findChildViewById(rootView, id);
      if (combut == null) {
        break missingId;
      }

      id = R.id.combutImg;
      ImageView combutImg = ViewBindings.findChildViewById(rootView, id);
      if (combutImg == null) {
        break missingId;
      }

      id = R.id.combutTxt;
      TextView combutTxt = ViewBindings.findChildViewById(rootView, id);
      if (combutTxt == null) {
        break missingId;
      }

      id = R.id.flag_star;
      ImageView flagStar = ViewBindings.findChildViewById(rootView, id);
      if (flagStar == null) {
        break missingId;
      }

      id = R.id.flag_star_green;
      ImageView flagStarGreen = ViewBindings.findChildViewById(rootView, id);
      if (flagStarGreen == null) {
        break missingId;
      }

      id = R.id.icon_ppo;
      TextView iconPpo = ViewBindings.findChildViewById(rootView, id);
      if (iconPpo == null) {
        break missingId;
      }

      id = R.id.likbut;
      LinearLayout likbut = ViewBindings.findChildViewById(rootView, id);
      if (likbut == null) {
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

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_avatar_user;
      TextView newsAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (newsAvatarUser == null) {
        break missingId;
      }

      id = R.id.news_user_layout;
      LinearLayout newsUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsUserLayout == null) {
        break missingId;
      }

      id = R.id.single_news_avatar;
      LinearLayout singleNewsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsAvatar == null) {
        break missingId;
      }

      id = R.id.single_news_avataro;
      ImageView singleNewsAvataro = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsAvataro == null) {
        break missingId;
      }

      id = R.id.single_news_pre;
      TextView singleNewsPre = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsPre == null) {
        break missingId;
      }

      id = R.id.single_news_preview;
      TextView singleNewsPreview = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsPreview == null) {
        break missingId;
      }

      id = R.id.single_news_time;
      TextView singleNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsTime == null) {
        break missingId;
      }

      id = R.id.single_news_title;
      TextView singleNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsTitle == null) {
        break missingId;
      }

      id = R.id.tagsv;
      TextView tagsv = ViewBindings.findChildViewById(rootView, id);
      if (tagsv == null) {
        break missingId;
      }

      id = R.id.viebut;
      LinearLayout viebut = ViewBindings.findChildViewById(rootView, id);
      if (viebut == null) {
        break missingId;
      }

      id = R.id.viebutImg;
      ImageView viebutImg = ViewBindings.findChildViewById(rootView, id);
      if (viebutImg == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it and cardNews are one object.
      return new FragmentNewsUserNew2Binding((CardView) rootView, button3, buttons, cardNews, combut,
          combutImg, combutTxt, flagStar, flagStarGreen, iconPpo, likbut, likbutImg, likbutTxt,
          linearLayout, newsAvatarUser, newsUserLayout, singleNewsAvatar, singleNewsAvataro,
          singleNewsPre, singleNewsPreview, singleNewsTime, singleNewsTitle, tagsv, viebut,
          viebutImg);
    }
    // Example: with single_news_pre missing, id equals R.id.single_news_pre here, and the message
    // becomes the fixed prefix followed by a name of the form package:id/single_news_pre.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException from inflate or bind itself, so no binding
    // with an unset field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
