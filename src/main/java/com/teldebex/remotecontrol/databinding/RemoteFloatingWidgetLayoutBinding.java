/*
 * Gives typed access to the floating-widget layout R.layout.remote_floating_widget_layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind checks that the remove_img
 * child exists and stores it with the root in final fields.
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

public final class RemoteFloatingWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final RelativeLayout removeRelativelayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the fields are
   * therefore never null.
   */
  private RemoteFloatingWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView removeImg, @NonNull RelativeLayout removeRelativelayout) {
    this.rootView = rootView;
    this.removeImg = removeImg;
    this.removeRelativelayout = removeRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can supply layout params, but attachment stays false.
    // Attaching is done by addView below, so bind always receives the inflated root itself. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.remote_floating_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteFloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.remove_img;
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      // This is not a child lookup: the root is reused, so this field and getRoot() are the same
      // object. A root that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout removeRelativelayout = (RelativeLayout) rootView;

      return new RemoteFloatingWidgetLayoutBinding((RelativeLayout) rootView, removeImg,
          removeRelativelayout);
    }
    // Reached only through a break; id still holds the ID that was not found, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
