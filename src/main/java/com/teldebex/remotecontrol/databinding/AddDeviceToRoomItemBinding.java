/*
 * Binds the add_device_to_room_item layout, a LinearLayout root holding a tick ImageButton and a
 * title TextView, into one object. inflate always routes through bind, which resolves both views
 * by id, throws NullPointerException naming the first absent id, and otherwise builds the binding.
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

public final class AddDeviceToRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton icTick;

  @NonNull
  public final TextView lbTitle;

  private AddDeviceToRoomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton icTick,
      @NonNull TextView lbTitle) {
    this.rootView = rootView;
    this.icTick = icTick;
    this.lbTitle = lbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceToRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceToRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root itself. Attaching,
    // when asked, happens separately, and then parent must not be null.
    View root = inflater.inflate(R.layout.add_device_to_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceToRoomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so the error path below can name whichever view was not
    // found, checking ic_tick before lbTitle.
    missingId: {
      id = R.id.ic_tick;
      ImageButton icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new AddDeviceToRoomItemBinding((LinearLayout) rootView, icTick, lbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
