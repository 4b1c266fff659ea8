/*
 * Holds direct references to the views of the fragment_news_profile layout, whose root is a
 * CardView, so callers can reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. Callers that already hold an inflated tree can call bind
 * directly. bind resolves each required child by ID in a fixed order and passes the references to
 * the private constructor. On the first missing ID it throws a NullPointerException that names
 * that resource. The poll area is held as a nested SingleNewsPollBinding, built from the view with
 * ID polls_news, not as a plain view.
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

public final class FragmentNewsProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place in a hierarchy.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and rootView are the same
   * object.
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
   * Bound by ID likbutImgp, while FragmentNewsUserNew2Binding uses likbutImg for its counterpart,
   * so code shared between the two bindings cannot rely on one field name.
   */
  @NonNull
  public final ImageView likbutImgp;

  @NonNull
  public final TextView likbutTxtp;

  /**
   * Typed as ConstraintLayout whatever its name says. If the layout put a different view class
   * under this ID, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final LinearLayout newsUserLayout;

  /**
   * A nested binding for the included poll layout, not a View; the poll's own views are reached
   * through this object.
   */
  @NonNull
  public final SingleNewsPollBinding pollsNews;

  /**
   * An ImageView here, whereas FragmentNewsUserNew2Binding maps the same ID to a LinearLayout.
   */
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
   * Only bind calls this, after each reference has passed its null check; the references are
   * stored as given with no further checks.
   */
  private FragmentNewsProfileBinding(@NonNull CardView rootView, @NonNull LinearLayout buttons,
      @NonNull CardView cardNews, @NonNull LinearLayout combut, @NonNull ImageView combutImg,
      @NonNull TextView combutTxt, @NonNull ImageView flagStar, @NonNull ImageView flagStarGreen,
      @NonNull TextView iconPpo, @NonNull LinearLayout likbut, @NonNull ImageView likbutImgp,
      @NonNull TextView likbutTxtp, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView newsAvatarUser, @NonNull ImageView newsImage,
      @NonNull LinearLayout newsUserLayout, @NonNull SingleNewsPollBinding pollsNews,
      @NonNull ImageView singleNewsAvatar, @NonNull TextView singleNewsPreview,
      @NonNull TextView singleNewsTime, @NonNull TextView singleNewsTitle, @NonNull TextView tagsv,
      @NonNull LinearLayout viebut, @NonNull ImageView viebutImg) {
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
    this.likbutImgp = likbutImgp;
    this.likbutTxtp = likbutTxtp;
    this.linearLayout = linearLayout;
    this.newsAvatarUser = newsAvatarUser;
    this.newsImage = newsImage;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentNewsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and inflate
    // returns the card itself rather than the parent; bind then receives the layout's own root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_news_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and the constructor call at
    // its end is reached only when every lookup succeeded.
    missingId: {
      id = R.id.buttons;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot be missing; it runs only after buttons was found.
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

      id = R.id.likbutImgp;
      ImageView likbutImgp = ViewBindings.findChildViewById(rootView, id);
      if (likbutImgp == null) {
        break missingId;
      }

      id = R.id.likbutTxtp;
      TextView likbutTxtp = ViewBindings.findChildViewById(rootView, id);
      if (likbutTxtp == null) {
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

      id = R.id.news_user_layout;
      LinearLayout newsUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsUserLayout == null) {
        break missingId;
      }

      id = R.id.polls_news;
      // Taken as a plain View because it is the root of the included poll layout, which is bound
      // separately next.
      View pollsNews = ViewBindings.findChildViewById(rootView, id);
      if (pollsNews == null) {
        break missingId;
      }
      // Hands the poll subtree's root, not rootView, to the nested binding's bind.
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

      // The first argument and cardNews are the same object, cast from rootView twice.
      return new FragmentNewsProfileBinding((CardView) rootView, buttons, cardNews, combut, combutImg,
          combutTxt, flagStar, flagStarGreen, iconPpo, likbut, likbutImgp, likbutTxtp, linearLayout,
          newsAvatarUser, newsImage, newsUserLayout, binding_pollsNews, singleNewsAvatar,
          singleNewsPreview, singleNewsTime, singleNewsTitle, tagsv, viebut, viebutImg);
    }
    // Example: if the tree lacks flag_star, id still equals R.id.flag_star here, and
    // getResourceName returns a name of the form package:id/flag_star, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
