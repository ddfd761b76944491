/*
 * Binds remote_device_item, whose root is a CardView. inflate builds the tree and can attach it,
 * then bind finds five children by ID before wrapping them with the root: a more button, a device
 * image button, an inner ConstraintLayout and two TextViews. The first ID not found, in that
 * order, stops binding with a NullPointerException that names the resource.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class RemoteDeviceItemBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns CardView and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnMore;

  /**
   * Bound from the ID imv_device, so the field name differs from the layout ID.
   */
  @NonNull
  public final ImageButton imvDevice;

  /**
   * Inner container found by ID. It is a descendant of the card root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout roomItem;

  @NonNull
  public final TextView txtNameRoom;

  @NonNull
  public final TextView txtNameTV;

  private RemoteDeviceItemBinding(@NonNull CardView rootView, @NonNull ImageButton btnMore,
      @NonNull ImageButton imvDevice, @NonNull ConstraintLayout roomItem,
      @NonNull TextView txtNameRoom, @NonNull TextView txtNameTV) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imvDevice = imvDevice;
    this.roomItem = roomItem;
    this.txtNameRoom = txtNameRoom;
    this.txtNameTV = txtNameTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.remote_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDeviceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, with btnMore and imv_device present but roomItem absent, the break leaves id as
    // R.id.roomItem and the two TextView lookups are skipped.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imv_device;
      ImageButton imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
        break missingId;
      }

      id = R.id.roomItem;
      ConstraintLayout roomItem = ViewBindings.findChildViewById(rootView, id);
      if (roomItem == null) {
        break missingId;
      }

      id = R.id.txtNameRoom;
      TextView txtNameRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRoom == null) {
        break missingId;
      }

      id = R.id.txtNameTV;
      TextView txtNameTV = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTV == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a CardView.
      return new RemoteDeviceItemBinding((CardView) rootView, btnMore, imvDevice, roomItem,
          txtNameRoom, txtNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
