/*
 * Typed handle on the activity_search_device layout. bind finds seven required children by ID
 * below the ConstraintLayout root and stores them as final fields. The two inflate overloads build
 * the tree from a LayoutInflater and hand it to bind, which throws a NullPointerException naming
 * the view's resource if any lookup fails.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldebex.remotecontrol.R;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as ConstraintLayout, so the layout must declare this ID on a ConstraintLayout or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewSearching;

  /**
   * Private; bind is the only caller, after all seven lookups succeed.
   */
  private ActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull LottieAnimationView animationView,
      @NonNull ImageButton btnBack, @NonNull ImageView imvNotFound, @NonNull TextView lbStatus,
      @NonNull RecyclerView listView, @NonNull ConstraintLayout viewSearching) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.listView = listView;
    this.viewSearching = viewSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout root; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adsView;
      // Searches the children of rootView and their subtrees, so an ID on rootView itself is not
      // found here.
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewSearching;
      ConstraintLayout viewSearching = ViewBindings.findChildViewById(rootView, id);
      if (viewSearching == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; rootView is cast to ConstraintLayout and
      // must be one.
      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, adsView, animationView,
          btnBack, imvNotFound, lbStatus, listView, viewSearching);
    }
    // Reached through break with id set to the lookup that failed; e.g. a layout lacking lbStatus
    // throws with a message ending in :id/lbStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
