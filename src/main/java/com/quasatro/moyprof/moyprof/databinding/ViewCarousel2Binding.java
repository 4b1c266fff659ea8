/*
 * Binds the view_carousel2 layout to typed fields. inflate attaches the layout directly into a
 * parent and then hands that parent to bind. bind looks up both CardView children by ID and throws
 * with the missing resource name if either is absent. The root of the binding is whatever view was
 * passed to bind.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

public final class ViewCarousel2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView containerViewPager;

  @NonNull
  public final CardView indicator;

  private ViewCarousel2Binding(@NonNull View rootView, @NonNull CardView containerViewPager,
      @NonNull CardView indicator) {
    this.rootView = rootView;
    this.containerViewPager = containerViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarousel2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because the layout is attached straight into it, and the
    // parent itself then becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_carousel2, parent);
    return ViewCarousel2Binding.bind(parent);
  }

  @NonNull
  public static ViewCarousel2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was searched.
    // For example, if containerViewPager is found but indicator is not, id is R.id.indicator and
    // the exception message names that resource.
    missingId: {
      id = R.id.containerViewPager;
      CardView containerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CardView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ViewCarousel2Binding(rootView, containerViewPager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
