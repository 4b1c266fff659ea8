/*
 * Binds the fragment_comments layout: a LinearLayout root with an app bar, header images and
 * titles, a ViewPager with two tab strips, two cards and a RecyclerView. inflate builds the tree
 * and passes it to bind, which resolves sixteen views by id in a fixed order. The binding also
 * carries frameLayout, which is the root itself. The first lookup that returns null stops the
 * chain, and bind throws a NullPointerException naming that id, so a partly filled binding is
 * never returned.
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

/**
 * Objeto tipo View Binding del fragmento de comentarios
 * <p>
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardComm;

  /**
   * Holds the root view itself, not a child; bind assigns the cast rootView here.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView headerTitle1;

  @NonNull
  public final TextView headerTitle2;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mylin;

  /**
   * pager, pagerTabStrip and tabs are bound independently. Nothing in this class attaches either
   * tab strip to the pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerTabStrip pagerTabStrip;

  @NonNull
  public final RecyclerView rvTopCom2;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final CardView topcommentCard;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call at the end of bind, since several parameters share a type and a swap would
   * still compile.
   */
  private FragmentCommentsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView cardComm, @NonNull LinearLayout frameLayout,
      @NonNull ImageView headerLogo, @NonNull TextView headerTitle1,
      @NonNull TextView headerTitle2, @NonNull ImageView imageView36,
      @NonNull ImageView imageView45, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout mylin, @NonNull ViewPager pager,
      @NonNull PagerTabStrip pagerTabStrip, @NonNull RecyclerView rvTopCom2,
      @NonNull PagerSlidingTabStrip tabs, @NonNull TextView textView6,
      @NonNull TextView titleNews, @NonNull CardView topcommentCard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardComm = cardComm;
    this.frameLayout = frameLayout;
    this.headerLogo = headerLogo;
    this.headerTitle1 = headerTitle1;
    this.headerTitle2 = headerTitle2;
    this.imageView36 = imageView36;
    this.imageView45 = imageView45;
    this.mainContent = mainContent;
    this.mylin = mylin;
    this.pager = pager;
    this.pagerTabStrip = pagerTabStrip;
    this.rvTopCom2 = rvTopCom2;
    this.tabs = tabs;
    this.textView6 = textView6;
    this.titleNews = titleNews;
    this.topcommentCard = topcommentCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater pick layout params from the
    // parent's type. The explicit addView that follows needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is reassigned before each one so that on a break it
    // names the view that was not found. Example: if appbar is found but card_comm is not, the
    // block exits with id equal to R.id.card_comm, and the remaining fourteen lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card_comm;
      CardView cardComm = ViewBindings.findChildViewById(rootView, id);
      if (cardComm == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken
      // directly. It cannot be missing, and a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout frameLayout = (LinearLayout) rootView;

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

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerTabStrip;
      PagerTabStrip pagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      id = R.id.rvTopCom2;
      RecyclerView rvTopCom2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCom2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // This is reached only when all sixteen lookups found a view. The root is cast again for the
      // private rootView field, so rootView and frameLayout refer to the same object.
      return new FragmentCommentsBinding((LinearLayout) rootView, appbar, cardComm, frameLayout,
          headerLogo, headerTitle1, headerTitle2, imageView36, imageView45, mainContent, mylin,
          pager, pagerTabStrip, rvTopCom2, tabs, textView6, titleNews, topcommentCard);
    }
    // id holds the last id tried, which is the first one missing. getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
