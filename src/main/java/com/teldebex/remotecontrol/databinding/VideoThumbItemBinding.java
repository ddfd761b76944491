/*
 * Holds typed references to the root ConstraintLayout of R.layout.video_thumb_item and its four
 * required children: one ImageView and three TextViews. Both inflate overloads end in bind, which
 * alone calls the private constructor and only does so when all four children are present under
 * the root.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class VideoThumbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  private VideoThumbItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtDuration, @NonNull TextView txtName, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; with attachToParent true the root is
    // added afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.video_thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the return throws
   * ClassCastException after all four lookups pass.
   */
  @NonNull
  public static VideoThumbItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup so a break carries the missing child's ID. The order is
    // imageView, txtDuration, txtName, txtType; with txtName and txtType both absent, only txtName
    // is named.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new VideoThumbItemBinding((ConstraintLayout) rootView, imageView, txtDuration, txtName,
          txtType);
    }
    // The message carries the resource name, such as one ending in :id/txtType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
