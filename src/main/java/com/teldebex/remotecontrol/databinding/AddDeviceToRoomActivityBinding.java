/*
 * Gives typed access to the views of the add_device_to_room_activity layout, so callers need no id
 * lookups of their own. Both inflate overloads end in bind, which finds the seven required child
 * views by id. It fails on the first one it cannot find and otherwise hands them, with the root,
 * to the private constructor. The object keeps no other state, and its public fields are fixed
 * once it is built.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class AddDeviceToRoomActivityBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ConstraintLayout, so a layout with another top
   * element type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final TextView lbMainTitle;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AddDeviceToRoomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack, @NonNull Button btnChoose,
      @NonNull TextView lbMainTitle, @NonNull TextView lbTitle, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnChoose = btnChoose;
    this.lbMainTitle = lbMainTitle;
    this.lbTitle = lbTitle;
    this.listView = listView;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceToRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceToRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below. Inflation can still use
    // parent for layout params, while bind receives the inflated root rather than the parent that
    // inflate would return with true.
    View root = inflater.inflate(R.layout.add_device_to_room_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceToRoomActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id names the view that was
    // absent. Lookups run in field order and stop at the first miss, so only one missing view is
    // ever reported.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.lbMainTitle;
      TextView lbMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbMainTitle == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new AddDeviceToRoomActivityBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnChoose, lbMainTitle, lbTitle, listView, viewHeader);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name. For example, a
    // missing btnChoose gives a message ending in id/btnChoose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
