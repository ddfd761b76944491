/*
 * Gives typed access to the all_album_photo_activity layout: a header ConstraintLayout with back
 * and cast image buttons and title texts, a RecyclerView, and a RelativeLayout for ads. Both
 * inflate paths call bind on the inflated root. bind finds the seven children by id in a fixed
 * order, throwing NullPointerException with the name of the first one absent. On success, the
 * private constructor stores the views in public final fields, and getRoot returns the root.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AllAlbumPhotoActivityBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the given root to that
   * type.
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
  public final TextView lbTitle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView txtDeviceConnect;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Takes already verified, non-null views. Every caller goes through bind, since the constructor
   * is private.
   */
  private AllAlbumPhotoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChromeCast, @NonNull TextView lbTitle,
      @NonNull RecyclerView listView, @NonNull TextView txtDeviceConnect,
      @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnChromeCast = btnChromeCast;
    this.lbTitle = lbTitle;
    this.listView = listView;
    this.txtDeviceConnect = txtDeviceConnect;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAlbumPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, giving a detached root with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAlbumPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the new root rather than the parent, which bind needs. The
    // optional attach below then adds that root to parent.
    View root = inflater.inflate(R.layout.all_album_photo_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the caller passes a null parent with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAlbumPhotoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Break statements leave this block as soon as a view is not found. The id assigned just
    // before that lookup is left in id for the error message.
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

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // At this point all seven views exist. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new AllAlbumPhotoActivityBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnChromeCast, lbTitle, listView, txtDeviceConnect, viewHeader);
    }
    // Turns the int id into package:id/entry text. For example, missing btnChromeCast yields a
    // message ending id/btnChromeCast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
