/*
 * Wraps the item_image_full layout, whose root is a ConstraintLayout, and exposes its one
 * ImageView as a non-null field. inflate builds the tree and passes it to bind. bind looks up
 * R.id.imageView and throws an exception naming that id if the view is absent.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

@SuppressWarnings("unused")
public final class ItemImageFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemImageFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params. The container that
    // later receives getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params here. The manual addView below keeps bind
    // working on the item root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ItemImageFullBinding((ConstraintLayout) rootView, imageView);
    }
    // Reached only when the imageView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
