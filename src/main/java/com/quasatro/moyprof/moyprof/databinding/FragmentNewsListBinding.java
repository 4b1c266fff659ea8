/*
 * Binds the news-list layout, a LinearLayout root holding a RecyclerView and an EditText, and
 * exposes them as typed final fields. inflate produces the view tree and delegates to bind, which
 * also works on trees inflated elsewhere. bind verifies that both children exist before
 * constructing, so the fields are never null after it returns.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsRecList;

  @NonNull
  public final EditText newsSearchField;

  private FragmentNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newsRecList, @NonNull EditText newsSearchField) {
    this.rootView = rootView;
    this.newsRecList = newsRecList;
    this.newsSearchField = newsSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done explicitly, so a true attachToParent
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // news_rec_list is checked before news_search_field. If both are absent, only news_rec_list is
    // reported, since the break leaves id at the first miss.
    missingId: {
      id = R.id.news_rec_list;
      RecyclerView newsRecList = ViewBindings.findChildViewById(rootView, id);
      if (newsRecList == null) {
        break missingId;
      }

      id = R.id.news_search_field;
      EditText newsSearchField = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchField == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new FragmentNewsListBinding((LinearLayout) rootView, newsRecList, newsSearchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
