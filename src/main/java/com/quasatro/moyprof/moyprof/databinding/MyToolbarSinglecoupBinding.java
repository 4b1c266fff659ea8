/*
 * Binds the my_toolbar_singlecoup layout, whose root is itself a Toolbar, and exposes a
 * LinearLayout and a title TextView found inside it. inflate passes the new root to bind, which
 * looks up those two children by id and throws naming the resource of the first one that is
 * absent.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class MyToolbarSinglecoupBinding implements ViewBinding {
  private final Toolbar rootView;

  public final LinearLayout backMenuLl;

  public final Toolbar myAwesomeToolbar;

  public final TextView title;

  private MyToolbarSinglecoupBinding(Toolbar rootView, LinearLayout backMenuLl,
      Toolbar myAwesomeToolbar, TextView title) {
    this.rootView = rootView;
    this.backMenuLl = backMenuLl;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarSinglecoupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarSinglecoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_toolbar_singlecoup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarSinglecoupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_menu_ll;
      LinearLayout backMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (backMenuLl == null) {
        break missingId;
      }

      // The toolbar is not looked up: it is the root cast to Toolbar, so myAwesomeToolbar and
      // getRoot() return the same object. A root of another type fails here with
      // ClassCastException before title is tried.
      Toolbar myAwesomeToolbar = (Toolbar) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MyToolbarSinglecoupBinding((Toolbar) rootView, backMenuLl, myAwesomeToolbar,
          title);
    }
    // getResourceName yields the package:id/name form, so if title is missing the message ends
    // with that full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
