/*
 * Holds typed references to the root ConstraintLayout of R.layout.settings_fragment and its three
 * required children: a CardView, an ImageView and a RecyclerView. Both inflate overloads feed
 * bind, which alone builds an instance and does so only when all three children are found under
 * the root.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerView;

  @NonNull
  public final ImageView imgEffect;

  @NonNull
  public final RecyclerView listSetting;

  /**
   * Private so only bind, after its null checks, can create one.
   */
  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bannerView,
      @NonNull ImageView imgEffect, @NonNull RecyclerView listSetting) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imgEffect = imgEffect;
    this.listSetting = listSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; a true attachToParent then
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException even when all
   * children exist.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out with id still holding that child's ID; lookups go bannerView,
    // imgEffect, listSetting, so if several are absent the earliest one is reported.
    missingId: {
      id = R.id.bannerView;
      CardView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.imgEffect;
      ImageView imgEffect = ViewBindings.findChildViewById(rootView, id);
      if (imgEffect == null) {
        break missingId;
      }

      id = R.id.listSetting;
      RecyclerView listSetting = ViewBindings.findChildViewById(rootView, id);
      if (listSetting == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((ConstraintLayout) rootView, bannerView, imgEffect,
          listSetting);
    }
    // The name comes back as package:type/name, for example ending in :id/listSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
