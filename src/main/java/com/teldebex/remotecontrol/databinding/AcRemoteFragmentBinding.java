/*
 * Gives typed access to the views of the ac_remote_fragment layout so calling code can use them as
 * fields. A caller either inflates the layout with one of the inflate methods or passes an
 * existing view to bind; both paths end in bind, which finds every required view beneath the root.
 * All lookups must succeed before the private constructor runs; the first one that fails ends bind
 * with an exception naming that id. getRoot returns the root for the caller to display or attach.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class AcRemoteFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored with the ConstraintLayout type bind casts it to and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and its lookup use the id bt4h; the other binding in this package uses btn4h for
   * its matching button, so code shared between the two cannot use one name for both.
   */
  @NonNull
  public final Button bt4h;

  @NonNull
  public final Button btn2h;

  @NonNull
  public final Button btn8h;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChanelDown;

  @NonNull
  public final ImageButton btnChanelUp;

  @NonNull
  public final Button btnFan;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final Button btnPowerFull;

  @NonNull
  public final Button btnSwing;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageButton imvAc;

  @NonNull
  public final TextView lbAc;

  @NonNull
  public final TextView lbC;

  @NonNull
  public final TextView lbChanel;

  @NonNull
  public final TextView lbFan;

  @NonNull
  public final TextView lbSwing;

  @NonNull
  public final TextView lbTemplate;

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
   * Reached only from bind after every view is found; the arguments are matched by position, so
   * their order must line up with the call in bind or same-typed views would land in the wrong
   * fields.
   */
  private AcRemoteFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button bt4h,
      @NonNull Button btn2h, @NonNull Button btn8h, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChanelDown, @NonNull ImageButton btnChanelUp, @NonNull Button btnFan,
      @NonNull ImageButton btnMenu, @NonNull Button btnMode, @NonNull Button btnPowerFull,
      @NonNull Button btnSwing, @NonNull ImageView header, @NonNull ImageButton imvAc,
      @NonNull TextView lbAc, @NonNull TextView lbC, @NonNull TextView lbChanel,
      @NonNull TextView lbFan, @NonNull TextView lbSwing, @NonNull TextView lbTemplate,
      @NonNull TextView lbTimeOff, @NonNull TextView lbTitle, @NonNull ConstraintLayout viewBack,
      @NonNull ConstraintLayout viewHeader, @NonNull ConstraintLayout viewHeaderBottom,
      @NonNull LinearLayout viewTimeOff) {
    this.rootView = rootView;
    this.bt4h = bt4h;
    this.btn2h = btn2h;
    this.btn8h = btn8h;
    this.btnBack = btnBack;
    this.btnChanelDown = btnChanelDown;
    this.btnChanelUp = btnChanelUp;
    this.btnFan = btnFan;
    this.btnMenu = btnMenu;
    this.btnMode = btnMode;
    this.btnPowerFull = btnPowerFull;
    this.btnSwing = btnSwing;
    this.header = header;
    this.imvAc = imvAc;
    this.lbAc = lbAc;
    this.lbC = lbC;
    this.lbChanel = lbChanel;
    this.lbFan = lbFan;
    this.lbSwing = lbSwing;
    this.lbTemplate = lbTemplate;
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
  public static AcRemoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRemoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root instead of the parent;
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.ac_remote_fragment, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so attachToParent true with a null parent throws
      // NullPointerException. The view is added before bind runs, so a failed bind leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRemoteFragmentBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block bypasses the return; id keeps the value of the lookup
    // that found nothing.
    missingId: {
      id = R.id.bt4h;
      // The lookup's result is cast to the declared type when assigned, so a view with a matching
      // id but a different class fails here with ClassCastException.
      Button bt4h = ViewBindings.findChildViewById(rootView, id);
      if (bt4h == null) {
        break missingId;
      }

      id = R.id.btn2h;
      Button btn2h = ViewBindings.findChildViewById(rootView, id);
      if (btn2h == null) {
        break missingId;
      }

      id = R.id.btn8h;
      Button btn8h = ViewBindings.findChildViewById(rootView, id);
      if (btn8h == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChanelDown;
      ImageButton btnChanelDown = ViewBindings.findChildViewById(rootView, id);
      if (btnChanelDown == null) {
        break missingId;
      }

      id = R.id.btnChanelUp;
      ImageButton btnChanelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnChanelUp == null) {
        break missingId;
      }

      id = R.id.btnFan;
      Button btnFan = ViewBindings.findChildViewById(rootView, id);
      if (btnFan == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMode;
      Button btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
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

      id = R.id.lbAc;
      TextView lbAc = ViewBindings.findChildViewById(rootView, id);
      if (lbAc == null) {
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

      id = R.id.lbSwing;
      TextView lbSwing = ViewBindings.findChildViewById(rootView, id);
      if (lbSwing == null) {
        break missingId;
      }

      id = R.id.lbTemplate;
      TextView lbTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lbTemplate == null) {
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

      // rootView itself must be a ConstraintLayout; otherwise this cast throws after all child
      // lookups have passed.
      return new AcRemoteFragmentBinding((ConstraintLayout) rootView, bt4h, btn2h, btn8h, btnBack,
          btnChanelDown, btnChanelUp, btnFan, btnMenu, btnMode, btnPowerFull, btnSwing, header,
          imvAc, lbAc, lbC, lbChanel, lbFan, lbSwing, lbTemplate, lbTimeOff, lbTitle, viewBack,
          viewHeader, viewHeaderBottom, viewTimeOff);
    }
    // The numeric id is turned into its resource name, such as a "package:id/entry" string, to
    // make the error readable; an id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
