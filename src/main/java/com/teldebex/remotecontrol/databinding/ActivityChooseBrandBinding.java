/*
 * Inflates or accepts the activity_choose_brand view tree and captures its root ConstraintLayout
 * plus eleven child views in final public fields. Both inflate overloads pass their result to
 * bind, which alone calls the private constructor. Bind walks the ids in a fixed order and gives
 * up at the first one it cannot find, reporting it by resource name in a NullPointerException, so
 * an instance never holds a null view.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class ActivityChooseBrandBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout by the cast in bind, so getRoot can return that type without a
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final RecyclerView listBrand;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText searchBar;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ConstraintLayout viewSearch;

  private ActivityChooseBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBackSearch, @NonNull ImageButton btnSearch,
      @NonNull ImageButton imgSearch, @NonNull TextView lbTitle, @NonNull RecyclerView listBrand,
      @NonNull ProgressBar progressBar, @NonNull AppCompatEditText searchBar,
      @NonNull ConstraintLayout viewHeader, @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnBackSearch = btnBackSearch;
    this.btnSearch = btnSearch;
    this.imgSearch = imgSearch;
    this.lbTitle = lbTitle;
    this.listBrand = listBrand;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.viewHeader = viewHeader;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. attachToRoot stays false
    // because attaching is done just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_choose_brand, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent set to true with a null parent throws here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBrandBinding bind(@NonNull View rootView) {
    // Tracks the id under search so the error path, reached by break, can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.adsView;
      // findChildViewById searches beneath rootView and returns null on no match, which is what
      // each following check relies on.
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.listBrand;
      RecyclerView listBrand = ViewBindings.findChildViewById(rootView, id);
      if (listBrand == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The generic return is cast to AppCompatEditText at this assignment, so a view of an
      // unrelated class under this id throws ClassCastException rather than taking the missing-id
      // path.
      AppCompatEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, and the root must itself be a
      // ConstraintLayout or this cast throws.
      return new ActivityChooseBrandBinding((ConstraintLayout) rootView, adsView, btnBack,
          btnBackSearch, btnSearch, imgSearch, lbTitle, listBrand, progressBar, searchBar,
          viewHeader, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking listBrand passes the first six checks, breaks at the seventh,
    // and fails with a message naming the listBrand id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
