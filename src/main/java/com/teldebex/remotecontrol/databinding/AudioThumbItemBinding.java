/*
 * Wraps the audio_thumb_item layout and exposes a card, an image, a ConstraintLayout named
 * seperator, and three text views for artist, duration and name. Callers reach bind through either
 * inflate overload or call it on an existing view. bind resolves the six children by id in
 * declaration order and throws NullPointerException naming the first missing one. Otherwise it
 * builds a binding whose root is the ConstraintLayout passed in.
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

public final class AudioThumbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as ConstraintLayout, so the view with this id in the layout must be that type for the
   * assignment in bind to work.
   */
  @NonNull
  public final ConstraintLayout seperator;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtName;

  /**
   * Stores views that bind has already found; the constructor performs no checks of its own.
   */
  private AudioThumbItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout seperator,
      @NonNull TextView txtArtist, @NonNull TextView txtDuration, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.seperator = seperator;
    this.txtArtist = txtArtist;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than parent, so bind always
    // binds the item. Attaching is done afterwards only if requested.
    View root = inflater.inflate(R.layout.audio_thumb_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioThumbItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. When a lookup returns null, the break skips the remaining
    // ones and leaves that id for the error path.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seperator;
      ConstraintLayout seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AudioThumbItemBinding((ConstraintLayout) rootView, cardView, imageView, seperator,
          txtArtist, txtDuration, txtName);
    }
    // getResourceName gives the entry name for the id that failed. For example, a missing
    // txtDuration ends the message with id/txtDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
