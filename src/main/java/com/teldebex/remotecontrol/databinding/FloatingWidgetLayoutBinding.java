/*
 * Gives typed access to the floating_widget_layout view tree: a FrameLayout root and ten
 * descendants made of image views, relative and linear layouts, and text views. inflate turns the
 * layout resource into views and hands the root to bind. bind resolves the ten IDs one by one and
 * only then calls the private constructor, so a returned binding never has a null field. If any
 * view is absent, bind throws with the readable name of the first ID that failed. The fields are
 * final and set once, so the references stay fixed for the binding's life.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class FloatingWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeExpandedView;

  @NonNull
  public final ImageView closeFloatingView;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final ImageView collapsedIv;

  @NonNull
  public final LinearLayout expandedContainer;

  @NonNull
  public final TextView floatingWidgetDetailLabel;

  @NonNull
  public final ImageView floatingWidgetImageView;

  @NonNull
  public final TextView floatingWidgetTitleLabel;

  @NonNull
  public final ImageView openActivityButton;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Argument order matches the field order and the lookup order in bind; swapping two arguments of
   * the same type, such as two ImageViews, would still compile but bind the wrong views.
   */
  private FloatingWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeExpandedView, @NonNull ImageView closeFloatingView,
      @NonNull RelativeLayout collapseView, @NonNull ImageView collapsedIv,
      @NonNull LinearLayout expandedContainer, @NonNull TextView floatingWidgetDetailLabel,
      @NonNull ImageView floatingWidgetImageView, @NonNull TextView floatingWidgetTitleLabel,
      @NonNull ImageView openActivityButton, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.closeExpandedView = closeExpandedView;
    this.closeFloatingView = closeFloatingView;
    this.collapseView = collapseView;
    this.collapsedIv = collapsedIv;
    this.expandedContainer = expandedContainer;
    this.floatingWidgetDetailLabel = floatingWidgetDetailLabel;
    this.floatingWidgetImageView = floatingWidgetImageView;
    this.floatingWidgetTitleLabel = floatingWidgetTitleLabel;
    this.openActivityButton = openActivityButton;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the view passed to bind, returned as a FrameLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static FloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; passing a
    // parent only lets it build matching layout parameters.
    View root = inflater.inflate(R.layout.floating_widget_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all ten lookups: any null result breaks out with
    // id still holding the ID just tried, for example R.id.collapse_view if the two close views
    // were found but that one was not.
    missingId: {
      id = R.id.close_expanded_view;
      // findChildViewById looks among rootView's descendants; an ID on rootView itself is not
      // matched.
      ImageView closeExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (closeExpandedView == null) {
        break missingId;
      }

      id = R.id.close_floating_view;
      ImageView closeFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingView == null) {
        break missingId;
      }

      id = R.id.collapse_view;
      RelativeLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.collapsed_iv;
      ImageView collapsedIv = ViewBindings.findChildViewById(rootView, id);
      if (collapsedIv == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      LinearLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.floating_widget_detail_label;
      TextView floatingWidgetDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetDetailLabel == null) {
        break missingId;
      }

      id = R.id.floating_widget_image_view;
      ImageView floatingWidgetImageView = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetImageView == null) {
        break missingId;
      }

      id = R.id.floating_widget_title_label;
      TextView floatingWidgetTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetTitleLabel == null) {
        break missingId;
      }

      id = R.id.open_activity_button;
      ImageView openActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (openActivityButton == null) {
        break missingId;
      }

      id = R.id.root_container;
      // rootContainer is looked up as a descendant, separately from rootView, which is the
      // FrameLayout passed in.
      RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the root to be a FrameLayout; otherwise this throws
      // ClassCastException.
      return new FloatingWidgetLayoutBinding((FrameLayout) rootView, closeExpandedView,
          closeFloatingView, collapseView, collapsedIv, expandedContainer,
          floatingWidgetDetailLabel, floatingWidgetImageView, floatingWidgetTitleLabel,
          openActivityButton, rootContainer);
    }
    // The resource name lookup runs only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
