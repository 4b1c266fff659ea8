/*
 * Binds the fragment_page layout, which has a ConstraintLayout root, a RecyclerView and two text
 * views, and exposes them as non-null final fields. inflate creates the view tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind either returns a binding in
 * which every field is set or throws a NullPointerException that names the missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; bind casts rootView into this field, so it matches getRoot.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkers;

  private FragmentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout8, @NonNull RecyclerView rvMembers,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkers) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.rvMembers = rvMembers;
    this.tvTitle = tvTitle;
    this.tvWorkers = tvWorkers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so that bind always sees the same
    // root, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      // The result type comes from the variable, so a non-RecyclerView view with this id fails
      // with ClassCastException rather than returning null.
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkers;
      TextView tvWorkers = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkers == null) {
        break missingId;
      }

      return new FragmentPageBinding((ConstraintLayout) rootView, linearLayout8, rvMembers, tvTitle,
          tvWorkers);
    }
    // Checks follow the order rv_members, tvTitle, tvWorkers; if both titles are missing, only
    // tvTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
