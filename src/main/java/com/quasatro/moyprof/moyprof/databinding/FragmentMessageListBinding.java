/*
 * Binds the message-list layout, a root LinearLayout holding a RecyclerView, a LinearLayout
 * container and an EditText, and exposes them as typed final fields. inflate creates the tree from
 * the message-list layout resource and hands its root to bind, and bind can also be used on a tree
 * inflated elsewhere. If any of the three children is missing, bind throws, so a constructed
 * binding always holds all of them.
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

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsRecList;

  @NonNull
  public final LinearLayout newsSearch;

  @NonNull
  public final EditText newsSearchField;

  private FragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newsRecList, @NonNull LinearLayout newsSearch,
      @NonNull EditText newsSearchField) {
    this.rootView = rootView;
    this.newsRecList = newsRecList;
    this.newsSearch = newsSearch;
    this.newsSearchField = newsSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment is done by hand after inflation. A true
    // attachToParent with a null parent therefore fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Three lookups run in the order news_rec_list, news_search, news_search_field. The first null
    // result jumps past the return with id naming that view, and views after it are not searched.
    missingId: {
      id = R.id.news_rec_list;
      RecyclerView newsRecList = ViewBindings.findChildViewById(rootView, id);
      if (newsRecList == null) {
        break missingId;
      }

      id = R.id.news_search;
      LinearLayout newsSearch = ViewBindings.findChildViewById(rootView, id);
      if (newsSearch == null) {
        break missingId;
      }

      id = R.id.news_search_field;
      EditText newsSearchField = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchField == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((LinearLayout) rootView, newsRecList, newsSearch,
          newsSearchField);
    }
    // This is reached only via a break; getResourceName turns the int id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
