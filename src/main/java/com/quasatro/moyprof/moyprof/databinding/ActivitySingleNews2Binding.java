/*
 * Binds the views of the activity_single_news2 layout to typed fields, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands it to
 * bind. bind looks up each required child by ID in a fixed order, then stores all of them in one
 * instance whose fields never change. A caller either inflates a fresh tree or binds a root that
 * is already inflated, and either way the root must be a LinearLayout, because bind casts it. If
 * any required view is absent, bind throws instead of returning a partial binding.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Holds one reference per required view; every field is final and set once in the private
 * constructor, so an instance keeps the views it was bound against.
 */
public final class ActivitySingleNews2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cancelResend;

  @NonNull
  public final CardView cardNewsComm;

  @NonNull
  public final LinearLayout commentField;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView nameResend;

  @NonNull
  public final ConstraintLayout resendContainer;

  @NonNull
  public final LinearLayout singleNewsImagesLl;

  @NonNull
  public final RecyclerView singleNewsRv;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View userNewsRazdelitel16;

  private ActivitySingleNews2Binding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView cancelResend, @NonNull CardView cardNewsComm,
      @NonNull LinearLayout commentField, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull EditText editText, @NonNull LinearLayout footer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageButton imageButton,
      @NonNull TextView nameResend, @NonNull ConstraintLayout resendContainer,
      @NonNull LinearLayout singleNewsImagesLl, @NonNull RecyclerView singleNewsRv,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView text1,
      @NonNull View userNewsRazdelitel16) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelResend = cancelResend;
    this.cardNewsComm = cardNewsComm;
    this.commentField = commentField;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.footer = footer;
    this.horizontalScrollView = horizontalScrollView;
    this.imageButton = imageButton;
    this.nameResend = nameResend;
    this.resendContainer = resendContainer;
    this.singleNewsImagesLl = singleNewsImagesLl;
    this.singleNewsRv = singleNewsRv;
    this.swipeContainer = swipeContainer;
    this.text1 = text1;
    this.userNewsRazdelitel16 = userNewsRazdelitel16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleNews2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, inflation gives the root no layout params from a parent;
    // the caller is left to place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleNews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach so that the call returns the layout's own root
    // rather than the parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_single_news2, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search beneath the layout's root either way.
    return bind(root);
  }

  @NonNull
  public static ActivitySingleNews2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block still knows which lookup
    // failed.
    int id;
    // Each step sets id before searching, and the first null result breaks out of the block, which
    // skips construction and leaves id on the missing view. Example: if avatar and cancel_resend
    // are found but card_news_comm is not, id holds R.id.card_news_comm when the block exits.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_resend;
      ImageView cancelResend = ViewBindings.findChildViewById(rootView, id);
      if (cancelResend == null) {
        break missingId;
      }

      id = R.id.card_news_comm;
      CardView cardNewsComm = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsComm == null) {
        break missingId;
      }

      id = R.id.commentField;
      LinearLayout commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.name_resend;
      TextView nameResend = ViewBindings.findChildViewById(rootView, id);
      if (nameResend == null) {
        break missingId;
      }

      id = R.id.resend_container;
      ConstraintLayout resendContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendContainer == null) {
        break missingId;
      }

      id = R.id.single_news_images_ll;
      LinearLayout singleNewsImagesLl = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsImagesLl == null) {
        break missingId;
      }

      id = R.id.single_news_rv;
      RecyclerView singleNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsRv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel16;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View userNewsRazdelitel16 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel16 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; a root of another type fails with
      // ClassCastException even when every child is found.
      return new ActivitySingleNews2Binding((LinearLayout) rootView, avatar, cancelResend,
          cardNewsComm, commentField, coordinatorLayout, editText, footer, horizontalScrollView,
          imageButton, nameResend, resendContainer, singleNewsImagesLl, singleNewsRv, swipeContainer,
          text1, userNewsRazdelitel16);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName turns the
    // numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
