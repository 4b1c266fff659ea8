/*
 * Binds registration_rv_item, a ConstraintLayout root with two images and a company title text.
 * bind looks up the three children in a fixed order and stops at the first missing one, reporting
 * its resource name. The root is exposed twice, through getRoot() and regContainerItem, which
 * refer to the same view.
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

public final class RegistrationRvItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView49;

  public final ImageView imageView50;

  public final TextView regCompanyTitle;

  public final ConstraintLayout regContainerItem;

  private RegistrationRvItemBinding(ConstraintLayout rootView, ImageView imageView49,
      ImageView imageView50, TextView regCompanyTitle, ConstraintLayout regContainerItem) {
    this.rootView = rootView;
    this.imageView49 = imageView49;
    this.imageView50 = imageView50;
    this.regCompanyTitle = regCompanyTitle;
    this.regContainerItem = regContainerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the returned view.
    // attachToParent true adds it to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.registration_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      // Reached only when imageView49 was found; if both images are missing, only imageView49
      // appears in the exception.
      id = R.id.imageView50;
      ImageView imageView50 = ViewBindings.findChildViewById(rootView, id);
      if (imageView50 == null) {
        break missingId;
      }

      id = R.id.reg_company_title;
      TextView regCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (regCompanyTitle == null) {
        break missingId;
      }

      // regContainerItem is not searched for: it is the root cast to ConstraintLayout, so the root
      // must be that type or this line throws ClassCastException.
      ConstraintLayout regContainerItem = (ConstraintLayout) rootView;

      return new RegistrationRvItemBinding((ConstraintLayout) rootView, imageView49, imageView50,
          regCompanyTitle, regContainerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
