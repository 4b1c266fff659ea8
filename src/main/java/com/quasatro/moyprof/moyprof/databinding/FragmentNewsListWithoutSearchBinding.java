/*
 * Binds a list layout with a LinearLayout root whose children include a RecyclerView, a
 * ProgressBar and a SwipeRefreshLayout, exposed as typed final fields. inflate creates the tree
 * from its layout resource and calls bind. bind finds the three children by id in turn and builds
 * the binding only once all are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentNewsListWithoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsRecList;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentNewsListWithoutSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newsRecList, @NonNull ProgressBar progressBar4,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.newsRecList = newsRecList;
    this.progressBar4 = progressBar4;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListWithoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListWithoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still shapes the
    // root's layout parameters. The explicit addView below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_news_list_without_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListWithoutSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id an error reports: with progressBar4 and swipe_container
    // both missing, the break comes at progressBar4, so swipe_container is never searched.
    missingId: {
      id = R.id.news_rec_list;
      RecyclerView newsRecList = ViewBindings.findChildViewById(rootView, id);
      if (newsRecList == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      // The SwipeRefreshLayout is found by id like the other views, so it must sit among the
      // root's descendants; it is not the root itself.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentNewsListWithoutSearchBinding((LinearLayout) rootView, newsRecList,
          progressBar4, swipeContainer);
    }
    // This is reached only through a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
