/*
 * Inflates the my_toolbar_profile layout and keeps typed references to six views inside its
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each view by id in a
 * fixed order and builds the instance only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once by the
 * private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class MyToolbarProfileBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ConstraintLayout backMenuLl;

  public final ImageView headerLogo;

  public final TextView headerTitle1;

  public final TextView headerTitle2;

  public final ImageView ivAbuse;

  public final Toolbar myAwesomeToolbar;

  private MyToolbarProfileBinding(RelativeLayout rootView, ConstraintLayout backMenuLl,
      ImageView headerLogo, TextView headerTitle1, TextView headerTitle2, ImageView ivAbuse,
      Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.backMenuLl = backMenuLl;
    this.headerLogo = headerLogo;
    this.headerTitle1 = headerTitle1;
    this.headerTitle2 = headerTitle2;
    this.ivAbuse = ivAbuse;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the returned view is
    // the layout's own root and not parent. Passing parent still lets the root's layout parameters
    // be built for that container. attachToParent true needs a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.my_toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarProfileBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that after a break it still holds the id whose lookup
    // failed; if header_logo is absent, the message names header_logo and the later ids are never
    // tried.
    int id;
    missingId: {
      id = R.id.back_menu_ll;
      ConstraintLayout backMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (backMenuLl == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_title_1;
      TextView headerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle1 == null) {
        break missingId;
      }

      id = R.id.header_title_2;
      TextView headerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_abuse;
      ImageView ivAbuse = ViewBindings.findChildViewById(rootView, id);
      if (ivAbuse == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      return new MyToolbarProfileBinding((RelativeLayout) rootView, backMenuLl, headerLogo,
          headerTitle1, headerTitle2, ivAbuse, myAwesomeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
