/*
 * Holds typed references to the views of the chromecast_fragment layout, so callers can reach them
 * without doing their own id lookups. Either inflate method builds the tree and passes its root to
 * bind, or a caller passes an already inflated tree to bind directly. bind looks up each of the 29
 * required child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup fails, bind throws instead of returning a partly filled object, so
 * every public field of a returned binding is set. The fields are final, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ChromecastFragmentBinding implements ViewBinding {

  /**
   * Kept private and read through getRoot. bind casts the passed view to ConstraintLayout, so the
   * layout's top element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final CardView btnAudio;

  @NonNull
  public final ConstraintLayout btnCastAudio;

  @NonNull
  public final ConstraintLayout btnCastPhoto;

  @NonNull
  public final ConstraintLayout btnCastTiktok;

  @NonNull
  public final ConstraintLayout btnCastVideo;

  /**
   * Unlike the other btnCast fields, which are ConstraintLayout containers, this one is typed as a
   * Button, so it exposes the TextView methods that Button inherits, such as setText, directly.
   */
  @NonNull
  public final Button btnCastWeb;

  @NonNull
  public final ConstraintLayout btnCastYoutube;

  @NonNull
  public final ImageButton btnChromeCast;

  @NonNull
  public final ImageButton btnIap;

  @NonNull
  public final CardView btnPhoto;

  @NonNull
  public final ConstraintLayout btnScreenMirror;

  @NonNull
  public final CardView btnVideo;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final CardView cardViewScreeMirror;

  @NonNull
  public final CardView cardViewTiktok;

  @NonNull
  public final ImageView iconProTiktok;

  @NonNull
  public final ImageView iconProVideo;

  @NonNull
  public final ImageView iconProYoutube;

  /**
   * Typed as a CardView rather than an ImageView like the iconPro fields, and bound from the id
   * icon_tiktok, whose name differs from the field's.
   */
  @NonNull
  public final CardView iconTiktok;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final LinearLayout viewNetwork;

  /**
   * The argument order must match the call at the end of bind exactly. Besides the root there are
   * ten CardView and seven ConstraintLayout parameters, so swapping two of the same type still
   * compiles but wires the wrong view to a field.
   */
  private ChromecastFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull CardView btnAudio,
      @NonNull ConstraintLayout btnCastAudio, @NonNull ConstraintLayout btnCastPhoto,
      @NonNull ConstraintLayout btnCastTiktok, @NonNull ConstraintLayout btnCastVideo,
      @NonNull Button btnCastWeb, @NonNull ConstraintLayout btnCastYoutube,
      @NonNull ImageButton btnChromeCast, @NonNull ImageButton btnIap, @NonNull CardView btnPhoto,
      @NonNull ConstraintLayout btnScreenMirror, @NonNull CardView btnVideo,
      @NonNull CardView cardView4, @NonNull CardView cardView6, @NonNull CardView cardView7,
      @NonNull CardView cardView9, @NonNull CardView cardViewScreeMirror,
      @NonNull CardView cardViewTiktok, @NonNull ImageView iconProTiktok,
      @NonNull ImageView iconProVideo, @NonNull ImageView iconProYoutube,
      @NonNull CardView iconTiktok, @NonNull TextView lbTitle, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull ConstraintLayout viewHeader, @NonNull LinearLayout viewNetwork) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnAudio = btnAudio;
    this.btnCastAudio = btnCastAudio;
    this.btnCastPhoto = btnCastPhoto;
    this.btnCastTiktok = btnCastTiktok;
    this.btnCastVideo = btnCastVideo;
    this.btnCastWeb = btnCastWeb;
    this.btnCastYoutube = btnCastYoutube;
    this.btnChromeCast = btnChromeCast;
    this.btnIap = btnIap;
    this.btnPhoto = btnPhoto;
    this.btnScreenMirror = btnScreenMirror;
    this.btnVideo = btnVideo;
    this.cardView4 = cardView4;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView9 = cardView9;
    this.cardViewScreeMirror = cardViewScreeMirror;
    this.cardViewTiktok = cardViewTiktok;
    this.iconProTiktok = iconProTiktok;
    this.iconProVideo = iconProVideo;
    this.iconProYoutube = iconProYoutube;
    this.iconTiktok = iconTiktok;
    this.lbTitle = lbTitle;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.viewHeader = viewHeader;
    this.viewNetwork = viewNetwork;
  }

  /**
   * Returns the very view that bind received. This is the one to attach or display, since every
   * field points into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout params declared on
   * the root element are not applied and the root stays detached, so the caller must attach it.
   */
  @NonNull
  public static ChromecastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromecastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The add happens just below so that bind always gets the
    // layout's own root, not parent, which the attaching form of inflate would return.
    View root = inflater.inflate(R.layout.chromecast_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top is a ConstraintLayout containing all 29 ids, whatever produced it.
   * For example, if btnCastWeb is absent, the seven lookups up to and including it run, id is left
   * at R.id.btnCastWeb, and the remaining views are never searched.
   */
  @NonNull
  public static ChromecastFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; the success
    // path leaves through the return at the block's end.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      CardView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnCastAudio;
      ConstraintLayout btnCastAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnCastAudio == null) {
        break missingId;
      }

      id = R.id.btnCastPhoto;
      ConstraintLayout btnCastPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnCastPhoto == null) {
        break missingId;
      }

      id = R.id.btnCastTiktok;
      ConstraintLayout btnCastTiktok = ViewBindings.findChildViewById(rootView, id);
      if (btnCastTiktok == null) {
        break missingId;
      }

      id = R.id.btnCastVideo;
      ConstraintLayout btnCastVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCastVideo == null) {
        break missingId;
      }

      id = R.id.btnCastWeb;
      Button btnCastWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnCastWeb == null) {
        break missingId;
      }

      id = R.id.btnCastYoutube;
      ConstraintLayout btnCastYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnCastYoutube == null) {
        break missingId;
      }

      id = R.id.btnChromeCast;
      ImageButton btnChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (btnChromeCast == null) {
        break missingId;
      }

      id = R.id.btnIap;
      ImageButton btnIap = ViewBindings.findChildViewById(rootView, id);
      if (btnIap == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      CardView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnScreenMirror;
      ConstraintLayout btnScreenMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenMirror == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      CardView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.cardView9;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.cardViewScreeMirror;
      CardView cardViewScreeMirror = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScreeMirror == null) {
        break missingId;
      }

      id = R.id.cardViewTiktok;
      CardView cardViewTiktok = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTiktok == null) {
        break missingId;
      }

      id = R.id.iconProTiktok;
      ImageView iconProTiktok = ViewBindings.findChildViewById(rootView, id);
      if (iconProTiktok == null) {
        break missingId;
      }

      id = R.id.iconProVideo;
      ImageView iconProVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconProVideo == null) {
        break missingId;
      }

      id = R.id.iconProYoutube;
      ImageView iconProYoutube = ViewBindings.findChildViewById(rootView, id);
      if (iconProYoutube == null) {
        break missingId;
      }

      // The id name icon_tiktok differs from the field name iconTiktok, so renaming the id in the
      // layout means changing this line too, not only the field.
      id = R.id.icon_tiktok;
      CardView iconTiktok = ViewBindings.findChildViewById(rootView, id);
      if (iconTiktok == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewNetwork;
      LinearLayout viewNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewNetwork == null) {
        break missingId;
      }

      // The cast runs only after all 29 lookups succeeded, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ChromecastFragmentBinding((ConstraintLayout) rootView, adsView, btnAudio,
          btnCastAudio, btnCastPhoto, btnCastTiktok, btnCastVideo, btnCastWeb, btnCastYoutube,
          btnChromeCast, btnIap, btnPhoto, btnScreenMirror, btnVideo, cardView4, cardView6,
          cardView7, cardView9, cardViewScreeMirror, cardViewTiktok, iconProTiktok, iconProVideo,
          iconProYoutube, iconTiktok, lbTitle, textView6, textView7, textView8, viewHeader,
          viewNetwork);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // first absent view, such as one ending in id/btnCastWeb in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with an unset field.
    // Only the first absent id is reported, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
