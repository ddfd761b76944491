/*
 * Typed handle on the activity_screen_mirror layout. inflate builds the view tree, and bind looks
 * up ten required children by ID and keeps them as non-null fields beside the ConstraintLayout
 * root. A missing child stops bind with a NullPointerException naming it, so a layout edit that
 * drops one of these views fails at bind time rather than later.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldebex.remotecontrol.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityScreenMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only from a successful lookup in bind, like every public field here, so never null once an
   * instance exists.
   */
  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView btnStartCast;

  @NonNull
  public final ScrollingPagerIndicator dotsIndicator;

  @NonNull
  public final ImageView imgTV;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView txtBtnCast;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final LottieAnimationView viewLottie;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked.
   */
  private ActivityScreenMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack, @NonNull ImageButton btnInfo,
      @NonNull CardView btnStartCast, @NonNull ScrollingPagerIndicator dotsIndicator,
      @NonNull ImageView imgTV, @NonNull RecyclerView listView, @NonNull TextView txtBtnCast,
      @NonNull TextView txtDevice, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnStartCast = btnStartCast;
    this.dotsIndicator = dotsIndicator;
    this.imgTV = imgTV;
    this.listView = listView;
    this.txtBtnCast = txtBtnCast;
    this.txtDevice = txtDevice;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind expects; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_screen_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenMirrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adsView;
      // findChildViewById searches below rootView, not rootView itself. A view with this ID but
      // another class fails the assignment with ClassCastException instead of the missing-ID
      // message.
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // Lookups follow field order, so with btnBack and viewLottie both missing, only btnBack is
      // reported.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnStartCast;
      CardView btnStartCast = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCast == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      ScrollingPagerIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgTV;
      ImageView imgTV = ViewBindings.findChildViewById(rootView, id);
      if (imgTV == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtBtnCast;
      TextView txtBtnCast = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnCast == null) {
        break missingId;
      }

      id = R.id.txtDevice;
      TextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ActivityScreenMirrorBinding((ConstraintLayout) rootView, adsView, btnBack, btnInfo,
          btnStartCast, dotsIndicator, imgTV, listView, txtBtnCast, txtDevice, viewLottie);
    }
    // Runs only after a break, with id still holding the failed lookup; getResourceName gives the
    // package:type/entry form, e.g. com.teldebex.remotecontrol:id/btnInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
