/*
 * Typed handle on the activity_tv_remote layout. bind finds thirty-five required children by ID
 * and stores them as final fields beside the ConstraintLayout root: ten digit Buttons, twenty-one
 * ImageButton keys, a title TextView, the adsView RelativeLayout and two ConstraintLayout panels.
 * inflate builds the tree and defers to bind, which throws a NullPointerException naming a missing
 * ID.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ActivityTvRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout container; only the container itself is part of this binding, not its
   * contents.
   */
  @NonNull
  public final RelativeLayout adsView;

  /**
   * Digit keys are Buttons, a TextView subclass, while every other key below is an ImageButton;
   * the layout must keep those classes or bind's assignments throw ClassCastException.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  /**
   * From btnBack on, twenty-one ImageButton fields follow in alphabetical order, the same order
   * bind looks them up in.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBlue;

  @NonNull
  public final ImageButton btnChanelDown;

  @NonNull
  public final ImageButton btnChanelUp;

  @NonNull
  public final ImageButton btnChangeTypeKeyboard;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageButton btnGreen;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageButton btnOK;

  @NonNull
  public final ImageButton btnPower;

  @NonNull
  public final ImageButton btnRed;

  @NonNull
  public final ImageButton btnReturn;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnSource;

  @NonNull
  public final ImageButton btnUp;

  @NonNull
  public final ImageButton btnVolumnDown;

  @NonNull
  public final ImageButton btnVolumnUp;

  @NonNull
  public final ImageButton btnYellow;

  @NonNull
  public final TextView lbTitle;

  /**
   * viewKeyboard and viewMenu are typed as ConstraintLayouts, so bind rejects any other container
   * class at these IDs.
   */
  @NonNull
  public final ConstraintLayout viewKeyboard;

  @NonNull
  public final ConstraintLayout viewMenu;

  /**
   * Private and called only from bind; its thirty-six parameters line up one for one with the
   * final fields, root first.
   */
  private ActivityTvRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull Button btn0, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5,
      @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnBlue,
      @NonNull ImageButton btnChanelDown, @NonNull ImageButton btnChanelUp,
      @NonNull ImageButton btnChangeTypeKeyboard, @NonNull ImageButton btnDown,
      @NonNull ImageButton btnGreen, @NonNull ImageButton btnHome, @NonNull ImageButton btnLeft,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnMute, @NonNull ImageButton btnOK,
      @NonNull ImageButton btnPower, @NonNull ImageButton btnRed, @NonNull ImageButton btnReturn,
      @NonNull ImageButton btnRight, @NonNull ImageButton btnSource, @NonNull ImageButton btnUp,
      @NonNull ImageButton btnVolumnDown, @NonNull ImageButton btnVolumnUp,
      @NonNull ImageButton btnYellow, @NonNull TextView lbTitle,
      @NonNull ConstraintLayout viewKeyboard, @NonNull ConstraintLayout viewMenu) {
    // Each argument goes straight into its field with no further checks; validity comes from bind.
    this.rootView = rootView;
    this.adsView = adsView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBack = btnBack;
    this.btnBlue = btnBlue;
    this.btnChanelDown = btnChanelDown;
    this.btnChanelUp = btnChanelUp;
    this.btnChangeTypeKeyboard = btnChangeTypeKeyboard;
    this.btnDown = btnDown;
    this.btnGreen = btnGreen;
    this.btnHome = btnHome;
    this.btnLeft = btnLeft;
    this.btnMenu = btnMenu;
    this.btnMute = btnMute;
    this.btnOK = btnOK;
    this.btnPower = btnPower;
    this.btnRed = btnRed;
    this.btnReturn = btnReturn;
    this.btnRight = btnRight;
    this.btnSource = btnSource;
    this.btnUp = btnUp;
    this.btnVolumnDown = btnVolumnDown;
    this.btnVolumnUp = btnVolumnUp;
    this.btnYellow = btnYellow;
    this.lbTitle = lbTitle;
    this.viewKeyboard = viewKeyboard;
    this.viewMenu = viewMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityTvRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have nothing to apply to and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout root for bind; when the
    // caller asked to attach, parent.addView follows.
    View root = inflater.inflate(R.layout.activity_tv_remote, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvRemoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adsView;
      // findChildViewById looks through rootView's children and their subtrees, never rootView
      // itself, and returns null when nothing matches.
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btn0;
      // Digits are looked up before the ImageButtons because bind checks in field order; with btn5
      // and btnMute both absent, the error names btn5.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBlue;
      ImageButton btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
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

      // A present view of the wrong class, such as a Button at btnChangeTypeKeyboard, is not
      // treated as missing: the assignment throws ClassCastException.
      id = R.id.btnChangeTypeKeyboard;
      ImageButton btnChangeTypeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTypeKeyboard == null) {
        break missingId;
      }

      id = R.id.btnDown;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnGreen;
      ImageButton btnGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ImageButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnPower;
      ImageButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btnRed;
      ImageButton btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      ImageButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSource;
      ImageButton btnSource = ViewBindings.findChildViewById(rootView, id);
      if (btnSource == null) {
        break missingId;
      }

      id = R.id.btnUp;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      // The btnVolumn spelling is part of the resource ID; renaming it in the layout without
      // updating R.id here stops this line from compiling.
      id = R.id.btnVolumnDown;
      ImageButton btnVolumnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumnDown == null) {
        break missingId;
      }

      id = R.id.btnVolumnUp;
      ImageButton btnVolumnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumnUp == null) {
        break missingId;
      }

      id = R.id.btnYellow;
      ImageButton btnYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnYellow == null) {
        break missingId;
      }

      // lbTitle is the only TextView lookup; a Button would also pass here, since Button extends
      // TextView.
      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.viewKeyboard;
      ConstraintLayout viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-five children were found.
      id = R.id.viewMenu;
      ConstraintLayout viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      // Arguments follow constructor order exactly; swapping two same-typed ones, say btnUp and
      // btnDown, would compile yet wire the wrong keys.
      return new ActivityTvRemoteBinding((ConstraintLayout) rootView, adsView, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBack, btnBlue, btnChanelDown, btnChanelUp,
          btnChangeTypeKeyboard, btnDown, btnGreen, btnHome, btnLeft, btnMenu, btnMute, btnOK,
          btnPower, btnRed, btnReturn, btnRight, btnSource, btnUp, btnVolumnDown, btnVolumnUp,
          btnYellow, lbTitle, viewKeyboard, viewMenu);
    }
    // id holds whichever lookup broke out, so a layout without btnOK throws with a message ending
    // in :id/btnOK.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind stops at the first gap, restoring one missing view may just expose the next one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
