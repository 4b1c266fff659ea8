/*
 * Binds the main discount layout, rooted in a FrameLayout, to fields for a card, a logo image, two
 * header texts, a ViewPager, a PagerSlidingTabStrip and one more text view. Either inflate
 * overload builds the tree and calls bind. bind resolves the seven children in the order the
 * fields are declared and returns a binding only when all of them are present. The first missing
 * child aborts bind with a NullPointerException naming its resource id.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.quasatro.moyprof.moyprof.R;

public final class FragmentMainDiscountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardDisc;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView headerTitle1;

  @NonNull
  public final TextView headerTitle2;

  @NonNull
  public final ViewPager pager;

  /**
   * Typed as the concrete tab strip class, so methods of that class can be called on it without a
   * cast.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView textView12;

  private FragmentMainDiscountBinding(@NonNull FrameLayout rootView, @NonNull CardView cardDisc,
      @NonNull ImageView headerLogo, @NonNull TextView headerTitle1,
      @NonNull TextView headerTitle2, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip tabs, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.cardDisc = cardDisc;
    this.headerLogo = headerLogo;
    this.headerTitle1 = headerTitle1;
    this.headerTitle2 = headerTitle2;
    this.pager = pager;
    this.tabs = tabs;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; attaching happens below by addView, so both paths
    // reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_main_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_disc;
      CardView cardDisc = ViewBindings.findChildViewById(rootView, id);
      if (cardDisc == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_title_1;
      TextView headerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle1 == null) {
        break missingId;
      }

      id = R.id.header_title_2;
      TextView headerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle2 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Example: if every view up to pager is found but tabs is absent, the break comes with id =
      // R.id.tabs and textView12 is never searched.
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all seven lookups. A root of another
      // class therefore throws ClassCastException rather than the missing-view exception.
      return new FragmentMainDiscountBinding((FrameLayout) rootView, cardDisc, headerLogo,
          headerTitle1, headerTitle2, pager, tabs, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
