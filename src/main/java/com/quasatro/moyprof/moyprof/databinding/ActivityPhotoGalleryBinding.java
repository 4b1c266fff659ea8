/*
 * Binds the activity_photo_gallery layout to a holder with its LinearLayout root and its one
 * required child, a ScrollGalleryView. Both inflate overloads end in bind, which finds the gallery
 * view under the root and builds the holder, or throws NullPointerException naming the missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ActivityPhotoGalleryBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.quasatro.moyprof.moyprof.utils.scrollgalleryview.ScrollGalleryView scrollGalleryView;

  private ActivityPhotoGalleryBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.quasatro.moyprof.moyprof.utils.scrollgalleryview.ScrollGalleryView scrollGalleryView) {
    this.rootView = rootView;
    this.scrollGalleryView = scrollGalleryView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityPhotoGalleryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPhotoGalleryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout's own root rather than parent, and bind needs that root; parent still supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPhotoGalleryBinding bind(@androidx.annotation.NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.scroll_gallery_view;
      com.quasatro.moyprof.moyprof.utils.scrollgalleryview.ScrollGalleryView scrollGalleryView = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path after the block.
      if (scrollGalleryView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPhotoGalleryBinding((LinearLayout) rootView, scrollGalleryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
