/*
 * Binds pop_up_exit_app. After inflation, bind finds two TextViews for cancel and exit, then the
 * included topNativeView. It wraps that view in its own TopNatvieViewBinding before building this
 * binding around the LinearLayout root. Lookups run in that order and stop at the first missing ID
 * with a NullPointerException that names it.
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

public final class PopUpExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  /**
   * Nested binding for an included layout rather than a plain view. Its views are reached through
   * this object.
   */
  @NonNull
  public final TopNatvieViewBinding topNativeView;

  private PopUpExitAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExit, @NonNull TopNatvieViewBinding topNativeView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.topNativeView = topNativeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_up_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpExitAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported with this ID
      // before the nested binding is built.
      id = R.id.topNativeView;
      View topNativeView = ViewBindings.findChildViewById(rootView, id);
      if (topNativeView == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view. Any failure there is raised from
      // that call, not through this method's missing-ID path.
      TopNatvieViewBinding binding_topNativeView = TopNatvieViewBinding.bind(topNativeView);

      return new PopUpExitAppBinding((LinearLayout) rootView, btnCancel, btnExit,
          binding_topNativeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
