/*
 * Binds the choose_brand_item layout: a LinearLayout root holding two plain View children, lbLine
 * and lbLine2, and a TextView, lbTitle. bind looks the three up by id in that order and passes
 * them with the root to the constructor, so a binding exists only when all three are present.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ChooseBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View lbLine;

  @NonNull
  public final View lbLine2;

  @NonNull
  public final TextView lbTitle;

  private ChooseBrandItemBinding(@NonNull LinearLayout rootView, @NonNull View lbLine,
      @NonNull View lbLine2, @NonNull TextView lbTitle) {
    this.rootView = rootView;
    this.lbLine = lbLine;
    this.lbLine2 = lbLine2;
    this.lbTitle = lbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is a separate step because this
    // call always passes false.
    View root = inflater.inflate(R.layout.choose_brand_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBrandItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.lbLine;
      View lbLine = ViewBindings.findChildViewById(rootView, id);
      if (lbLine == null) {
        break missingId;
      }

      id = R.id.lbLine2;
      View lbLine2 = ViewBindings.findChildViewById(rootView, id);
      if (lbLine2 == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout then throws
      // ClassCastException.
      return new ChooseBrandItemBinding((LinearLayout) rootView, lbLine, lbLine2, lbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
