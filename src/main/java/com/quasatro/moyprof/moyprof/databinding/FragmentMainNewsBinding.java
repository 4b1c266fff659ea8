/*
 * Binds the main news layout, rooted in a LinearLayout, to fields for seventeen child views. Among
 * them are an AppBarLayout, a CoordinatorLayout, a ViewPager with two different tab strip classes,
 * and a RecyclerView. Both inflate overloads build the tree and pass it to bind, which looks the
 * children up one by one and hands them, with the root, to the private constructor. Any null
 * lookup ends bind with a NullPointerException naming that child's resource id, so a returned
 * binding has no null field.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.appbar.AppBarLayout;
import com.quasatro.moyprof.moyprof.R;

public final class FragmentMainNewsBinding implements ViewBinding {
  /**
   * The top view; the public myline field refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final ImageView headLogo;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerTitle2;

  @NonNull
  public final TextView headerTitle3;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mylin;

  @NonNull
  public final LinearLayout myline;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerTabStrip pagerTabStrip;

  @NonNull
  public final RecyclerView rvTopCom;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final CardView topcommentCard;

  @NonNull
  public final TextView usersCounter;

  /**
   * Only assigns; every lookup and null check happens beforehand in bind, which is the only
   * caller.
   */
  private FragmentMainNewsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView cardTitle, @NonNull ImageView headLogo, @NonNull TextView headerTitle,
      @NonNull TextView headerTitle2, @NonNull TextView headerTitle3,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout mylin,
      @NonNull LinearLayout myline, @NonNull ViewPager pager, @NonNull PagerTabStrip pagerTabStrip,
      @NonNull RecyclerView rvTopCom, @NonNull PagerSlidingTabStrip tabs,
      @NonNull TextView textView32, @NonNull TextView textView6, @NonNull TextView titleNews,
      @NonNull CardView topcommentCard, @NonNull TextView usersCounter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardTitle = cardTitle;
    this.headLogo = headLogo;
    this.headerTitle = headerTitle;
    this.headerTitle2 = headerTitle2;
    this.headerTitle3 = headerTitle3;
    this.mainContent = mainContent;
    this.mylin = mylin;
    this.myline = myline;
    this.pager = pager;
    this.pagerTabStrip = pagerTabStrip;
    this.rvTopCom = rvTopCom;
    this.tabs = tabs;
    this.textView32 = textView32;
    this.textView6 = textView6;
    this.titleNews = titleNews;
    this.topcommentCard = topcommentCard;
    this.usersCounter = usersCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewsBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control leaves it by a break only when a lookup returned
    // null, with id holding that lookup's id. For example, if appbar through head_logo are found
    // but header_title_ is not, the message names header_title_ and nothing after it is searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card_title;
      CardView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.head_logo;
      ImageView headLogo = ViewBindings.findChildViewById(rootView, id);
      if (headLogo == null) {
        break missingId;
      }

      // The resource id ends in an underscore, header_title_, while its field is headerTitle;
      // header_title_2 and header_title_3 pair with headerTitle2 and headerTitle3.
      id = R.id.header_title_;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_2;
      TextView headerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle2 == null) {
        break missingId;
      }

      id = R.id.header_title_3;
      TextView headerTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle3 == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mylin;
      LinearLayout mylin = ViewBindings.findChildViewById(rootView, id);
      if (mylin == null) {
        break missingId;
      }

      // Not a lookup: myline is rootView cast, so it and getRoot() are one object. A root of
      // another class throws ClassCastException here, after mylin has already been found.
      LinearLayout myline = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This PagerTabStrip and the PagerSlidingTabStrip looked up below are both required; lacking
      // either one fails the whole bind.
      id = R.id.pagerTabStrip;
      PagerTabStrip pagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      id = R.id.rvTopCom;
      RecyclerView rvTopCom = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCom == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_news;
      TextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      id = R.id.topcomment_card;
      CardView topcommentCard = ViewBindings.findChildViewById(rootView, id);
      if (topcommentCard == null) {
        break missingId;
      }

      id = R.id.users_counter;
      TextView usersCounter = ViewBindings.findChildViewById(rootView, id);
      if (usersCounter == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same LinearLayout as myline.
      return new FragmentMainNewsBinding((LinearLayout) rootView, appbar, cardTitle, headLogo,
          headerTitle, headerTitle2, headerTitle3, mainContent, mylin, myline, pager, pagerTabStrip,
          rvTopCom, tabs, textView32, textView6, titleNews, topcommentCard, usersCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order appears in the message, even when several are
    // absent, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
