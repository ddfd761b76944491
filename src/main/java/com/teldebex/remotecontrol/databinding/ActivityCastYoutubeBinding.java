/*
 * Turns the activity_cast_youtube layout into one object holding typed, final references to its
 * root ConstraintLayout and ten child views, so callers read fields instead of searching the tree.
 * Both inflate overloads end in bind, the single place where views are looked up and checked, and
 * bind also accepts a tree inflated elsewhere. Construction is all-or-nothing: a missing id or a
 * root of another type throws, and no partial instance is made.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teldebex.remotecontrol.R;

public final class ActivityCastYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field here is non-null whenever an instance exists, because bind returns nothing
   * while any lookup still yields null.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDetectCast;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnReload;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearProgressIndicator loadingView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  private ActivityCastYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnDetectCast, @NonNull ImageButton btnHome,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnReload, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearProgressIndicator loadingView, @NonNull TextView txtTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnDetectCast = btnDetectCast;
    this.btnHome = btnHome;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReload = btnReload;
    this.constraintLayout = constraintLayout;
    this.loadingView = loadingView;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so size
    // attributes on the layout's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToRoot false, the inflater builds the root's LayoutParams from that
    // parent without adding it. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cast_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastYoutubeBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks to the error path below the block, and only a full pass through all
    // ten lookups reaches the return inside it.
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDetectCast;
      ImageButton btnDetectCast = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectCast == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnReload;
      ImageButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout, and another root type
      // fails here with ClassCastException instead of the missing-id error.
      return new ActivityCastYoutubeBinding((ConstraintLayout) rootView, bottomView, btnBack,
          btnDetectCast, btnHome, btnNext, btnPrevious, btnReload, constraintLayout, loadingView,
          txtTitle, webView);
    }
    // Turns the id into a name of the form package:id/webView. Lookups stop at the first miss, so
    // only one absent view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
