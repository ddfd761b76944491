/*
 * Binds preview_photo_activity, the largest of these layouts, to fourteen typed child references
 * plus its ConstraintLayout root. inflate builds the tree and can attach it. bind then looks up
 * each child by ID in a fixed order, from adsView to viewPlay, and only when all are present calls
 * the private constructor, which copies each into a final public field. The first missing ID stops
 * binding with a NullPointerException that names that resource, and the later lookups are skipped.
 * The binding itself sets no listeners or adapters.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.teldebex.remotecontrol.R;

public final class PreviewPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChromeCast;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnSlideShow;

  /**
   * View from a circular progress bar library, bound like any other child by the ID
   * circularProgressBar.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView lbTitle;

  /**
   * RecyclerView bound without an adapter or layout manager, which must be set before it shows
   * items.
   */
  @NonNull
  public final RecyclerView listThumb;

  /**
   * One of three ConstraintLayout references in this binding: mediaplayerView and viewHeader are
   * children, and rootView is the root.
   */
  @NonNull
  public final ConstraintLayout mediaplayerView;

  @NonNull
  public final TextView txtDeviceConnect;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * ViewPager2 needs an adapter set by the caller before it shows pages; the binding only supplies
   * the reference.
   */
  @NonNull
  public final ViewPager2 viewPagerFull;

  @NonNull
  public final CardView viewPlay;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null first.
   */
  private PreviewPhotoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChromeCast, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull ImageButton btnSlideShow,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView lbTitle,
      @NonNull RecyclerView listThumb, @NonNull ConstraintLayout mediaplayerView,
      @NonNull TextView txtDeviceConnect, @NonNull ConstraintLayout viewHeader,
      @NonNull ViewPager2 viewPagerFull, @NonNull CardView viewPlay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnChromeCast = btnChromeCast;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSlideShow = btnSlideShow;
    this.circularProgressBar = circularProgressBar;
    this.lbTitle = lbTitle;
    this.listThumb = listThumb;
    this.mediaplayerView = mediaplayerView;
    this.txtDeviceConnect = txtDeviceConnect;
    this.viewHeader = viewHeader;
    this.viewPagerFull = viewPagerFull;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns this layout's root. Attachment is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPhotoActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if the first seven views exist but lbTitle does not, id is R.id.lbTitle and the
    // remaining six lookups never run.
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

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSlideShow;
      ImageButton btnSlideShow = ViewBindings.findChildViewById(rootView, id);
      if (btnSlideShow == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.listThumb;
      RecyclerView listThumb = ViewBindings.findChildViewById(rootView, id);
      if (listThumb == null) {
        break missingId;
      }

      id = R.id.mediaplayerView;
      ConstraintLayout mediaplayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaplayerView == null) {
        break missingId;
      }

      id = R.id.txtDeviceConnect;
      TextView txtDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceConnect == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewPagerFull;
      ViewPager2 viewPagerFull = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFull == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      CardView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The argument order must match the
      // constructor's parameter order, and the cast requires a ConstraintLayout root.
      return new PreviewPhotoActivityBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnChromeCast, btnNext, btnPrevious, btnSlideShow, circularProgressBar, lbTitle,
          listThumb, mediaplayerView, txtDeviceConnect, viewHeader, viewPagerFull, viewPlay);
    }
    // Resolves the numeric ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
