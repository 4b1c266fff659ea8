/*
 * Binds the activity_main2 layout: its ConstraintLayout root, a BottomNavigationViewEx, three
 * TextViews and a LinearLayout. inflate builds the tree and hands it to bind. bind resolves each
 * view by id and constructs the binding only when all of them are found, throwing otherwise.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.quasatro.moyprof.moyprof.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationViewEx bnve;

  @NonNull
  public final TextView discountCount;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView newsCount;

  @NonNull
  public final LinearLayout workspace;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationViewEx bnve, @NonNull TextView discountCount,
      @NonNull TextView messageCount, @NonNull TextView newsCount, @NonNull LinearLayout workspace) {
    this.rootView = rootView;
    this.bnve = bnve;
    this.discountCount = discountCount;
    this.messageCount = messageCount;
    this.newsCount = newsCount;
    this.workspace = workspace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take that parent's layout parameters, while attaching is left
    // to addView so it happens only on request.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is attached before bind runs, so a later bind
      // failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the five listed ids are searched for; the root itself must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the one in progress, so the first missing
      // view is the one reported.
      id = R.id.bnve;
      BottomNavigationViewEx bnve = ViewBindings.findChildViewById(rootView, id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.discount_count;
      TextView discountCount = ViewBindings.findChildViewById(rootView, id);
      if (discountCount == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.news_count;
      TextView newsCount = ViewBindings.findChildViewById(rootView, id);
      if (newsCount == null) {
        break missingId;
      }

      id = R.id.workspace;
      LinearLayout workspace = ViewBindings.findChildViewById(rootView, id);
      if (workspace == null) {
        break missingId;
      }

      return new ActivityMain2Binding((ConstraintLayout) rootView, bnve, discountCount,
          messageCount, newsCount, workspace);
    }
    // Example: a layout without news_count passes the bnve, discount_count and message_count
    // lookups, then breaks with id set to R.id.news_count. The exception names that id, and
    // workspace is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
