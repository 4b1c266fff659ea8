/*
 * Wraps the single_news_text layout, which has a ConstraintLayout root and two required children.
 * bind treats the root itself as itemNewsText and then looks up the text view and the plain View
 * by id. If either child is missing, bind throws a NullPointerException naming its id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class SingleNewsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemNewsText;

  @NonNull
  public final TextView singlenewstext;

  @NonNull
  public final View userNewsRazdelitel4;

  private SingleNewsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemNewsText, @NonNull TextView singlenewstext,
      @NonNull View userNewsRazdelitel4) {
    this.rootView = rootView;
    this.itemNewsText = itemNewsText;
    this.singlenewstext = singlenewstext;
    this.userNewsRazdelitel4 = userNewsRazdelitel4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and attaches below if asked. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_news_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root comes first, so a root of the wrong class throws ClassCastException
      // before any child lookup.
      ConstraintLayout itemNewsText = (ConstraintLayout) rootView;

      id = R.id.singlenewstext;
      TextView singlenewstext = ViewBindings.findChildViewById(rootView, id);
      if (singlenewstext == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel4;
      // Typed as plain View, so any view class with this id is accepted without a cast failure.
      View userNewsRazdelitel4 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel4 == null) {
        break missingId;
      }

      return new SingleNewsTextBinding((ConstraintLayout) rootView, itemNewsText, singlenewstext,
          userNewsRazdelitel4);
    }
    // Reached only through a break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
