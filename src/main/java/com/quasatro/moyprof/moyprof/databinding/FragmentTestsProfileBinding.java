/*
 * Holds typed references to the views of the fragment_tests_profile layout: a CardView root with
 * two ImageViews and two TextViews. Both inflate overloads end in bind, which finds every child
 * and only then calls the private constructor, so an instance exists only when all four views were
 * found.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentTestsProfileBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView flagStarGreenQ;

  @NonNull
  public final ImageView flagStarQ;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final TextView testTxt;

  private FragmentTestsProfileBinding(@NonNull CardView rootView,
      @NonNull ImageView flagStarGreenQ, @NonNull ImageView flagStarQ, @NonNull TextView testTitle,
      @NonNull TextView testTxt) {
    this.rootView = rootView;
    this.flagStarGreenQ = flagStarGreenQ;
    this.flagStarQ = flagStarQ;
    this.testTitle = testTitle;
    this.testTxt = testTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater still takes layout params from parent but returns
    // the new view rather than parent; the add, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_tests_profile, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestsProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flag_star_green_q;
      ImageView flagStarGreenQ = ViewBindings.findChildViewById(rootView, id);
      if (flagStarGreenQ == null) {
        break missingId;
      }

      id = R.id.flag_star_q;
      ImageView flagStarQ = ViewBindings.findChildViewById(rootView, id);
      if (flagStarQ == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.test_txt;
      TextView testTxt = ViewBindings.findChildViewById(rootView, id);
      if (testTxt == null) {
        break missingId;
      }

      return new FragmentTestsProfileBinding((CardView) rootView, flagStarGreenQ, flagStarQ,
          testTitle, testTxt);
    }
    // Example: with test_title and test_txt both absent, the break at test_title comes first, so
    // only that name, in package:type/entry form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
