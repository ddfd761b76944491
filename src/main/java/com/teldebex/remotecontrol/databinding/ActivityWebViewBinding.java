/*
 * Holds typed references to the root ConstraintLayout of R.layout.activity_web_view and to its ten
 * required children: seven image buttons, a linear progress indicator, a text field and a WebView.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * an instance exists only after every child has been found. A layout that lacks any of these IDs
 * makes bind throw instead of returning a partly filled object.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teldebex.remotecontrol.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChromeCast;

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
  public final LinearProgressIndicator loadingView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final WebView webView;

  /**
   * Private so every instance comes through bind, which passes only views it has found and
   * null-checked.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChromeCast, @NonNull ImageButton btnDetectCast,
      @NonNull ImageButton btnHome, @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnReload, @NonNull LinearProgressIndicator loadingView,
      @NonNull EditText searchBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChromeCast = btnChromeCast;
    this.btnDetectCast = btnDetectCast;
    this.btnHome = btnHome;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReload = btnReload;
    this.loadingView = loadingView;
    this.searchBar = searchBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes and nothing is attached.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root takes layout params from parent without being added;
    // it is added by hand below if asked. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view. rootView must be a ConstraintLayout, or the cast in the return
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it; the block can only end
    // by break or by the return. Lookups follow field order: with both btnHome and webView absent,
    // only btnHome is named.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChromeCast;
      ImageButton btnChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (btnChromeCast == null) {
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

      id = R.id.loadingView;
      LinearProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, btnBack, btnChromeCast,
          btnDetectCast, btnHome, btnNext, btnPrevious, btnReload, loadingView, searchBar, webView);
    }
    // getResourceName turns the number back into a package:type/name string, so the message ends
    // like :id/webView rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
