/*
 * Holds typed references to the root ConstraintLayout of R.layout.top_natvie_view and its ten
 * required children, among them a NativeAdView and a MediaView from the Google Mobile Ads SDK
 * alongside text, image, card, rating and layout views. Both inflate overloads end in bind, the
 * only caller of the private constructor, so an instance exists only when every child has been
 * found. Two fields are bound from snake_case IDs, media_view and rating_bar, while their fields
 * are camel case.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class TopNatvieViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView btnInstall;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final TextView cta;

  /**
   * A ConstraintLayout, not a text view, under the ID headline.
   */
  @NonNull
  public final ConstraintLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lbName;

  /**
   * Bound from R.id.media_view, not from an ID matching the field name.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * A child of the root, not the root itself: the root is a plain ConstraintLayout.
   */
  @NonNull
  public final NativeAdView nativeView;

  @NonNull
  public final RatingBar ratingBar;

  private TopNatvieViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull CardView btnInstall, @NonNull CardView cardIcon, @NonNull TextView cta,
      @NonNull ConstraintLayout headline, @NonNull ImageView icon, @NonNull TextView lbName,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeView,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.body = body;
    this.btnInstall = btnInstall;
    this.cardIcon = cardIcon;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.lbName = lbName;
    this.mediaView = mediaView;
    this.nativeView = nativeView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNatvieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNatvieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent supplies layout params only; it is added by hand below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.top_natvie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all ten lookups succeed.
   */
  @NonNull
  public static TopNatvieViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break hands that ID to the throw. Lookups follow
    // field order from body to ratingBar; if both cta and nativeView are absent, only cta is
    // named.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      CardView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      ConstraintLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Bound from R.id.rating_bar, the second snake_case ID in this layout.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new TopNatvieViewBinding((ConstraintLayout) rootView, body, btnInstall, cardIcon, cta,
          headline, icon, lbName, mediaView, nativeView, ratingBar);
    }
    // The message ends in the resource name, such as :id/media_view, so the XML ID rather than the
    // field name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
