/*
 * Holds typed references to the views of the iap_activity layout, so callers can reach its
 * buttons, cards, images and labels without looking each one up. Both inflate overloads build the
 * view tree from R.layout.iap_activity and pass its root to bind; bind on its own wraps a tree
 * that already exists. bind looks up each of the 21 child views by id in a fixed order, stops at
 * the first one that is absent and throws an exception naming that id. So a finished instance
 * always has every field set, and it holds only final references with no other state.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

/**
 * The public fields may go unread by callers; the annotation silences unused-member warnings for
 * the whole class.
 */
@SuppressWarnings("unused")
public final class IapActivityBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant that bind found under the R.id of the same name. None
   * can be null, because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnMonth;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatButton btnPrivacy;

  @NonNull
  public final AppCompatButton btnTerms;

  @NonNull
  public final AppCompatButton btnWeek;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imvSelectMonth;

  @NonNull
  public final ImageView imvSelectOne;

  @NonNull
  public final ImageView imvSelectWeek;

  @NonNull
  public final TextView lbSubMonth;

  @NonNull
  public final TextView lbSubOne;

  @NonNull
  public final TextView lbSubWeek;

  @NonNull
  public final TextView lbTitleMonth;

  @NonNull
  public final TextView lbTitleOne;

  @NonNull
  public final TextView lbTitleWeek;

  @NonNull
  public final CardView viewMonth;

  @NonNull
  public final CardView viewOneTime;

  @NonNull
  public final ConstraintLayout viewTexts;

  @NonNull
  public final CardView viewWeek;

  /**
   * The constructor is private, so instances come only from bind, and every instance has passed
   * the missing-view check.
   */
  private IapActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnMonth,
      @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnPrivacy,
      @NonNull AppCompatButton btnTerms, @NonNull AppCompatButton btnWeek,
      @NonNull ConstraintLayout container, @NonNull ImageView imvSelectMonth,
      @NonNull ImageView imvSelectOne, @NonNull ImageView imvSelectWeek,
      @NonNull TextView lbSubMonth, @NonNull TextView lbSubOne, @NonNull TextView lbSubWeek,
      @NonNull TextView lbTitleMonth, @NonNull TextView lbTitleOne, @NonNull TextView lbTitleWeek,
      @NonNull CardView viewMonth, @NonNull CardView viewOneTime,
      @NonNull ConstraintLayout viewTexts, @NonNull CardView viewWeek) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnMonth = btnMonth;
    this.btnOne = btnOne;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.btnWeek = btnWeek;
    this.container = container;
    this.imvSelectMonth = imvSelectMonth;
    this.imvSelectOne = imvSelectOne;
    this.imvSelectWeek = imvSelectWeek;
    this.lbSubMonth = lbSubMonth;
    this.lbSubOne = lbSubOne;
    this.lbSubWeek = lbSubWeek;
    this.lbTitleMonth = lbTitleMonth;
    this.lbTitleOne = lbTitleOne;
    this.lbTitleWeek = lbTitleWeek;
    this.viewMonth = viewMonth;
    this.viewOneTime = viewOneTime;
    this.viewTexts = viewTexts;
    this.viewWeek = viewWeek;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. The return type is narrower than
   * the View that ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The layout attributes on the root therefore produce no layout params, and
   * the view is not attached; whoever adds it to a container later supplies them.
   */
  @NonNull
  public static IapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static IapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent produce the layout params
    // while still returning the layout's own root. If the inflater attached the view itself, it
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.iap_activity, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so it is added as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an iap_activity tree, whose type is ConstraintLayout. Otherwise
   * the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static IapActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id most recently tried. A break therefore leaves it naming the first
    // missing view, and the return inside this block runs only when all 21 lookups succeed.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. A null result triggers the break.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnMonth;
      AppCompatButton btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnOne;
      AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      AppCompatButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      AppCompatButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnWeek;
      AppCompatButton btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imvSelectMonth;
      ImageView imvSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectMonth == null) {
        break missingId;
      }

      id = R.id.imvSelectOne;
      ImageView imvSelectOne = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectOne == null) {
        break missingId;
      }

      id = R.id.imvSelectWeek;
      ImageView imvSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectWeek == null) {
        break missingId;
      }

      id = R.id.lbSubMonth;
      TextView lbSubMonth = ViewBindings.findChildViewById(rootView, id);
      if (lbSubMonth == null) {
        break missingId;
      }

      id = R.id.lbSubOne;
      TextView lbSubOne = ViewBindings.findChildViewById(rootView, id);
      if (lbSubOne == null) {
        break missingId;
      }

      id = R.id.lbSubWeek;
      TextView lbSubWeek = ViewBindings.findChildViewById(rootView, id);
      if (lbSubWeek == null) {
        break missingId;
      }

      id = R.id.lbTitleMonth;
      TextView lbTitleMonth = ViewBindings.findChildViewById(rootView, id);
      if (lbTitleMonth == null) {
        break missingId;
      }

      id = R.id.lbTitleOne;
      TextView lbTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (lbTitleOne == null) {
        break missingId;
      }

      id = R.id.lbTitleWeek;
      TextView lbTitleWeek = ViewBindings.findChildViewById(rootView, id);
      if (lbTitleWeek == null) {
        break missingId;
      }

      id = R.id.viewMonth;
      CardView viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.viewOneTime;
      CardView viewOneTime = ViewBindings.findChildViewById(rootView, id);
      if (viewOneTime == null) {
        break missingId;
      }

      id = R.id.viewTexts;
      ConstraintLayout viewTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewTexts == null) {
        break missingId;
      }

      id = R.id.viewWeek;
      CardView viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      // The order of the lookups above decides which missing view gets reported. Only the first
      // one found missing is named, even if several are absent.
      return new IapActivityBinding((ConstraintLayout) rootView, btnClose, btnContinue, btnMonth,
          btnOne, btnPrivacy, btnTerms, btnWeek, container, imvSelectMonth, imvSelectOne,
          imvSelectWeek, lbSubMonth, lbSubOne, lbSubWeek, lbTitleMonth, lbTitleOne, lbTitleWeek,
          viewMonth, viewOneTime, viewTexts, viewWeek);
    }
    // Example: if lbSubOne is missing, the 12 lookups before it succeed and id is left at
    // R.id.lbSubOne. Control jumps here, and getResourceName turns that id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here, while bind runs, so a mismatch between the layout and these
    // fields shows up at once rather than on the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
