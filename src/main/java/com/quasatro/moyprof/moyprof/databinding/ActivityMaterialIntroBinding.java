/*
 * Binds the material intro layout: three ImageButtons, an AppCompatButton, a LinearLayout, and the
 * InkPageIndicator and OverScrollViewPager widgets. All of these sit under a CoordinatorLayout
 * root that is also exposed as coordinatorLayoutSlide. Instances come only from bind, which both
 * inflate methods call after building the tree. bind checks each id in turn and throws a
 * NullPointerException naming the first absent one.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;
import com.quasatro.moyprof.moyprof.utils.materialintroscreen.widgets.InkPageIndicator;
import com.quasatro.moyprof.moyprof.utils.materialintroscreen.widgets.OverScrollViewPager;

/**
 * Fields are final and set only through the private constructor, so once bind returns, every view
 * reference is non-null and fixed.
 */
public final class ActivityMaterialIntroBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final AppCompatButton buttonMessage;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonSkip;

  /**
   * An alias of the root view rather than a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSlide;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final LinearLayout navigationView;

  @NonNull
  public final OverScrollViewPager viewPagerSlides;

  private ActivityMaterialIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull AppCompatButton buttonMessage,
      @NonNull ImageButton buttonNext, @NonNull ImageButton buttonSkip,
      @NonNull CoordinatorLayout coordinatorLayoutSlide, @NonNull InkPageIndicator indicator,
      @NonNull LinearLayout navigationView, @NonNull OverScrollViewPager viewPagerSlides) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonMessage = buttonMessage;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.coordinatorLayoutSlide = coordinatorLayoutSlide;
    this.indicator = indicator;
    this.navigationView = navigationView;
    this.viewPagerSlides = viewPagerSlides;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout
    // parameters, and attachment happens through addView.
    View root = inflater.inflate(R.layout.activity_material_intro, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view remains in parent even if bind throws; requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block skips the constructor and lands on the throw, with id left
    // at the failed lookup.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_message;
      // The lookup result is assigned to the declared type without an explicit cast. A view of
      // another class under this id therefore raises ClassCastException rather than the
      // missing-view error.
      AppCompatButton buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      ImageButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      // Taken from rootView itself, so there is no lookup or null check; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinatorLayoutSlide = (CoordinatorLayout) rootView;

      id = R.id.indicator;
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      LinearLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.view_pager_slides;
      OverScrollViewPager viewPagerSlides = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlides == null) {
        break missingId;
      }

      return new ActivityMaterialIntroBinding((CoordinatorLayout) rootView, buttonBack,
          buttonMessage, buttonNext, buttonSkip, coordinatorLayoutSlide, indicator, navigationView,
          viewPagerSlides);
    }
    // Example: if indicator is missing, the four button lookups succeed and id is R.id.indicator
    // when the break happens. The message names indicator, and navigation_view and
    // view_pager_slides are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
