/*
 * Binds the fan_remote_activity layout by collecting 14 required child views under a
 * ConstraintLayout root into final public fields. Either inflate method builds the tree and passes
 * its root to bind. bind looks up each id in declaration order, and the first absent one sends
 * control to a NullPointerException naming it, so a returned binding never holds an unset field.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class FanRemoteActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAdd, btnBack, btnPower and the two speed buttons are ImageButton, while btnLight, btnMode,
   * btnSwing and btnTimer are Button. Only those four are TextView subclasses with settable text.
   */
  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnLight;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final ImageButton btnPower;

  @NonNull
  public final ImageButton btnSpeedDown;

  @NonNull
  public final ImageButton btnSpeedUp;

  @NonNull
  public final Button btnSwing;

  @NonNull
  public final Button btnTimer;

  /**
   * lbChanel is spelled the same way as the id R.id.lbChanel, so renaming one means renaming the
   * other.
   */
  @NonNull
  public final TextView lbChanel;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewFun;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Five ImageButton, four Button, two TextView and two LinearLayout parameters share types, so a
   * reordering that still compiles would wire the wrong view. The order must track the call at the
   * end of bind.
   */
  private FanRemoteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull ImageButton btnBack, @NonNull Button btnLight,
      @NonNull Button btnMode, @NonNull ImageButton btnPower, @NonNull ImageButton btnSpeedDown,
      @NonNull ImageButton btnSpeedUp, @NonNull Button btnSwing, @NonNull Button btnTimer,
      @NonNull TextView lbChanel, @NonNull TextView lbTitle, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewFun, @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnLight = btnLight;
    this.btnMode = btnMode;
    this.btnPower = btnPower;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.btnSwing = btnSwing;
    this.btnTimer = btnTimer;
    this.lbChanel = lbChanel;
    this.lbTitle = lbTitle;
    this.viewContent = viewContent;
    this.viewFun = viewFun;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanRemoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanRemoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Adding to parent, when asked, is done explicitly just below.
    View root = inflater.inflate(R.layout.fan_remote_activity, parent, false);
    // Requires a non-null parent in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btnSpeedUp is absent, the six lookups before it succeed, id holds R.id.btnSpeedUp,
   * and the seven after it are skipped before the throw.
   */
  @NonNull
  public static FanRemoteActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.btnLight;
      Button btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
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

      id = R.id.btnSpeedDown;
      ImageButton btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedDown == null) {
        break missingId;
      }

      id = R.id.btnSpeedUp;
      ImageButton btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedUp == null) {
        break missingId;
      }

      id = R.id.btnSwing;
      Button btnSwing = ViewBindings.findChildViewById(rootView, id);
      if (btnSwing == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      Button btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.lbChanel;
      TextView lbChanel = ViewBindings.findChildViewById(rootView, id);
      if (lbChanel == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewFun;
      LinearLayout viewFun = ViewBindings.findChildViewById(rootView, id);
      if (viewFun == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the 14 lookups, so a wrong root type shows up here
      // as a ClassCastException, not as the missing-view message.
      return new FanRemoteActivityBinding((ConstraintLayout) rootView, btnAdd, btnBack, btnLight,
          btnMode, btnPower, btnSpeedDown, btnSpeedUp, btnSwing, btnTimer, lbChanel, lbTitle,
          viewContent, viewFun, viewHeader);
    }
    // getResourceName gives the id's full resource name, such as one ending in id/btnSpeedUp, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
