/*
 * Binds the check_config_device_activity layout, a ConstraintLayout root with twenty-five required
 * child views. These include buttons, labels, containers, a progress bar and two ComplexView
 * backgrounds from the com.blure.complexview library. inflate builds the tree, bind looks up every
 * child by id in a fixed sequence, and the private constructor stores the results in final public
 * fields. Those fields keep referring to the tree they were bound from, so a newly inflated layout
 * needs a new binding.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blure.complexview.ComplexView;
import com.teldebex.remotecontrol.R;

public final class CheckConfigDeviceActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). This is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComplexView bgPower;

  @NonNull
  public final ComplexView bgVol;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final LinearLayout btnControl;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final CardView btnOff;

  @NonNull
  public final CardView btnOn;

  @NonNull
  public final ImageButton btnPower;

  @NonNull
  public final ImageButton btnVol;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final ImageButton imvDevice;

  @NonNull
  public final TextView lbOff;

  @NonNull
  public final TextView lbOn;

  @NonNull
  public final TextView lbPower;

  /**
   * Filled from the id loading_indicator, which differs in spelling from this field name. Search
   * for that id when looking for the view in the layout file.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewCheckConfig;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final LinearLayout viewQuestion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call in bind exactly: many parameters share a type, so a
   * swap would still compile but bind the wrong views.
   */
  private CheckConfigDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComplexView bgPower, @NonNull ComplexView bgVol, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBackSearch, @NonNull LinearLayout btnControl,
      @NonNull ImageButton btnNext, @NonNull CardView btnOff, @NonNull CardView btnOn,
      @NonNull ImageButton btnPower, @NonNull ImageButton btnVol, @NonNull ImageButton imgSearch,
      @NonNull ImageButton imvDevice, @NonNull TextView lbOff, @NonNull TextView lbOn,
      @NonNull TextView lbPower, @NonNull ProgressBar loadingIndicator, @NonNull TextView subTitle,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView title,
      @NonNull TextView titleBottom, @NonNull LinearLayout viewBottom,
      @NonNull LinearLayout viewCheckConfig, @NonNull ConstraintLayout viewHeader,
      @NonNull LinearLayout viewQuestion) {
    this.rootView = rootView;
    this.bgPower = bgPower;
    this.bgVol = bgVol;
    this.btnBack = btnBack;
    this.btnBackSearch = btnBackSearch;
    this.btnControl = btnControl;
    this.btnNext = btnNext;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnPower = btnPower;
    this.btnVol = btnVol;
    this.imgSearch = imgSearch;
    this.imvDevice = imvDevice;
    this.lbOff = lbOff;
    this.lbOn = lbOn;
    this.lbPower = lbPower;
    this.loadingIndicator = loadingIndicator;
    this.subTitle = subTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
    this.titleBottom = titleBottom;
    this.viewBottom = viewBottom;
    this.viewCheckConfig = viewCheckConfig;
    this.viewHeader = viewHeader;
    this.viewQuestion = viewQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckConfigDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes that need a container are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckConfigDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root that bind expects. The
    // parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.check_config_device_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckConfigDeviceActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Lookups run in alphabetical order of field name, so with several views missing only the
    // earliest is named. For example, if both btnOn and viewQuestion are absent, the error reports
    // btnOn's id.
    missingId: {
      id = R.id.bgPower;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under this id throws ClassCastException instead of the missing-id error.
      ComplexView bgPower = ViewBindings.findChildViewById(rootView, id);
      if (bgPower == null) {
        break missingId;
      }

      id = R.id.bgVol;
      ComplexView bgVol = ViewBindings.findChildViewById(rootView, id);
      if (bgVol == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.btnControl;
      LinearLayout btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOff;
      CardView btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btnOn;
      CardView btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btnPower;
      ImageButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btnVol;
      ImageButton btnVol = ViewBindings.findChildViewById(rootView, id);
      if (btnVol == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imvDevice;
      ImageButton imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
        break missingId;
      }

      id = R.id.lbOff;
      TextView lbOff = ViewBindings.findChildViewById(rootView, id);
      if (lbOff == null) {
        break missingId;
      }

      id = R.id.lbOn;
      TextView lbOn = ViewBindings.findChildViewById(rootView, id);
      if (lbOn == null) {
        break missingId;
      }

      id = R.id.lbPower;
      TextView lbPower = ViewBindings.findChildViewById(rootView, id);
      if (lbPower == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCheckConfig;
      LinearLayout viewCheckConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckConfig == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewQuestion;
      LinearLayout viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      // The root is cast only after all twenty-five children are found. A wrong root type
      // therefore never hides a missing-id error; it surfaces as ClassCastException here.
      return new CheckConfigDeviceActivityBinding((ConstraintLayout) rootView, bgPower, bgVol,
          btnBack, btnBackSearch, btnControl, btnNext, btnOff, btnOn, btnPower, btnVol, imgSearch,
          imvDevice, lbOff, lbOn, lbPower, loadingIndicator, subTitle, text1, text2, title,
          titleBottom, viewBottom, viewCheckConfig, viewHeader, viewQuestion);
    }
    // id still holds the id of the lookup that failed, because each step assigns it just before
    // searching. getResourceName turns that number into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that catch it get the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
