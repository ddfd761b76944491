/*
 * Binds the views of the ac_remote_activity layout to typed fields so callers can reach each
 * button, label and container without their own id lookups. The inflate overloads create the
 * layout's view tree and pass its root to bind. bind looks up every required view under that root
 * and builds the binding only when all of them are present. If any view is absent, bind throws
 * instead of returning a partly filled object. getRoot hands back the root so a caller can install
 * or attach it.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class AcRemoteActivityBinding implements ViewBinding {
  /**
   * The layout's top view, kept as a ConstraintLayout because bind casts to that type; it is
   * reachable only through getRoot, not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind calls the
   * constructor only after every lookup has succeeded, so no field of a built binding is null.
   */
  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final Button btn2h;

  @NonNull
  public final Button btn4h;

  @NonNull
  public final Button btn8h;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnFan;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final ImageButton btnPower;

  @NonNull
  public final Button btnPowerFull;

  @NonNull
  public final Button btnSwing;

  @NonNull
  public final ImageButton btnTempDown;

  @NonNull
  public final ImageButton btnTempUp;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageButton imvAc;

  @NonNull
  public final TextView lbC;

  @NonNull
  public final TextView lbChanel;

  @NonNull
  public final TextView lbFan;

  @NonNull
  public final TextView lbMode;

  @NonNull
  public final TextView lbSwing;

  @NonNull
  public final TextView lbTemp;

  @NonNull
  public final TextView lbTimeOff;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final ConstraintLayout viewBack;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ConstraintLayout viewHeaderBottom;

  @NonNull
  public final LinearLayout viewTimeOff;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The arguments
   * are positional and several share a type, so swapping btn2h and btn4h in the call inside bind
   * would still compile but wire the wrong views.
   */
  private AcRemoteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull Button btn2h, @NonNull Button btn4h,
      @NonNull Button btn8h, @NonNull ImageButton btnAdd, @NonNull ImageButton btnBack,
      @NonNull Button btnFan, @NonNull Button btnMode, @NonNull ImageButton btnPower,
      @NonNull Button btnPowerFull, @NonNull Button btnSwing, @NonNull ImageButton btnTempDown,
      @NonNull ImageButton btnTempUp, @NonNull ImageView header, @NonNull ImageButton imvAc,
      @NonNull TextView lbC, @NonNull TextView lbChanel, @NonNull TextView lbFan,
      @NonNull TextView lbMode, @NonNull TextView lbSwing, @NonNull TextView lbTemp,
      @NonNull TextView lbTimeOff, @NonNull TextView lbTitle, @NonNull ConstraintLayout viewBack,
      @NonNull ConstraintLayout viewHeader, @NonNull ConstraintLayout viewHeaderBottom,
      @NonNull LinearLayout viewTimeOff) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btn2h = btn2h;
    this.btn4h = btn4h;
    this.btn8h = btn8h;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnFan = btnFan;
    this.btnMode = btnMode;
    this.btnPower = btnPower;
    this.btnPowerFull = btnPowerFull;
    this.btnSwing = btnSwing;
    this.btnTempDown = btnTempDown;
    this.btnTempUp = btnTempUp;
    this.header = header;
    this.imvAc = imvAc;
    this.lbC = lbC;
    this.lbChanel = lbChanel;
    this.lbFan = lbFan;
    this.lbMode = lbMode;
    this.lbSwing = lbSwing;
    this.lbTemp = lbTemp;
    this.lbTimeOff = lbTimeOff;
    this.lbTitle = lbTitle;
    this.viewBack = viewBack;
    this.viewHeader = viewHeader;
    this.viewHeaderBottom = viewHeaderBottom;
    this.viewTimeOff = viewTimeOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRemoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRemoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for it; attaching is always
    // left false here because inflating with attach set returns the parent rather than the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.ac_remote_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException. If bind then fails, the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRemoteActivityBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing id is reported.
    int id;
    // A break from any check skips the return and falls through to the error code below, where id
    // still holds the id whose lookup failed.
    missingId: {
      id = R.id.adsView;
      // The found view is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException here, not the missing-view error.
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btn2h;
      Button btn2h = ViewBindings.findChildViewById(rootView, id);
      if (btn2h == null) {
        break missingId;
      }

      id = R.id.btn4h;
      Button btn4h = ViewBindings.findChildViewById(rootView, id);
      if (btn4h == null) {
        break missingId;
      }

      id = R.id.btn8h;
      Button btn8h = ViewBindings.findChildViewById(rootView, id);
      if (btn8h == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFan;
      Button btnFan = ViewBindings.findChildViewById(rootView, id);
      if (btnFan == null) {
        break missingId;
      }

      id = R.id.btnMode;
      Button btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btnPower;
      ImageButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btnPowerFull;
      Button btnPowerFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerFull == null) {
        break missingId;
      }

      id = R.id.btnSwing;
      Button btnSwing = ViewBindings.findChildViewById(rootView, id);
      if (btnSwing == null) {
        break missingId;
      }

      id = R.id.btnTempDown;
      ImageButton btnTempDown = ViewBindings.findChildViewById(rootView, id);
      if (btnTempDown == null) {
        break missingId;
      }

      id = R.id.btnTempUp;
      ImageButton btnTempUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTempUp == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imvAc;
      ImageButton imvAc = ViewBindings.findChildViewById(rootView, id);
      if (imvAc == null) {
        break missingId;
      }

      id = R.id.lbC;
      TextView lbC = ViewBindings.findChildViewById(rootView, id);
      if (lbC == null) {
        break missingId;
      }

      id = R.id.lbChanel;
      TextView lbChanel = ViewBindings.findChildViewById(rootView, id);
      if (lbChanel == null) {
        break missingId;
      }

      id = R.id.lbFan;
      TextView lbFan = ViewBindings.findChildViewById(rootView, id);
      if (lbFan == null) {
        break missingId;
      }

      id = R.id.lbMode;
      TextView lbMode = ViewBindings.findChildViewById(rootView, id);
      if (lbMode == null) {
        break missingId;
      }

      id = R.id.lbSwing;
      TextView lbSwing = ViewBindings.findChildViewById(rootView, id);
      if (lbSwing == null) {
        break missingId;
      }

      id = R.id.lbTemp;
      TextView lbTemp = ViewBindings.findChildViewById(rootView, id);
      if (lbTemp == null) {
        break missingId;
      }

      id = R.id.lbTimeOff;
      TextView lbTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (lbTimeOff == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ConstraintLayout viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewHeaderBottom;
      ConstraintLayout viewHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBottom == null) {
        break missingId;
      }

      id = R.id.viewTimeOff;
      LinearLayout viewTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeOff == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // every child lookup passed.
      return new AcRemoteActivityBinding((ConstraintLayout) rootView, adsView, btn2h, btn4h, btn8h,
          btnAdd, btnBack, btnFan, btnMode, btnPower, btnPowerFull, btnSwing, btnTempDown,
          btnTempUp, header, imvAc, lbC, lbChanel, lbFan, lbMode, lbSwing, lbTemp, lbTimeOff,
          lbTitle, viewBack, viewHeader, viewHeaderBottom, viewTimeOff);
    }
    // getResourceName gives the id in the Android "package:type/entry" form, so the message names
    // the view's entry rather than a bare number; it throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
