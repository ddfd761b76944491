/*
 * Holds typed references to the root ConstraintLayout of R.layout.settings_header_item and its
 * single required TextView. The inflate overloads feed bind, which builds an instance only when
 * that TextView is found under the root.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class SettingsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lbTitle;

  private SettingsHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lbTitle) {
    this.rootView = rootView;
    this.lbTitle = lbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent gives layout params only; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.settings_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHeaderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If lbTitle is absent the break carries its ID to the throw below; otherwise the root is
    // cast, and a root that is not a ConstraintLayout throws ClassCastException.
    missingId: {
      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      return new SettingsHeaderItemBinding((ConstraintLayout) rootView, lbTitle);
    }
    // The message shows the resource name, ending in :id/lbTitle, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
