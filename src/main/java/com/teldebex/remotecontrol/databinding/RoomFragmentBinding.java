/*
 * Gives typed access to R.layout.room_fragment, a ConstraintLayout screen. It holds an ad
 * container, an add-room button, a not-found image, status and title labels, a RecyclerView, a
 * progress bar, a header and a not-remote container. bind checks the nine children in a fixed
 * order and constructs the binding only when all are found, so every public field is non-null once
 * an instance exists. inflate creates the tree itself; bind alone wraps a root inflated elsewhere.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class RoomFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the adsView ID is a RelativeLayout container, unlike the AdView with the same ID in
   * RemotesFragmentBinding; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnAddRoom;

  @NonNull
  public final ImageView imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final LinearLayout viewNotRemote;

  private RoomFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adsView,
      @NonNull ImageButton btnAddRoom, @NonNull ImageView imvNotFound, @NonNull TextView lbStatus,
      @NonNull TextView lbTitle, @NonNull RecyclerView listView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout viewHeader, @NonNull LinearLayout viewNotRemote) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnAddRoom = btnAddRoom;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.lbTitle = lbTitle;
    this.listView = listView;
    this.progressBar = progressBar;
    this.viewHeader = viewHeader;
    this.viewNotRemote = viewNotRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if everything through listView exists but progressBar does not, id holds
    // R.id.progressBar at the break. viewHeader and viewNotRemote are then never looked up, and
    // the exception names progressBar.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnAddRoom;
      ImageButton btnAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRoom == null) {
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

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The root cast comes after all lookups, so a root of another type fails only once every
      // child has been found.
      return new RoomFragmentBinding((ConstraintLayout) rootView, adsView, btnAddRoom, imvNotFound,
          lbStatus, lbTitle, listView, progressBar, viewHeader, viewNotRemote);
    }
    // The resource name of the missing ID is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
