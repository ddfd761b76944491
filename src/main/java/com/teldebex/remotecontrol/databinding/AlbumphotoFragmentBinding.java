/*
 * Binds the albumphoto_fragment layout, exposing a RecyclerView and an empty-state group: a
 * LinearLayout with an ImageButton and a status TextView. inflate creates the hierarchy and passes
 * its root to bind, which resolves the four child views by id. The first missing view stops the
 * process with a NullPointerException carrying its resource name. Otherwise a binding holding the
 * ConstraintLayout root and the four views is returned.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class AlbumphotoFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imvNotFound;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private AlbumphotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imvNotFound, @NonNull TextView lbStatus, @NonNull RecyclerView listView,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.imvNotFound = imvNotFound;
    this.lbStatus = lbStatus;
    this.listView = listView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumphotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumphotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given.
    // Attaching is done by hand below only if requested.
    View root = inflater.inflate(R.layout.albumphoto_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumphotoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is imvNotFound, lbStatus, listView, viewEmpty, and the error reports only the
    // first of these that is missing.
    missingId: {
      id = R.id.imvNotFound;
      ImageButton imvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imvNotFound == null) {
        break missingId;
      }

      id = R.id.lbStatus;
      TextView lbStatus = ViewBindings.findChildViewById(rootView, id);
      if (lbStatus == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. A root that is not a ConstraintLayout
      // still throws ClassCastException at this cast.
      return new AlbumphotoFragmentBinding((ConstraintLayout) rootView, imvNotFound, lbStatus,
          listView, viewEmpty);
    }
    // For example, if viewEmpty alone is missing, id still equals R.id.viewEmpty here, and the
    // message ends with id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
