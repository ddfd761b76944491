/*
 * Binds the chat_head layout, whose RelativeLayout root holds two ImageViews, chat_head_profile_iv
 * and close_btn. inflate produces the tree, and bind finds both children by id before passing them
 * with the root to the constructor. The root appears twice in the result: once as getRoot() and
 * once as the chatHeadRoot field.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ChatHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatHeadProfileIv;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout chatHeadRoot;

  @NonNull
  public final ImageView closeBtn;

  private ChatHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatHeadProfileIv, @NonNull RelativeLayout chatHeadRoot,
      @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.chatHeadProfileIv = chatHeadProfileIv;
    this.chatHeadRoot = chatHeadRoot;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_head, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeadBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.chat_head_profile_iv;
      ImageView chatHeadProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadProfileIv == null) {
        break missingId;
      }

      // Runs after the profile image is found but before close_btn is searched. A root that is not
      // a RelativeLayout therefore throws ClassCastException here, even when close_btn is also
      // missing.
      RelativeLayout chatHeadRoot = (RelativeLayout) rootView;

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      return new ChatHeadBinding((RelativeLayout) rootView, chatHeadProfileIv, chatHeadRoot,
          closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
