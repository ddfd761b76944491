/*
 * Gives typed access to the views of the image-cast screen layout, so callers can use its header,
 * cast button, tabs and pager without repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_load_image_cast and hand its root to bind. bind resolves every required child
 * id and either returns a filled instance or throws. An instance keeps only these final
 * references, and they point at views owned by the inflated hierarchy.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teldebex.remotecontrol.R;

public final class ActivityLoadImageCastBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout with any other top-level type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChromeCast;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtDeviceConnect;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLoadImageCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChromeCast, @NonNull TextView lbTitle, @NonNull TabLayout tabLayout,
      @NonNull TextView txtDeviceConnect, @NonNull ConstraintLayout viewHeader,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnChromeCast = btnChromeCast;
    this.lbTitle = lbTitle;
    this.tabLayout = tabLayout;
    this.txtDeviceConnect = txtDeviceConnect;
    this.viewHeader = viewHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadImageCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadImageCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is then done separately and only when requested.
    View root = inflater.inflate(R.layout.activity_load_image_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadImageCastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out at the first null leaves id naming
    // that view. When several views are absent, the lookup order decides which one is reported.
    missingId: {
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

      id = R.id.btnChromeCast;
      ImageButton btnChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (btnChromeCast == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtDeviceConnect;
      TextView txtDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceConnect == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, which is what lets every public field
      // keep its non-null promise.
      return new ActivityLoadImageCastBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnChromeCast, lbTitle, tabLayout, txtDeviceConnect, viewHeader, viewPager);
    }
    // Reached only through a break. For example, if tabLayout alone is missing, id equals
    // R.id.tabLayout and the message ends with its full name in the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
