/*
 * Binds the activity_onboards layout under a CoordinatorLayout root: a ViewPager, two Buttons, an
 * ImageButton, an ImageView and two TextViews. Both inflate methods end in bind, which checks
 * these ids in order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quasatro.moyprof.moyprof.R;

/**
 * Every child field is required. The layout must contain each of these ids; introBtnFinish and
 * onbBtnFinish are looked up separately, as are introBtnNext and introBtnNxt.
 */
public final class ActivityOnboardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final Button introBtnFinish;

  @NonNull
  public final ImageButton introBtnNext;

  @NonNull
  public final Button introBtnNxt;

  @NonNull
  public final ImageView introIndicator0;

  @NonNull
  public final TextView onbBtnFinish;

  @NonNull
  public final TextView textView25;

  private ActivityOnboardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull Button introBtnFinish,
      @NonNull ImageButton introBtnNext, @NonNull Button introBtnNxt,
      @NonNull ImageView introIndicator0, @NonNull TextView onbBtnFinish,
      @NonNull TextView textView25) {
    this.rootView = rootView;
    this.container = container;
    this.introBtnFinish = introBtnFinish;
    this.introBtnNext = introBtnNext;
    this.introBtnNxt = introBtnNxt;
    this.introIndicator0 = introIndicator0;
    this.onbBtnFinish = onbBtnFinish;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_onboards, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view stays in parent if bind throws. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw below with id still set to that lookup's id. The root
    // itself needs no lookup, only a cast.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.intro_btn_finish;
      Button introBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (introBtnFinish == null) {
        break missingId;
      }

      id = R.id.intro_btn_next;
      ImageButton introBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (introBtnNext == null) {
        break missingId;
      }

      id = R.id.intro_btn_nxt;
      Button introBtnNxt = ViewBindings.findChildViewById(rootView, id);
      if (introBtnNxt == null) {
        break missingId;
      }

      id = R.id.intro_indicator_0;
      ImageView introIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator0 == null) {
        break missingId;
      }

      id = R.id.onb_btn_finish;
      TextView onbBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (onbBtnFinish == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityOnboardsBinding((CoordinatorLayout) rootView, container, introBtnFinish,
          introBtnNext, introBtnNxt, introIndicator0, onbBtnFinish, textView25);
    }
    // For instance, if intro_btn_nxt is missing, the first three lookups pass and id is
    // R.id.intro_btn_nxt at the break. The message names intro_btn_nxt, and the later ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
