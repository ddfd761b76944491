/*
 * Gives typed access to R.layout.search_device_item, a LinearLayout row with next and image
 * buttons and labels for an IP and a device name. Both inflate overloads route through bind. bind
 * finds btnNext, imageButton, lbIP and lbNameDevice in that order and throws naming the first one
 * absent, so a returned binding holds all four views.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class SearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView lbIP;

  @NonNull
  public final TextView lbNameDevice;

  /**
   * Private; only bind constructs instances, after every child lookup has succeeded.
   */
  private SearchDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton imageButton, @NonNull TextView lbIP, @NonNull TextView lbNameDevice) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageButton = imageButton;
    this.lbIP = lbIP;
    this.lbNameDevice = lbNameDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params.
    // attachToParent true then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeviceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: with btnNext and imageButton present but lbIP missing, id holds R.id.lbIP at the
    // break, lbNameDevice is not searched, and the message names lbIP.
    missingId: {
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.lbIP;
      TextView lbIP = ViewBindings.findChildViewById(rootView, id);
      if (lbIP == null) {
        break missingId;
      }

      id = R.id.lbNameDevice;
      TextView lbNameDevice = ViewBindings.findChildViewById(rootView, id);
      if (lbNameDevice == null) {
        break missingId;
      }

      // The root cast follows the child lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after all four children are found.
      return new SearchDeviceItemBinding((LinearLayout) rootView, btnNext, imageButton, lbIP,
          lbNameDevice);
    }
    // id is the ID whose lookup returned null, resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
