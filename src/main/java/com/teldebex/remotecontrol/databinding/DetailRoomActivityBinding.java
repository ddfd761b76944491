/*
 * Binds the detail_room_activity layout. inflate builds the tree, or a caller passes one in, and
 * bind finds eight required child views by id in a fixed order and passes them with the root to
 * the private constructor, throwing on the first one that is absent. A returned binding therefore
 * has all fields set and stays tied to that one view tree.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class DetailRoomActivityBinding implements ViewBinding {

  /**
   * Read through getRoot. bind casts the root view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final RecyclerView listDevice;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final LinearLayout viewNotRemote;

  /**
   * The argument order must match the call in bind. lbStatus and lbTitle are both TextView, so
   * swapping them would still compile but put each text in the other's view.
   */
  private DetailRoomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageView imvNotFound, @NonNull TextView lbStatus, @NonNull TextView lbTitle,
      @NonNull RecyclerView listDevice, @NonNull ConstraintLayout viewHeader,
      @NonNull LinearLayout viewNotRemote) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.lbTitle = lbTitle;
    this.listDevice = listDevice;
    this.viewHeader = viewHeader;
    this.viewNotRemote = viewNotRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here and the add is done by
    // hand below. That way bind gets the layout's own root instead of parent, which the attaching
    // form of inflate would return.
    View root = inflater.inflate(R.layout.detail_room_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if listDevice is absent, the first five lookups succeed, id stays at R.id.listDevice,
   * and viewHeader and viewNotRemote are never searched before the throw.
   */
  @NonNull
  public static DetailRoomActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.imvNotFound;
      ImageView imvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imvNotFound == null) {
        break missingId;
      }

      id = R.id.lbStatus;
      TextView lbStatus = ViewBindings.findChildViewById(rootView, id);
      if (lbStatus == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.listDevice;
      RecyclerView listDevice = ViewBindings.findChildViewById(rootView, id);
      if (listDevice == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewNotRemote;
      LinearLayout viewNotRemote = ViewBindings.findChildViewById(rootView, id);
      if (viewNotRemote == null) {
        break missingId;
      }

      return new DetailRoomActivityBinding((ConstraintLayout) rootView, adsView, btnBack,
          imvNotFound, lbStatus, lbTitle, listDevice, viewHeader, viewNotRemote);
    }
    // The message carries the resource name of the first absent id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
