/*
 * Binds the item_native_photo layout to typed references. inflate builds the view tree from the
 * layout resource, can add it to a parent, and hands the root to bind. bind looks up nine required
 * children by resource ID and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The object holds only these final references, so it belongs to the single view tree
 * it was bound to. A missing child stops binding with a NullPointerException that names the
 * child's resource, and a root that is not a ConstraintLayout fails the cast.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldebex.remotecontrol.R;

public final class ItemNativePhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final CardView btnInstall;

  @NonNull
  public final TextView cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final TextView lbName;

  /**
   * Looked up by the resource ID media_view, so the field name differs from the layout ID.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * Ad container from the Google Mobile Ads native ad API. It is a child found by ID, not the
   * binding's root.
   */
  @NonNull
  public final NativeAdView nativeView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout viewContent;

  private ItemNativePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adChoice,
      @NonNull CardView btnInstall, @NonNull TextView cta, @NonNull LinearLayout headline,
      @NonNull TextView lbName, @NonNull MediaView mediaView, @NonNull NativeAdView nativeView,
      @NonNull RatingBar ratingBar, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.btnInstall = btnInstall;
    this.cta = cta;
    this.headline = headline;
    this.lbName = lbName;
    this.mediaView = mediaView;
    this.nativeView = nativeView;
    this.ratingBar = ratingBar;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params and inflate
    // returns the layout's own root. Attaching is done separately below, and when attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_native_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativePhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried, so the
    // code after the block knows which child is missing. For example, if adChoice and btnInstall
    // are found but cta is not, id is R.id.cta when the break happens.
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      CardView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.lbName;
      TextView lbName = ViewBindings.findChildViewById(rootView, id);
      if (lbName == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.nativeView;
      NativeAdView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the layout's root element is
      // a ConstraintLayout.
      return new ItemNativePhotoBinding((ConstraintLayout) rootView, adChoice, btnInstall, cta,
          headline, lbName, mediaView, nativeView, ratingBar, viewContent);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
