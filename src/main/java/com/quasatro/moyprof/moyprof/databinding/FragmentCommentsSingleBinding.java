/*
 * Binds the fragment_comments_single layout: a ConstraintLayout root containing a
 * SwipeRefreshLayout, a RecyclerView and two progress bars. bind resolves the four children by id
 * and throws a NullPointerException naming the first one it cannot find. Both inflate overloads
 * end in bind, so an inflated layout goes through the same checks as a view passed in directly.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Objeto tipo View Binding del área de lista para mostrar los comentarios
 *
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class FragmentCommentsSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar2bot;

  @NonNull
  public final ProgressBar progressBar2c;

  @NonNull
  public final RecyclerView rvFragmentComments;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so a binding exists only after bind has found all four children; the two ProgressBar
   * parameters must stay in the order bind passes them.
   */
  private FragmentCommentsSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar2bot, @NonNull ProgressBar progressBar2c,
      @NonNull RecyclerView rvFragmentComments, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.progressBar2bot = progressBar2bot;
    this.progressBar2c = progressBar2c;
    this.rvFragmentComments = rvFragmentComments;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params unless attachToParent is true; in that case
    // the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_comments_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. The error therefore names the first missing
    // view, checked in the order progressBar2bot, progressBar2c, rv_fragment_comments,
    // swipe_container.
    missingId: {
      id = R.id.progressBar2bot;
      ProgressBar progressBar2bot = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2bot == null) {
        break missingId;
      }

      id = R.id.progressBar2c;
      ProgressBar progressBar2c = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2c == null) {
        break missingId;
      }

      id = R.id.rv_fragment_comments;
      RecyclerView rvFragmentComments = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentComments == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed. A
      // different root type fails with ClassCastException rather than the missing-view error.
      return new FragmentCommentsSingleBinding((ConstraintLayout) rootView, progressBar2bot,
          progressBar2c, rvFragmentComments, swipeContainer);
    }
    // Converts the failing numeric id into its resource name so the exception identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
