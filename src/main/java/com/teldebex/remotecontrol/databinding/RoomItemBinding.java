/*
 * Gives typed access to R.layout.room_item, a CardView card with choose-photo and more buttons, a
 * room image and a room name label. Both inflate overloads end in bind. bind requires all four
 * children, checked in the order btnChoosePhoto, btnMore, imgRoom, txtRoom, and throws naming the
 * first one absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class RoomItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnChoosePhoto;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageView imgRoom;

  @NonNull
  public final TextView txtRoom;

  /**
   * Private; reached only from bind once all four children are non-null.
   */
  private RoomItemBinding(@NonNull CardView rootView, @NonNull ImageButton btnChoosePhoto,
      @NonNull ImageButton btnMore, @NonNull ImageView imgRoom, @NonNull TextView txtRoom) {
    this.rootView = rootView;
    this.btnChoosePhoto = btnChoosePhoto;
    this.btnMore = btnMore;
    this.imgRoom = imgRoom;
    this.txtRoom = txtRoom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a container manages attachment itself, attachToParent false leaves the root detached
    // but still gives it layout params built from the parent. attachToParent true adds it at once
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: with btnChoosePhoto and btnMore present but imgRoom absent, the break leaves id at
    // R.id.imgRoom. txtRoom is skipped and the message names imgRoom.
    missingId: {
      id = R.id.btnChoosePhoto;
      ImageButton btnChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePhoto == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgRoom;
      ImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.txtRoom;
      TextView txtRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtRoom == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after the children
      // were already found.
      return new RoomItemBinding((CardView) rootView, btnChoosePhoto, btnMore, imgRoom, txtRoom);
    }
    // id is the ID of the view that was not found, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
