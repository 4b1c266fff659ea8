/*
 * Binds scroll_gallery_view, a RelativeLayout root containing a HackyViewPager and a
 * HorizontalScrollView that wraps a LinearLayout container for thumbnails. inflate feeds the new
 * root to bind, which resolves the three views by id in order and throws on the first one missing.
 * The instance only holds references to these views and adds no behaviour of its own.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;
import com.quasatro.moyprof.moyprof.utils.scrollgalleryview.HackyViewPager;

public final class ScrollGalleryViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout thumbnailsContainer;

  public final HorizontalScrollView thumbnailsScrollView;

  public final HackyViewPager viewPager;

  private ScrollGalleryViewBinding(RelativeLayout rootView, LinearLayout thumbnailsContainer,
      HorizontalScrollView thumbnailsScrollView, HackyViewPager viewPager) {
    this.rootView = rootView;
    this.thumbnailsContainer = thumbnailsContainer;
    this.thumbnailsScrollView = thumbnailsScrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root is returned. parent only shapes its
    // layout parameters unless attachToParent asks for addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.scroll_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnails_container;
      LinearLayout thumbnailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsContainer == null) {
        break missingId;
      }

      id = R.id.thumbnails_scroll_view;
      HorizontalScrollView thumbnailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsScrollView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup's generic result is cast to HackyViewPager on assignment, so a view with this
      // id of another class throws ClassCastException instead of being reported as missing.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScrollGalleryViewBinding((RelativeLayout) rootView, thumbnailsContainer,
          thumbnailsScrollView, viewPager);
    }
    // Only the first failing id is reported; for example, with thumbnails_container and viewPager
    // both absent, the message names thumbnails_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
