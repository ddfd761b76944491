/*
 * Binds loading_layout to typed references. inflate builds the view tree and can add it to a
 * parent, then bind finds the progress bar, the description text and the Lottie animation view by
 * ID and wraps them with the FrameLayout root. Lookups run in that fixed order, and the first
 * missing child stops binding with a NullPointerException that names its resource. A root of any
 * other type fails the cast.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldebex.remotecontrol.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final LottieAnimationView viewLottie;

  private LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView,
      @NonNull TextView txtDescription, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.txtDescription = txtDescription;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView call
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a break, id still holds the ID that was not found. For example, it is R.id.viewLottie if
    // the first two views exist but the animation view does not.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((FrameLayout) rootView, loadingView, txtDescription,
          viewLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
