/*
 * Binds the fragment_discount layout: a ConstraintLayout root with an image, a plain cover view,
 * three text fields and two image buttons inside it. bind looks up eight children by id and reuses
 * the root itself as linearLayout2. It returns a binding only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing id. The inflate overloads only create
 * the view tree, attach it on request and delegate to bind.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Objeto tipo View Binding de la vista detallada del beneficio
 *
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class FragmentDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conta;

  @NonNull
  public final TextView discountAdress;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountContent;

  /**
   * Typed as plain View, so any widget carrying the discount_cover id satisfies the lookup.
   * Callers get no type-specific methods without a cast.
   */
  @NonNull
  public final View discountCover;

  @NonNull
  public final ImageView discountImage;

  /**
   * Refers to the root ConstraintLayout itself, not a child; bind assigns the cast rootView here,
   * so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ImageButton linkButton;

  @NonNull
  public final ImageButton phoneButton;

  /**
   * Private, so every instance has passed all lookups in bind. Three TextView and two ImageButton
   * parameters sit side by side, so their order must match the call in bind.
   */
  private FragmentDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout conta,
      @NonNull TextView discountAdress, @NonNull TextView discountAmount,
      @NonNull TextView discountContent, @NonNull View discountCover,
      @NonNull ImageView discountImage, @NonNull ConstraintLayout linearLayout2,
      @NonNull ImageButton linkButton, @NonNull ImageButton phoneButton) {
    this.rootView = rootView;
    this.conta = conta;
    this.discountAdress = discountAdress;
    this.discountAmount = discountAmount;
    this.discountContent = discountContent;
    this.discountCover = discountCover;
    this.discountImage = discountImage;
    this.linearLayout2 = linearLayout2;
    this.linkButton = linkButton;
    this.phoneButton = phoneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields layout params that fit the parent. A
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Example of the early exit: if conta and discount_adress are found but discount_amount is
    // not, control leaves the block with id equal to R.id.discount_amount. The lookups after it
    // never run, and the message names that id.
    missingId: {
      id = R.id.conta;
      LinearLayout conta = ViewBindings.findChildViewById(rootView, id);
      if (conta == null) {
        break missingId;
      }

      id = R.id.discount_adress;
      TextView discountAdress = ViewBindings.findChildViewById(rootView, id);
      if (discountAdress == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_content;
      TextView discountContent = ViewBindings.findChildViewById(rootView, id);
      if (discountContent == null) {
        break missingId;
      }

      id = R.id.discount_cover;
      View discountCover = ViewBindings.findChildViewById(rootView, id);
      if (discountCover == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById searches only the root's children.
      // This cannot be missing, but a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.link_button;
      ImageButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.phone_button;
      ImageButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The root cast is repeated for the
      // private field, so rootView and linearLayout2 are one object.
      return new FragmentDiscountBinding((ConstraintLayout) rootView, conta, discountAdress,
          discountAmount, discountContent, discountCover, discountImage, linearLayout2, linkButton,
          phoneButton);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
