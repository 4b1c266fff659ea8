/*
 * Holds typed references to the activity_chat layout: a LinearLayout root plus thirteen child
 * views found by id. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the root to bind, or by calling bind on a tree that is already inflated. bind
 * looks up each id in turn. It either builds the object through the private constructor or throws
 * a NullPointerException naming the first id it could not find, so a returned binding never holds
 * a null field.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Typed references to the views of activity_chat; bind guarantees each one is non-null.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chat;

  @NonNull
  public final TextView chatImageCount2;

  @NonNull
  public final LinearLayout containText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout forvardLayout;

  @NonNull
  public final TextView forvardText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final LinearLayout images;

  /**
   * userNewsRazdelitel16 and userNewsRazdelitel17 are typed as plain View, so only View methods
   * apply to them without a cast.
   */
  @NonNull
  public final View userNewsRazdelitel16;

  @NonNull
  public final View userNewsRazdelitel17;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chat,
      @NonNull TextView chatImageCount2, @NonNull LinearLayout containText,
      @NonNull EditText editText, @NonNull LinearLayout forvardLayout,
      @NonNull TextView forvardText, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2,
      @NonNull LinearLayout images, @NonNull View userNewsRazdelitel16,
      @NonNull View userNewsRazdelitel17, @NonNull TextView username) {
    this.rootView = rootView;
    this.chat = chat;
    this.chatImageCount2 = chatImageCount2;
    this.containText = containText;
    this.editText = editText;
    this.forvardLayout = forvardLayout;
    this.forvardText = forvardText;
    this.horizontalScrollView = horizontalScrollView;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.images = images;
    this.userNewsRazdelitel16 = userNewsRazdelitel16;
    this.userNewsRazdelitel17 = userNewsRazdelitel17;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and gets no LayoutParams
   * from a container; the caller must place getRoot in a hierarchy.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies the root's LayoutParams during inflation. With
   * attachToParent true, parent must be non-null, or addView throws a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException; that cast runs only after all thirteen lookups succeed.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view.
    missingId: {
      // Example: if edit_text is absent, the chat, chat_image_count2 and contain_text lookups
      // succeed. id is then set to R.id.edit_text, that lookup returns null, and control leaves
      // the labeled block with id still equal to R.id.edit_text.
      id = R.id.chat;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id. A found view of another class throws ClassCastException at this assignment instead of
      // taking the missing-id path.
      RecyclerView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_image_count2;
      TextView chatImageCount2 = ViewBindings.findChildViewById(rootView, id);
      if (chatImageCount2 == null) {
        break missingId;
      }

      id = R.id.contain_text;
      LinearLayout containText = ViewBindings.findChildViewById(rootView, id);
      if (containText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.forvard_layout;
      LinearLayout forvardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forvardLayout == null) {
        break missingId;
      }

      id = R.id.forvard_text;
      TextView forvardText = ViewBindings.findChildViewById(rootView, id);
      if (forvardText == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.image_button2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.images;
      LinearLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel16;
      View userNewsRazdelitel16 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel16 == null) {
        break missingId;
      }

      id = R.id.user_news_razdelitel17;
      View userNewsRazdelitel17 = ViewBindings.findChildViewById(rootView, id);
      if (userNewsRazdelitel17 == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The argument order must match the
      // constructor, because several parameters share a type and a swap would still compile.
      return new ActivityChatBinding((LinearLayout) rootView, chat, chatImageCount2, containText,
          editText, forvardLayout, forvardText, horizontalScrollView, imageButton, imageButton2,
          images, userNewsRazdelitel16, userNewsRazdelitel17, username);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so in the example above the message ends
    // in :id/edit_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
