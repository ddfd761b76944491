/*
 * Gives typed access to R.layout.remote_notification, a LinearLayout holding a cancel image,
 * volume-down and volume-up images and a device label. inflate creates the view tree and hands it
 * to bind. bind finds the four children by ID in a fixed order and builds the instance only when
 * all of them exist; otherwise it throws. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class RemoteNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNotificationCancel;

  @NonNull
  public final ImageView btnNotificationVolDown;

  @NonNull
  public final ImageView btnNotificationVolUp;

  @NonNull
  public final TextView lbNotificationDevice;

  /**
   * Private; only bind calls it, once all four children have been found.
   */
  private RemoteNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNotificationCancel, @NonNull ImageView btnNotificationVolDown,
      @NonNull ImageView btnNotificationVolUp, @NonNull TextView lbNotificationDevice) {
    this.rootView = rootView;
    this.btnNotificationCancel = btnNotificationCancel;
    this.btnNotificationVolDown = btnNotificationVolDown;
    this.btnNotificationVolUp = btnNotificationVolUp;
    this.lbNotificationDevice = lbNotificationDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params, so the root is never attached
    // here; attachToParent adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if cancel and volume-down are found but btnNotificationVolUp is not, id is left at
    // R.id.btnNotificationVolUp when the break leaves the block. The exception names that view,
    // the two views already found are dropped, and lbNotificationDevice is never looked up.
    missingId: {
      id = R.id.btnNotificationCancel;
      ImageView btnNotificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationCancel == null) {
        break missingId;
      }

      id = R.id.btnNotificationVolDown;
      ImageView btnNotificationVolDown = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationVolDown == null) {
        break missingId;
      }

      id = R.id.btnNotificationVolUp;
      ImageView btnNotificationVolUp = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationVolUp == null) {
        break missingId;
      }

      id = R.id.lbNotificationDevice;
      TextView lbNotificationDevice = ViewBindings.findChildViewById(rootView, id);
      if (lbNotificationDevice == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type raises
      // ClassCastException rather than the missing-view message.
      return new RemoteNotificationBinding((LinearLayout) rootView, btnNotificationCancel,
          btnNotificationVolDown, btnNotificationVolUp, lbNotificationDevice);
    }
    // id holds the last ID tried, which is the missing one, because each assignment comes just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
