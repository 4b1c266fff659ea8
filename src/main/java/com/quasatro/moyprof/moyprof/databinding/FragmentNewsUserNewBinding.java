/*
 * Holds typed references to the views of the fragment_news_user_new layout, whose root is a
 * CardView, so callers read fields instead of looking views up by id. Callers get an instance from
 * either inflate overload, which inflates the layout and passes the root to bind, or by calling
 * bind on a tree that is already inflated. bind resolves every required child before it builds the
 * object, so each public field is non-null once an instance exists. If any id is absent, bind
 * stops with a NullPointerException that names that id.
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

public final class FragmentNewsUserNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as cardNews, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so this field and
   * getRoot refer to one CardView.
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

  @NonNull
  public final ImageView likbutImg;

  @NonNull
  public final TextView likbutTxt;

  /**
   * Whatever the name suggests, bind requires the view with this id to be a ConstraintLayout; any
   * other widget type at that id makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final LinearLayout newsUserLayout;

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
   * Private, so instances come only from bind, which checks every argument for null first; all
   * fields are final and are never reassigned.
   */
  private FragmentNewsUserNewBinding(@NonNull CardView rootView, @NonNull Button button3,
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
  public static FragmentNewsUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets LayoutInflater derive the
    // root's layout params from it, and attaching is done separately below so that bind runs on
    // the root in both cases.
    View root = inflater.inflate(R.layout.fragment_news_user_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsUserNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error path after the block, and
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.button3;
      // findChildViewById returns null when no view in the tree has this id; the result type is
      // inferred from the variable, so a view of another class at this id causes
      // ClassCastException.
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; this runs after the button3 and
      // buttons lookups, so a missing one of those is reported before a wrong root type.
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

      // Reached only when all 23 child lookups have succeeded; the root is cast again here for the
      // private rootView field.
      return new FragmentNewsUserNewBinding((CardView) rootView, button3, buttons, cardNews, combut,
          combutImg, combutTxt, flagStar, flagStarGreen, iconPpo, likbut, likbutImg, likbutTxt,
          linearLayout, newsAvatarUser, newsUserLayout, singleNewsAvatar, singleNewsAvataro,
          singleNewsPre, singleNewsPreview, singleNewsTime, singleNewsTitle, tagsv, viebut,
          viebutImg);
    }
    // The checks run in field order and stop at the first failure, so only one id is reported: if
    // both combut and tagsv were absent, the message names combut. getResourceName returns a name
    // of the form package:type/entry, and it throws Resources.NotFoundException itself if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
