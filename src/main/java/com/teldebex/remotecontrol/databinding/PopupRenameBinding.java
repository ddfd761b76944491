/*
 * Binds popup_rename, a ConstraintLayout whose one required child is a TextInputLayout. inflate
 * builds the tree, bind finds that child by ID and wraps it with the root, and a missing child
 * raises a NullPointerException that names its resource.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.teldebex.remotecontrol.R;

public final class PopupRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the Material TextInputLayout wrapper, not the edit text inside it; the typed text is
   * reached through it.
   */
  @NonNull
  public final TextInputLayout editTextName;

  private PopupRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout editTextName) {
    this.rootView = rootView;
    this.editTextName = editTextName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRenameBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    // With a single lookup, a break here always means editTextName was not found.
    missingId: {
      id = R.id.editTextName;
      TextInputLayout editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      return new PopupRenameBinding((ConstraintLayout) rootView, editTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
