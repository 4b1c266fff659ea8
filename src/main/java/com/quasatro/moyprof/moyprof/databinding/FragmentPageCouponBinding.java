/*
 * Binds the fragment_page_coupon layout: a ConstraintLayout root and one RecyclerView, both
 * exposed as non-null final fields. inflate creates the tree and passes it to bind. bind either
 * returns the binding or throws a NullPointerException that names the missing id.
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

public final class FragmentPageCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself; bind casts rootView into this field rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final RecyclerView rvMembersC;

  private FragmentPageCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout8, @NonNull RecyclerView rvMembersC) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.rvMembersC = rvMembersC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes only layout params; attaching is
    // handled by the next step.
    View root = inflater.inflate(R.layout.fragment_page_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before the lookup, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      // The only required child; if it is absent, the error path reports rv_members_c.
      id = R.id.rv_members_c;
      RecyclerView rvMembersC = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersC == null) {
        break missingId;
      }

      return new FragmentPageCouponBinding((ConstraintLayout) rootView, linearLayout8, rvMembersC);
    }
    // getResourceName converts the int id to its package:type/entry name for the message; an id
    // unknown to the resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
