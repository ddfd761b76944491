/*
 * Maps the media player layout to typed fields: header, playback and volume buttons, a seek bar,
 * time and title texts, thumbnail and card containers. inflate builds the hierarchy from
 * R.layout.activity_mediaplayer and passes its root to bind. bind resolves twenty child ids in a
 * fixed order before constructing the instance. A missing id stops the work at once with a
 * NullPointerException carrying that view's resource name. Because construction happens only after
 * every lookup succeeds, each public field is non-null for the life of the instance. The fields
 * are final references into the view tree the caller owns.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ActivityMediaplayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout;
   * the unchecked cast in bind makes that type a requirement of the layout.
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
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnSkip;

  @NonNull
  public final ImageButton btnVolDown;

  @NonNull
  public final ImageButton btnVolUp;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView lbTitle;

  /**
   * A ConstraintLayout found by id among the root's descendants, so it is a separate object from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout mediaplayerView;

  /**
   * Exposes the SeekBar only as a view reference; its range and progress come from the layout or
   * from callers.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The field name follows the layout id txtArtits exactly; renaming one without the other breaks
   * the lookup in bind.
   */
  @NonNull
  public final TextView txtArtits;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtDeviceConnect;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * viewPlay and cardView are both CardView references resolved from different ids, so each points
   * at its own card.
   */
  @NonNull
  public final CardView viewPlay;

  /**
   * Private so that bind is the only way to build an instance, which ensures all twenty-one
   * arguments were checked for null first.
   */
  private ActivityMediaplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChromeCast, @NonNull ImageButton btnPlay,
      @NonNull ImageButton btnPrevious, @NonNull ImageButton btnSkip,
      @NonNull ImageButton btnVolDown, @NonNull ImageButton btnVolUp, @NonNull CardView cardView,
      @NonNull ImageView imgThumb, @NonNull TextView lbTitle,
      @NonNull ConstraintLayout mediaplayerView, @NonNull SeekBar seekBar,
      @NonNull TextView txtArtits, @NonNull TextView txtCurrentTime,
      @NonNull TextView txtDeviceConnect, @NonNull TextView txtDuration, @NonNull TextView txtTitle,
      @NonNull ConstraintLayout viewHeader, @NonNull CardView viewPlay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnChromeCast = btnChromeCast;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnSkip = btnSkip;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
    this.cardView = cardView;
    this.imgThumb = imgThumb;
    this.lbTitle = lbTitle;
    this.mediaplayerView = mediaplayerView;
    this.seekBar = seekBar;
    this.txtArtits = txtArtits;
    this.txtCurrentTime = txtCurrentTime;
    this.txtDeviceConnect = txtDeviceConnect;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
    this.viewHeader = viewHeader;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no container layout params; the caller must attach it,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent without adding it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.activity_mediaplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaplayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each search, so after a break it names the view that failed. The
    // search runs in order from adsView through viewPlay, so with several absent views only the
    // earliest in this sequence is reported.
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

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      ImageButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnVolDown;
      ImageButton btnVolDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolDown == null) {
        break missingId;
      }

      id = R.id.btnVolUp;
      ImageButton btnVolUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolUp == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      // Looked up among descendants like the others, so a nested ConstraintLayout with this id
      // satisfies the check regardless of depth.
      id = R.id.mediaplayerView;
      ConstraintLayout mediaplayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaplayerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtArtits;
      TextView txtArtits = ViewBindings.findChildViewById(rootView, id);
      if (txtArtits == null) {
        break missingId;
      }

      id = R.id.txtCurrentTime;
      TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txtDeviceConnect;
      TextView txtDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceConnect == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      CardView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // All twenty lookups succeeded here. Argument order must match the constructor's parameter
      // list, since several neighbours share a type, such as the TextView and ImageButton runs,
      // and a swap would still compile.
      return new ActivityMediaplayerBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnChromeCast, btnPlay, btnPrevious, btnSkip, btnVolDown, btnVolUp, cardView, imgThumb,
          lbTitle, mediaplayerView, seekBar, txtArtits, txtCurrentTime, txtDeviceConnect,
          txtDuration, txtTitle, viewHeader, viewPlay);
    }
    // Reached only by a break. For example, if seekBar is missing but everything before it exists,
    // id equals R.id.seekBar, and the message ends with package:id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
