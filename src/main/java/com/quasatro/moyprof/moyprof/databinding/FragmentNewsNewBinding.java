/*
 * Binds the news card layout, whose root is a CardView, to twenty-four typed public fields
 * covering text views, image views, layout containers and one nested binding for a poll subtree.
 * inflate builds the tree and calls bind. bind looks up each child in a fixed order, hands the
 * poll subtree to SingleNewsPollBinding.bind, and calls the private constructor only when every
 * step succeeds. cardNews is the root itself, so it and getRoot() return the same CardView. The
 * first missing view stops binding with a NullPointerException naming it.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentNewsNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttons;

  /**
   * This holds the same CardView as rootView; bind sets it from the root and does not find it by
   * id.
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
   * Unlike the field of the same name in FragmentNewsBinding, this one is a child found by id and
   * is not the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView newsImage2;

  @NonNull
  public final LinearLayout newsUserLayout;

  /**
   * This field holds a nested binding rather than a view. Callers reach the poll's own views
   * through this object, whose root is the view found under polls_news.
   */
  @NonNull
  public final SingleNewsPollBinding pollsNews;

  @NonNull
  public final ImageView singleNewsAvatar;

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
   * The constructor only stores references; its sole caller is bind, which has already
   * null-checked every view and built the nested poll binding.
   */
  private FragmentNewsNewBinding(@NonNull CardView rootView, @NonNull LinearLayout buttons,
      @NonNull CardView cardNews, @NonNull LinearLayout combut, @NonNull ImageView combutImg,
      @NonNull TextView combutTxt, @NonNull ImageView flagStar, @NonNull ImageView flagStarGreen,
      @NonNull TextView iconPpo, @NonNull LinearLayout likbut, @NonNull ImageView likbutImg,
      @NonNull TextView likbutTxt, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView newsAvatarUser, @NonNull ImageView newsImage,
      @NonNull ImageView newsImage2, @NonNull LinearLayout newsUserLayout,
      @NonNull SingleNewsPollBinding pollsNews, @NonNull ImageView singleNewsAvatar,
      @NonNull TextView singleNewsPreview, @NonNull TextView singleNewsTime,
      @NonNull TextView singleNewsTitle, @NonNull TextView tagsv, @NonNull LinearLayout viebut,
      @NonNull ImageView viebutImg) {
    this.rootView = rootView;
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
    this.newsImage = newsImage;
    this.newsImage2 = newsImage2;
    this.newsUserLayout = newsUserLayout;
    this.pollsNews = pollsNews;
    this.singleNewsAvatar = singleNewsAvatar;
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
  public static FragmentNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_news_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twenty-three id lookups run in a fixed order, plus the root cast for cardNews. Whichever
    // fails first decides the reported id; e.g. if tagsv is missing after all earlier views were
    // found, id stays at R.id.tagsv.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is non-null. The cast throws
      // ClassCastException if the layout's root is not a CardView, and meanwhile id keeps the
      // value from the buttons lookup.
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

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_image_2;
      ImageView newsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (newsImage2 == null) {
        break missingId;
      }

      id = R.id.news_user_layout;
      LinearLayout newsUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsUserLayout == null) {
        break missingId;
      }

      id = R.id.polls_news;
      // This view is fetched as a plain View because only its subtree is needed. The null check
      // covers the poll container itself before its contents are bound.
      View pollsNews = ViewBindings.findChildViewById(rootView, id);
      if (pollsNews == null) {
        break missingId;
      }
      // Binding of the poll subtree is delegated to SingleNewsPollBinding.bind. Any exception it
      // throws propagates out of this bind, and the views after polls_news are then not looked up.
      SingleNewsPollBinding binding_pollsNews = SingleNewsPollBinding.bind(pollsNews);

      id = R.id.single_news_avatar;
      ImageView singleNewsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsAvatar == null) {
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

      // rootView and cardNews receive the same view, and binding_pollsNews is stored in the
      // pollsNews field. The argument order must match the constructor's parameters, since many
      // adjacent ones share a type and a swap would still compile.
      return new FragmentNewsNewBinding((CardView) rootView, buttons, cardNews, combut, combutImg,
          combutTxt, flagStar, flagStarGreen, iconPpo, likbut, likbutImg, likbutTxt, linearLayout,
          newsAvatarUser, newsImage, newsImage2, newsUserLayout, binding_pollsNews, singleNewsAvatar,
          singleNewsPreview, singleNewsTime, singleNewsTitle, tagsv, viebut, viebutImg);
    }
    // This runs only after a break; id names the first absent child, and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
