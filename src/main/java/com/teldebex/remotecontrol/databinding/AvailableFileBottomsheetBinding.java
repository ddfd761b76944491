/*
 * Holds the views of the available_file_bottomsheet layout: a close ImageButton, a nested
 * ConstraintLayout, a RecyclerView and a TextView, all under a ConstraintLayout root. inflate
 * creates the views and calls bind on the root. bind finds each child by id in a fixed order and
 * fails with a NullPointerException naming the first absent id. When every view is present, bind
 * returns a binding built from them.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class AvailableFileBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Exposed like the other views, even though the name gives no role; bind requires it to exist in
   * the layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textView3;

  /**
   * Private; reached only from bind once all four views are confirmed non-null.
   */
  private AvailableFileBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ConstraintLayout constraintLayout6,
      @NonNull RecyclerView listView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout6 = constraintLayout6;
    this.listView = listView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableFileBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableFileBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the sheet's root view. The caller's parent is only used for
    // layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.available_file_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableFileBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookup is btnClose, constraintLayout6, listView, textView3. The first null result
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new AvailableFileBottomsheetBinding((ConstraintLayout) rootView, btnClose,
          constraintLayout6, listView, textView3);
    }
    // For example, without textView3 in the layout, id equals R.id.textView3, and the message ends
    // with id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
