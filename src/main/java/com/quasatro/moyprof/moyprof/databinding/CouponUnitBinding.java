/*
 * Binds the coupon_unit layout: two ImageViews (avatar_c and coupon_activ), title, description and
 * count TextViews, and the root ConstraintLayout, which is exposed twice, through getRoot and as
 * coupContainer. inflate builds the tree and passes it to bind. bind finds five children and
 * returns only when all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class CouponUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarC;

  /**
   * Refers to the same object as rootView, so changes made through it, such as padding or
   * background, also show on getRoot().
   */
  @NonNull
  public final ConstraintLayout coupContainer;

  @NonNull
  public final TextView coupDesc;

  @NonNull
  public final TextView coupTitle;

  @NonNull
  public final ImageView couponActiv;

  @NonNull
  public final TextView couponCount;

  private CouponUnitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarC,
      @NonNull ConstraintLayout coupContainer, @NonNull TextView coupDesc,
      @NonNull TextView coupTitle, @NonNull ImageView couponActiv, @NonNull TextView couponCount) {
    this.rootView = rootView;
    this.avatarC = avatarC;
    this.coupContainer = coupContainer;
    this.coupDesc = coupDesc;
    this.coupTitle = coupTitle;
    this.couponActiv = couponActiv;
    this.couponCount = couponCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_c;
      ImageView avatarC = ViewBindings.findChildViewById(rootView, id);
      if (avatarC == null) {
        break missingId;
      }

      // The root layout itself doubles as the coupon container
      ConstraintLayout coupContainer = (ConstraintLayout) rootView;

      // If rootView is not a ConstraintLayout, the cast just above throws ClassCastException after
      // avatar_c was found but before coup_desc is looked up.
      id = R.id.coup_desc;
      TextView coupDesc = ViewBindings.findChildViewById(rootView, id);
      if (coupDesc == null) {
        break missingId;
      }

      id = R.id.coup_title;
      TextView coupTitle = ViewBindings.findChildViewById(rootView, id);
      if (coupTitle == null) {
        break missingId;
      }

      id = R.id.coupon_activ;
      ImageView couponActiv = ViewBindings.findChildViewById(rootView, id);
      if (couponActiv == null) {
        break missingId;
      }

      id = R.id.coupon_count;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      // rootView and coupContainer are the same view passed twice, so the holder's two root
      // references can never differ.
      return new CouponUnitBinding((ConstraintLayout) rootView, avatarC, coupContainer, coupDesc,
          coupTitle, couponActiv, couponCount);
    }
    // id holds the failed lookup's id, and the root cast sets no id, so this message never names
    // coupContainer; a missing coupon_count gives one ending in id/coupon_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
