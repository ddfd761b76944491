/*
 * Binds the activity_choose_connect layout by finding the root ConstraintLayout and eleven
 * descendants, among them two CardViews, a RelativeLayout and three TextViews, and keeping them in
 * final fields. The inflate overloads produce the tree and hand it to bind. Bind is the only
 * caller of the private constructor and checks each id in order before building anything. The
 * first absent id aborts the whole binding with a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ActivityChooseConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionIR;

  @NonNull
  public final ConstraintLayout actionWifi;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView btnIR;

  @NonNull
  public final CardView btnWifi;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Takes views that bind has already checked for null, so it stores them without checks of its
   * own.
   */
  private ActivityChooseConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionIR, @NonNull ConstraintLayout actionWifi,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack, @NonNull CardView btnIR,
      @NonNull CardView btnWifi, @NonNull ImageView imageView, @NonNull TextView lbTitle,
      @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.actionIR = actionIR;
    this.actionWifi = actionWifi;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnIR = btnIR;
    this.btnWifi = btnWifi;
    this.imageView = imageView;
    this.lbTitle = lbTitle;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent. Without a parent, the root's layout_ size
    // attributes have no container to resolve against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The attachToParent flag is honoured by the explicit addView below,
    // after LayoutParams have been taken from parent.
    View root = inflater.inflate(R.layout.activity_choose_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseConnectBinding bind(@NonNull View rootView) {
    // Updated before each lookup, and when a check breaks out, this value is what the error
    // message is built from.
    int id;
    // Breaking out of this block skips the constructor call and lands on the exception code that
    // follows it.
    missingId: {
      id = R.id.actionIR;
      ConstraintLayout actionIR = ViewBindings.findChildViewById(rootView, id);
      if (actionIR == null) {
        break missingId;
      }

      id = R.id.actionWifi;
      ConstraintLayout actionWifi = ViewBindings.findChildViewById(rootView, id);
      if (actionWifi == null) {
        break missingId;
      }

      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnIR;
      // The declared type must match the layout, so a view under this id that is not a CardView
      // makes the assignment throw ClassCastException.
      CardView btnIR = ViewBindings.findChildViewById(rootView, id);
      if (btnIR == null) {
        break missingId;
      }

      id = R.id.btnWifi;
      CardView btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root cast means this layout's top-level element must be a ConstraintLayout for binding
      // to succeed.
      return new ActivityChooseConnectBinding((ConstraintLayout) rootView, actionIR, actionWifi,
          adsView, btnBack, btnIR, btnWifi, imageView, lbTitle, textView4, textView5, viewHeader);
    }
    // getResourceName yields a name like package:id/textView5 for the failed id, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
