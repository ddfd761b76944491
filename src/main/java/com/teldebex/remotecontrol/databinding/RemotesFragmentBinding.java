/*
 * Gives typed access to R.layout.remotes_fragment, a ConstraintLayout screen. It holds a Google
 * Mobile Ads AdView, add-remote and iap buttons, a not-found image, status and title labels,
 * device and room RecyclerViews, a diamond image, a header, a list view and a not-remote
 * container. inflate builds the tree and passes it to bind, which looks up all twelve children in
 * field order. The binding is built only if every child is present. The fields are final and set
 * once in the private constructor, so a binding always refers to the views it was built with.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.teldebex.remotecontrol.R;

public final class RemotesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adsView;

  @NonNull
  public final AppCompatImageButton btnAddRemote;

  @NonNull
  public final ImageButton iap;

  @NonNull
  public final ImageView imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final RecyclerView listDevice;

  @NonNull
  public final RecyclerView listRoom;

  @NonNull
  public final ImageView viewDiamond;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Held as a plain View, so no widget-specific methods are available without a cast; the lookup
   * accepts any view type with this ID.
   */
  @NonNull
  public final View viewList;

  @NonNull
  public final LinearLayout viewNotRemote;

  private RemotesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adsView,
      @NonNull AppCompatImageButton btnAddRemote, @NonNull ImageButton iap,
      @NonNull ImageView imvNotFound, @NonNull TextView lbStatus, @NonNull TextView lbTitle,
      @NonNull RecyclerView listDevice, @NonNull RecyclerView listRoom,
      @NonNull ImageView viewDiamond, @NonNull ConstraintLayout viewHeader, @NonNull View viewList,
      @NonNull LinearLayout viewNotRemote) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnAddRemote = btnAddRemote;
    this.iap = iap;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.lbTitle = lbTitle;
    this.listDevice = listDevice;
    this.listRoom = listRoom;
    this.viewDiamond = viewDiamond;
    this.viewHeader = viewHeader;
    this.viewList = viewList;
    this.viewNotRemote = viewNotRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.remotes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemotesFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if adsView and btnAddRemote exist but iap does not, the break leaves id at
    // R.id.iap. The message names iap, and the remaining nine lookups never run.
    missingId: {
      id = R.id.adsView;
      // The lookup result is cast to the declared type at assignment. A view with this ID but
      // another type therefore fails with ClassCastException, not the missing-view message.
      AdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnAddRemote;
      AppCompatImageButton btnAddRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRemote == null) {
        break missingId;
      }

      id = R.id.iap;
      ImageButton iap = ViewBindings.findChildViewById(rootView, id);
      if (iap == null) {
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

      id = R.id.listRoom;
      RecyclerView listRoom = ViewBindings.findChildViewById(rootView, id);
      if (listRoom == null) {
        break missingId;
      }

      id = R.id.viewDiamond;
      ImageView viewDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewDiamond == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewList;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.viewNotRemote;
      LinearLayout viewNotRemote = ViewBindings.findChildViewById(rootView, id);
      if (viewNotRemote == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (two TextViews, two RecyclerViews, three ImageView-derived views), so swapping two of them
      // would still compile but bind views to the wrong fields.
      return new RemotesFragmentBinding((ConstraintLayout) rootView, adsView, btnAddRemote, iap,
          imvNotFound, lbStatus, lbTitle, listDevice, listRoom, viewDiamond, viewHeader, viewList,
          viewNotRemote);
    }
    // id is the first ID whose lookup returned null, resolved to its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
