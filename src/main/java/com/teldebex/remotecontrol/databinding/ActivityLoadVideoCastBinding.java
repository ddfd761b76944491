/*
 * Binds the video-cast screen layout to typed fields covering a header with back and cast buttons,
 * a RecyclerView list, and an empty-state LinearLayout holding an ImageButton and status text.
 * inflate creates the hierarchy from R.layout.activity_load_video_cast, and bind then looks up
 * each required child by id in a fixed order. If every lookup succeeds, bind builds the instance.
 * The first failed lookup ends the search with a NullPointerException that names the absent view.
 * Callers can then toggle between the list and the empty-state group through these fields.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityLoadVideoCastBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because of the cast in bind, this is the same object the caller passed in
   * or the view the inflater produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChromeCast;

  @NonNull
  public final ImageButton imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final TextView lbTitle;

  /**
   * Typed as RecyclerView, so a caller must still give it a layout manager and adapter before it
   * shows rows.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView txtDeviceConnect;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final ConstraintLayout viewHeader;

  private ActivityLoadVideoCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChromeCast, @NonNull ImageButton imvNotFound,
      @NonNull TextView lbStatus, @NonNull TextView lbTitle, @NonNull RecyclerView listView,
      @NonNull TextView txtDeviceConnect, @NonNull LinearLayout viewEmpty,
      @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnChromeCast = btnChromeCast;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.lbTitle = lbTitle;
    this.listView = listView;
    this.txtDeviceConnect = txtDeviceConnect;
    this.viewEmpty = viewEmpty;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadVideoCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadVideoCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; the view is added to parent
    // solely when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_load_video_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadVideoCastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as an early exit. Each id is assigned before its search, so at a
    // break, id holds the first view found missing in this order: adsView, btnBack, btnChromeCast,
    // imvNotFound, lbStatus, lbTitle, listView, txtDeviceConnect, viewEmpty, viewHeader.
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

      id = R.id.btnChromeCast;
      ImageButton btnChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (btnChromeCast == null) {
        break missingId;
      }

      id = R.id.imvNotFound;
      ImageButton imvNotFound = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtDeviceConnect;
      TextView txtDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceConnect == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The search succeeded for all ten ids, so every argument here is non-null. The root cast
      // succeeds only when the layout's top-level view is a ConstraintLayout.
      return new ActivityLoadVideoCastBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnChromeCast, imvNotFound, lbStatus, lbTitle, listView, txtDeviceConnect, viewEmpty,
          viewHeader);
    }
    // For example, if imvNotFound and listView are both absent, the search stops at imvNotFound,
    // and only that name appears in the message, in the form package:id/imvNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
