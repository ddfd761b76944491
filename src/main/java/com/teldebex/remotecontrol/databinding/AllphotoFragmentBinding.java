/*
 * Binds the allphoto_fragment layout: a RecyclerView of images, an empty-state LinearLayout with
 * an icon and status text, and a view id called viewFocus. inflate produces the hierarchy and
 * hands its root to bind, which looks up the five children by id. bind reports the first absent
 * one through a NullPointerException and otherwise builds the binding around the ConstraintLayout
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class AllphotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewFocus;

  /**
   * Private, so every instance comes from bind after its null checks have passed.
   */
  private AllphotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imvNotFound, @NonNull TextView lbStatus,
      @NonNull RecyclerView listImage, @NonNull LinearLayout viewEmpty, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.listImage = listImage;
    this.viewEmpty = viewEmpty;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllphotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllphotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the fragment layout's own root. The separate addView below
    // attaches it only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.allphoto_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllphotoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches imvNotFound, lbStatus, listImage, viewEmpty, then viewFocus, assigning id before
    // each. A break therefore leaves the failing id for the message.
    missingId: {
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

      id = R.id.listImage;
      RecyclerView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewFocus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // All five views were found. The root itself must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new AllphotoFragmentBinding((ConstraintLayout) rootView, imvNotFound, lbStatus,
          listImage, viewEmpty, viewFocus);
    }
    // For example, when listImage is missing the thrown message ends in id/listImage, produced by
    // getResourceName from the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
