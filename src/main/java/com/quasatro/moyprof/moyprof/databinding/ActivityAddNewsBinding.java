/*
 * Holds typed references to the root ConstraintLayout and three child views of activity_add_news.
 * Both inflate overloads inflate the layout detached and pass its root to bind. bind looks up each
 * child by id and builds the instance only when all are found. Otherwise it throws
 * NullPointerException naming the first missing id, so a layout without one of these views fails
 * at inflation rather than at first use.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Typed references to the views of activity_add_news; bind guarantees each one is non-null.
 */
public final class ActivityAddNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFragmentTags;

  @NonNull
  public final LinearLayout singleNewsImagesLl;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityAddNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvFragmentTags, @NonNull LinearLayout singleNewsImagesLl) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvFragmentTags = rvFragmentTags;
    this.singleNewsImagesLl = singleNewsImagesLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params against.
    // Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view.
    missingId: {
      id = R.id.progress;
      // findChildViewById searches the views inside rootView, so a match may sit at any depth
      // below it.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        // id still holds R.id.progress, which becomes the name in the exception below. Example: if
        // only rv_fragment_tags is missing, progress is found, id moves on to
        // R.id.rv_fragment_tags, and the message names that view.
        break missingId;
      }

      id = R.id.rv_fragment_tags;
      RecyclerView rvFragmentTags = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentTags == null) {
        break missingId;
      }

      id = R.id.single_news_images_ll;
      LinearLayout singleNewsImagesLl = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsImagesLl == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, for instance the root of a different layout, this
      // cast throws ClassCastException even though every id was found.
      return new ActivityAddNewsBinding((ConstraintLayout) rootView, progress, rvFragmentTags,
          singleNewsImagesLl);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
