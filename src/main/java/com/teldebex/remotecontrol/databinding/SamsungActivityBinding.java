/*
 * Gives typed access to R.layout.samsung_activity, a LinearLayout with three TextViews: error,
 * search and txtIP. inflate creates the tree and bind checks the three IDs in that order. A
 * binding is returned only when all three labels are present.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class SamsungActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView txtIP;

  /**
   * Private; bind calls it only after error, search and txtIP are all found.
   */
  private SamsungActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull TextView search, @NonNull TextView txtIP) {
    this.rootView = rootView;
    this.error = error;
    this.search = search;
    this.txtIP = txtIP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamsungActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamsungActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by addView when requested,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.samsung_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamsungActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if error is present but search is not, id is left at R.id.search, txtIP is never
    // looked up, and the exception names search.
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txtIP;
      TextView txtIP = ViewBindings.findChildViewById(rootView, id);
      if (txtIP == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type passes the child checks
      // and then fails here with ClassCastException.
      return new SamsungActivityBinding((LinearLayout) rootView, error, search, txtIP);
    }
    // Builds the message from the full resource name of the ID held when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
