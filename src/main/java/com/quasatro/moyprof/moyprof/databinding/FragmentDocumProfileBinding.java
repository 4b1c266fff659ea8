/*
 * Binds the document card layout, rooted in a CardView, to fields for two text views and an inner
 * ConstraintLayout. inflate builds the tree and calls bind, which finds those three children in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class FragmentDocumProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardNewsDoc;

  @NonNull
  public final TextView documTitle;

  @NonNull
  public final TextView documUrl;

  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentDocumProfileBinding(@NonNull CardView rootView, @NonNull CardView cardNewsDoc,
      @NonNull TextView documTitle, @NonNull TextView documUrl,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.cardNewsDoc = cardNewsDoc;
    this.documTitle = documTitle;
    this.documUrl = documUrl;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching, when asked, is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_docum_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a lookup but rootView cast, so the constructor receives the same CardView twice: once
      // as the private root and once as the public cardNewsDoc field.
      CardView cardNewsDoc = (CardView) rootView;

      id = R.id.docum_title;
      TextView documTitle = ViewBindings.findChildViewById(rootView, id);
      if (documTitle == null) {
        break missingId;
      }

      id = R.id.docum_url;
      TextView documUrl = ViewBindings.findChildViewById(rootView, id);
      if (documUrl == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new FragmentDocumProfileBinding(cardNewsDoc, cardNewsDoc, documTitle, documUrl,
          linearLayout);
    }
    // Reached only through a break. For example, when docum_title exists but docum_url does not,
    // id is R.id.docum_url here and linearLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
