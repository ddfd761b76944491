/*
 * Binds the fragment_dialog_watch_ads layout, exposing its ConstraintLayout root plus a close
 * image button, two buttons, an ImageFilterView and two text views as final fields. Both inflate
 * overloads end in bind, which checks the six children in declaration order and throws on the
 * first one it cannot find. The constructor is private and only bind calls it, so every returned
 * binding has all six references set to views within the given root.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class FragmentDialogWatchAdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnPurchase;

    @NonNull
    public final Button btnWatch;

    @NonNull
    public final ImageFilterView imvWatchAds;

    @NonNull
    public final TextView lbDes;

    @NonNull
    public final TextView lbTitle;

    /**
     * Arguments arrive in the same order bind looks them up; btnPurchase and btnWatch share a
     * type, so swapping them would compile but cross the references.
     */
    private FragmentDialogWatchAdsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose, @NonNull Button btnPurchase, @NonNull Button btnWatch,
            @NonNull ImageFilterView imvWatchAds, @NonNull TextView lbDes,
            @NonNull TextView lbTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPurchase = btnPurchase;
        this.btnWatch = btnWatch;
        this.imvWatchAds = imvWatchAds;
        this.lbDes = lbDes;
        this.lbTitle = lbTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static FragmentDialogWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // At this point a given parent only supplies layout parameters; attaching is left to the
        // next step so that root stays the inflated layout root.
        View root = inflater.inflate(R.layout.fragment_dialog_watch_ads, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogWatchAdsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one failure exit: each null lookup breaks out with id set to the
        // ID it just tried, so the first missing view in the order btnClose, btnPurchase,
        // btnWatch, imvWatchAds, lbDes, lbTitle is the one reported.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnPurchase;
            Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.btnWatch;
            Button btnWatch = ViewBindings.findChildViewById(rootView, id);
            if (btnWatch == null) {
                break missingId;
            }

            id = R.id.imvWatchAds;
            ImageFilterView imvWatchAds = ViewBindings.findChildViewById(rootView, id);
            if (imvWatchAds == null) {
                break missingId;
            }

            id = R.id.lbDes;
            TextView lbDes = ViewBindings.findChildViewById(rootView, id);
            if (lbDes == null) {
                break missingId;
            }

            id = R.id.lbTitle;
            TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
            if (lbTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root itself must be a
            // ConstraintLayout for the cast.
            return new FragmentDialogWatchAdsBinding((ConstraintLayout) rootView, btnClose,
                    btnPurchase, btnWatch, imvWatchAds, lbDes, lbTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown with the resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
