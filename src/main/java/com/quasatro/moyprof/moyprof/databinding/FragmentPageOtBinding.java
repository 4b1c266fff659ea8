/*
 * Binds the fragment_page_ot layout: a ConstraintLayout root, a ProgressBar and a RecyclerView,
 * exposed as non-null final fields. The inflate overloads create the tree and defer to bind. bind
 * resolves each child in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentPageOtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind stores the cast rootView here and also passes it as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvMembers;

  private FragmentPageOtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout8, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.progressBar2 = progressBar2;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageOtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, and that is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.fragment_page_ot, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      // progressBar2 is checked before rv_members, so if both are missing the message names
      // progressBar2.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      return new FragmentPageOtBinding((ConstraintLayout) rootView, linearLayout8, progressBar2,
          rvMembers);
    }
    // The failing id is turned into its resource name, and the method throws NullPointerException,
    // so it never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
