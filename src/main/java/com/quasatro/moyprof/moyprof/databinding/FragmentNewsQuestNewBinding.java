/*
 * Holds direct references to the views of the fragment_news_quest_new layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * required child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. When every lookup succeeds, it builds the instance through the private constructor.
 * The layout exposes two ConstraintLayout containers, questLayout and resultLayout, alongside the
 * choices LinearLayout and several TextViews.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentNewsQuestNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ball;

  /**
   * Not found by ID: bind assigns the root itself here, so it is the same object as rootView.
   */
  @NonNull
  public final CardView cardNews;

  /**
   * Only the LinearLayout itself is bound; views inside it have no fields in this binding.
   */
  @NonNull
  public final LinearLayout choices;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView newsAvatarUser;

  @NonNull
  public final TextView popytka;

  @NonNull
  public final TextView pravilyh;

  @NonNull
  public final ConstraintLayout questLayout;

  @NonNull
  public final TextView replayBtn;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView singleNewsTitle;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  /**
   * Called only from bind, after every reference has passed its null check.
   */
  private FragmentNewsQuestNewBinding(@NonNull CardView rootView, @NonNull TextView ball,
      @NonNull CardView cardNews, @NonNull LinearLayout choices, @NonNull TextView continueBtn,
      @NonNull TextView newsAvatarUser, @NonNull TextView popytka, @NonNull TextView pravilyh,
      @NonNull ConstraintLayout questLayout, @NonNull TextView replayBtn,
      @NonNull ConstraintLayout resultLayout, @NonNull TextView singleNewsTitle,
      @NonNull TextView textView27, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.ball = ball;
    this.cardNews = cardNews;
    this.choices = choices;
    this.continueBtn = continueBtn;
    this.newsAvatarUser = newsAvatarUser;
    this.popytka = popytka;
    this.pravilyh = pravilyh;
    this.questLayout = questLayout;
    this.replayBtn = replayBtn;
    this.resultLayout = resultLayout;
    this.singleNewsTitle = singleNewsTitle;
    this.textView27 = textView27;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsQuestNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsQuestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the card itself, not parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_news_quest_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsQuestNewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the block names the one that failed.
    int id;
    // A failed lookup breaks out of this block straight to the throw; the return inside is reached
    // only if all twelve lookups succeed.
    missingId: {
      id = R.id.ball;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // this ID.
      TextView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException before the
      // remaining lookups run.
      CardView cardNews = (CardView) rootView;

      id = R.id.choices;
      LinearLayout choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.news_avatar_user;
      TextView newsAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (newsAvatarUser == null) {
        break missingId;
      }

      id = R.id.popytka;
      TextView popytka = ViewBindings.findChildViewById(rootView, id);
      if (popytka == null) {
        break missingId;
      }

      id = R.id.pravilyh;
      TextView pravilyh = ViewBindings.findChildViewById(rootView, id);
      if (pravilyh == null) {
        break missingId;
      }

      id = R.id.questLayout;
      ConstraintLayout questLayout = ViewBindings.findChildViewById(rootView, id);
      if (questLayout == null) {
        break missingId;
      }

      id = R.id.replay_btn;
      TextView replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.single_news_title;
      TextView singleNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsTitle == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and cardNews refer to one object.
      return new FragmentNewsQuestNewBinding((CardView) rootView, ball, cardNews, choices,
          continueBtn, newsAvatarUser, popytka, pravilyh, questLayout, replayBtn, resultLayout,
          singleNewsTitle, textView27, textView29);
    }
    // Example: with replay_btn absent, id equals R.id.replay_btn at this point, and the message
    // ends with a resource name of the form package:id/replay_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
