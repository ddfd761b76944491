/*
 * Binds the item_file_sheet layout: a ConstraintLayout root holding two CardViews, an ImageView
 * and three TextViews. Each is exposed as a non-null field. inflate builds the tree and passes it
 * to bind. bind resolves the six children in field order and throws at the first one missing, so
 * callers get either a complete object or an exception.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

@SuppressWarnings("unused")
public final class ItemFileSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  /**
   * The field is named imgaeView and is filled from R.id.imgaeView. Renaming only the field would
   * not change which id bind looks up at the matching lookup below.
   */
  @NonNull
  public final ImageView imgaeView;

  @NonNull
  public final TextView txtMimeType;

  @NonNull
  public final TextView txtQuality;

  @NonNull
  public final TextView txtTitle;

  private ItemFileSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull ImageView imgaeView, @NonNull TextView txtMimeType,
      @NonNull TextView txtQuality, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imgaeView = imgaeView;
    this.txtMimeType = txtMimeType;
    this.txtQuality = txtQuality;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item layout params from parent and
    // still returns the item root for bind. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if txtQuality is missing, cardView2, cardView3, imgaeView and txtMimeType are found
    // first. id is left at R.id.txtQuality, the break skips the return, and txtTitle is never
    // looked up.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.imgaeView;
      ImageView imgaeView = ViewBindings.findChildViewById(rootView, id);
      if (imgaeView == null) {
        break missingId;
      }

      id = R.id.txtMimeType;
      TextView txtMimeType = ViewBindings.findChildViewById(rootView, id);
      if (txtMimeType == null) {
        break missingId;
      }

      id = R.id.txtQuality;
      TextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The six children are passed
      // in constructor order, which matches the field order.
      return new ItemFileSheetBinding((ConstraintLayout) rootView, cardView2, cardView3, imgaeView,
          txtMimeType, txtQuality, txtTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
