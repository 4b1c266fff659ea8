/*
 * Binds the activity_news_tag layout, whose only bound child is a RecyclerView under a
 * ConstraintLayout root. inflate delegates to bind, which throws a NullPointerException naming
 * rv_fragment_tags if that view is absent.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Immutable once built; rvFragmentTags is non-null because bind checks it before construction.
 */
public final class ActivityNewsTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentTags;

  private ActivityNewsTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFragmentTags) {
    this.rootView = rootView;
    this.rvFragmentTags = rvFragmentTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater. The addView below does it before bind runs, so
    // a bind failure leaves the view attached.
    View root = inflater.inflate(R.layout.activity_news_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, reaching the throw always means rv_fragment_tags was not found.
    missingId: {
      id = R.id.rv_fragment_tags;
      RecyclerView rvFragmentTags = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentTags == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNewsTagBinding((ConstraintLayout) rootView, rvFragmentTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
