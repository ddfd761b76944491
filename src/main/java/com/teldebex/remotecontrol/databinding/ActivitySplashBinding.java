/*
 * Typed handle on the activity_splash layout, binding two ImageViews and a TextView under its
 * ConstraintLayout root. inflate creates the views, and bind resolves each required ID, failing
 * with a NullPointerException when one is absent.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSplash;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final TextView title;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icSplash,
      @NonNull ImageView splash, @NonNull TextView title) {
    this.rootView = rootView;
    this.icSplash = icSplash;
    this.splash = splash;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icSplash;
      // If icSplash were declared as a TextView in the layout, this assignment would throw
      // ClassCastException rather than the missing-ID error.
      ImageView icSplash = ViewBindings.findChildViewById(rootView, id);
      if (icSplash == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout for this cast to hold.
      return new ActivitySplashBinding((ConstraintLayout) rootView, icSplash, splash, title);
    }
    // id still holds the failed lookup, so getResourceName yields e.g.
    // com.teldebex.remotecontrol:id/title for a missing title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
