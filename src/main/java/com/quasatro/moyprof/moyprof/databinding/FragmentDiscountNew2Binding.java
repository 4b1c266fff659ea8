/*
 * Binds the fragment_discount_new2 layout: a ConstraintLayout root holding a CardView, two images,
 * several text views and a nested ConstraintLayout. bind resolves nine children by id in a fixed
 * order and reuses the root as linearLayout4. It throws a NullPointerException naming the first
 * missing id, so a binding exists only when all ten public fields are set. Both inflate overloads
 * end in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Objeto tipo View Binding de la tarjeta de la lista de beneficios
 *
 * Observe que la clase debe implementar la interfaz View Binding
 */
public final class FragmentDiscountNew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discAvatar;

  @NonNull
  public final TextView discText;

  @NonNull
  public final TextView discTitle;

  @NonNull
  public final CardView discoCard;

  @NonNull
  public final ConstraintLayout economyCont;

  @NonNull
  public final ImageView imageView41;

  /**
   * Refers to the root ConstraintLayout itself, not to a child; bind assigns the cast rootView
   * here.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView txtVigoda;

  /**
   * Private, so the only way to get an instance is through bind. Five TextView parameters are
   * adjacent, so their order must match the call in bind, since a swap would still compile.
   */
  private FragmentDiscountNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discAvatar, @NonNull TextView discText, @NonNull TextView discTitle,
      @NonNull CardView discoCard, @NonNull ConstraintLayout economyCont,
      @NonNull ImageView imageView41, @NonNull ConstraintLayout linearLayout4,
      @NonNull TextView textView, @NonNull TextView textView24, @NonNull TextView txtVigoda) {
    this.rootView = rootView;
    this.discAvatar = discAvatar;
    this.discText = discText;
    this.discTitle = discTitle;
    this.discoCard = discoCard;
    this.economyCont = economyCont;
    this.imageView41 = imageView41;
    this.linearLayout4 = linearLayout4;
    this.textView = textView;
    this.textView24 = textView24;
    this.txtVigoda = txtVigoda;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountNew2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order with id reassigned before each. Example: if disc_avatar,
    // disc_text and disc_title are found but disco_card is not, the block exits with id equal to
    // R.id.disco_card, and the five later lookups are skipped.
    missingId: {
      id = R.id.disc_avatar;
      ImageView discAvatar = ViewBindings.findChildViewById(rootView, id);
      if (discAvatar == null) {
        break missingId;
      }

      id = R.id.disc_text;
      TextView discText = ViewBindings.findChildViewById(rootView, id);
      if (discText == null) {
        break missingId;
      }

      id = R.id.disc_title;
      TextView discTitle = ViewBindings.findChildViewById(rootView, id);
      if (discTitle == null) {
        break missingId;
      }

      id = R.id.disco_card;
      CardView discoCard = ViewBindings.findChildViewById(rootView, id);
      if (discoCard == null) {
        break missingId;
      }

      id = R.id.economy_cont;
      ConstraintLayout economyCont = ViewBindings.findChildViewById(rootView, id);
      if (economyCont == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is taken directly rather
      // than looked up. A root of another type fails here with ClassCastException.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.txt_vigoda;
      TextView txtVigoda = ViewBindings.findChildViewById(rootView, id);
      if (txtVigoda == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast again, so rootView and
      // linearLayout4 refer to the same object.
      return new FragmentDiscountNew2Binding((ConstraintLayout) rootView, discAvatar, discText,
          discTitle, discoCard, economyCont, imageView41, linearLayout4, textView, textView24,
          txtVigoda);
    }
    // id holds the first missing lookup; getResourceName converts it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
