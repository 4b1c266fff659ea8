/*
 * Binds the single news layout, whose root is a ConstraintLayout, to fifteen typed public fields
 * covering containers, image views, buttons and text views. inflate builds the view tree and
 * passes it to bind, which fetches each child by id in a fixed order and only then calls the
 * private constructor. One field, linearLayout, is not a lookup at all but the root view itself
 * under a second name, so linearLayout and getRoot() return the same object. A single missing
 * child aborts binding with a NullPointerException naming that child's resource, so callers never
 * get a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final LinearLayout combut;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout likbut;

  /**
   * This is the same object as rootView; bind assigns it from the root rather than finding it
   * among the root's children.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button newsButtComm;

  @NonNull
  public final Button newsButtLike;

  @NonNull
  public final Button newsButtVie;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final Button newsTxtVie;

  @NonNull
  public final Button nraitsa;

  @NonNull
  public final TextView singleNewsTime;

  @NonNull
  public final Button textView19;

  @NonNull
  public final LinearLayout viebut;

  /**
   * The constructor only stores references; bind is its only caller and has already null-checked
   * every argument.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttons, @NonNull LinearLayout combut,
      @NonNull ImageView imageView4, @NonNull LinearLayout likbut,
      @NonNull ConstraintLayout linearLayout, @NonNull Button newsButtComm,
      @NonNull Button newsButtLike, @NonNull Button newsButtVie, @NonNull TextView newsContent,
      @NonNull ImageView newsImage, @NonNull Button newsTxtVie, @NonNull Button nraitsa,
      @NonNull TextView singleNewsTime, @NonNull Button textView19, @NonNull LinearLayout viebut) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.combut = combut;
    this.imageView4 = imageView4;
    this.likbut = likbut;
    this.linearLayout = linearLayout;
    this.newsButtComm = newsButtComm;
    this.newsButtLike = newsButtLike;
    this.newsButtVie = newsButtVie;
    this.newsContent = newsContent;
    this.newsImage = newsImage;
    this.newsTxtVie = newsTxtVie;
    this.nraitsa = nraitsa;
    this.singleNewsTime = singleNewsTime;
    this.textView19 = textView19;
    this.viebut = viebut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; with attachToParent true the root is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. So when a later one fails, e.g. news_butt_like
    // missing after buttons through news_butt_comm were found, id holds R.id.news_butt_like and
    // the exception names that view rather than an earlier one.
    missingId: {
      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.combut;
      LinearLayout combut = ViewBindings.findChildViewById(rootView, id);
      if (combut == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.likbut;
      LinearLayout likbut = ViewBindings.findChildViewById(rootView, id);
      if (likbut == null) {
        break missingId;
      }

      // No id is assigned and no null check is made because the root passed in is non-null. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, and the same cast is
      // repeated when the binding is built.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.news_butt_comm;
      Button newsButtComm = ViewBindings.findChildViewById(rootView, id);
      if (newsButtComm == null) {
        break missingId;
      }

      id = R.id.news_butt_like;
      Button newsButtLike = ViewBindings.findChildViewById(rootView, id);
      if (newsButtLike == null) {
        break missingId;
      }

      id = R.id.news_butt_vie;
      Button newsButtVie = ViewBindings.findChildViewById(rootView, id);
      if (newsButtVie == null) {
        break missingId;
      }

      id = R.id.news_content;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_txt_vie;
      Button newsTxtVie = ViewBindings.findChildViewById(rootView, id);
      if (newsTxtVie == null) {
        break missingId;
      }

      id = R.id.nraitsa;
      Button nraitsa = ViewBindings.findChildViewById(rootView, id);
      if (nraitsa == null) {
        break missingId;
      }

      id = R.id.single_news_time;
      TextView singleNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsTime == null) {
        break missingId;
      }

      id = R.id.textView19;
      Button textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.viebut;
      LinearLayout viebut = ViewBindings.findChildViewById(rootView, id);
      if (viebut == null) {
        break missingId;
      }

      // rootView and linearLayout receive the same view, so the binding's root and its
      // linearLayout field refer to one object. Argument order must match the constructor, since
      // adjacent Button parameters would still compile if swapped.
      return new FragmentNewsBinding((ConstraintLayout) rootView, buttons, combut, imageView4,
          likbut, linearLayout, newsButtComm, newsButtLike, newsButtVie, newsContent, newsImage,
          newsTxtVie, nraitsa, singleNewsTime, textView19, viebut);
    }
    // This runs only after a break, with id set to the first child not found; children after it in
    // the order were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
