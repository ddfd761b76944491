/*
 * Binds the fragment_dialog_rate layout: a ConstraintLayout root with two buttons, two
 * ImageFilterView images and two text views, exposed as final fields. inflate creates the view
 * tree and passes its root to bind. bind looks up the six children in order and builds the object
 * only when all are present. The first absent child ends bind with an exception naming its ID, so
 * callers get either every view or none.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class FragmentDialogRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLater;

    @NonNull
    public final Button btnRate;

    @NonNull
    public final ImageFilterView imvPhoto;

    @NonNull
    public final ImageFilterView imvRateStar;

    @NonNull
    public final TextView lbSub;

    @NonNull
    public final TextView lbTitle;

    /**
     * Private, so bind is the only way to get an instance, and it checks all references first.
     */
    private FragmentDialogRateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnLater, @NonNull Button btnRate, @NonNull ImageFilterView imvPhoto,
            @NonNull ImageFilterView imvRateStar, @NonNull TextView lbSub,
            @NonNull TextView lbTitle) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.imvPhoto = imvPhoto;
        this.imvRateStar = imvRateStar;
        this.lbSub = lbSub;
        this.lbTitle = lbTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment; the caller attaches getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root instead of the parent,
        // which bind needs both to search under and to cast.
        View root = inflater.inflate(R.layout.fragment_dialog_rate, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogRateBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup so the failure path after the block knows which
        // view was missing; with btnLater and btnRate present but imvPhoto absent, id is
        // R.id.imvPhoto when the break runs.
        missingId: {
            id = R.id.btnLater;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnRate;
            Button btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.imvPhoto;
            // The result is assigned as ImageFilterView, so a different widget class at this ID
            // fails with a ClassCastException rather than the missing-view exception.
            ImageFilterView imvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imvPhoto == null) {
                break missingId;
            }

            id = R.id.imvRateStar;
            ImageFilterView imvRateStar = ViewBindings.findChildViewById(rootView, id);
            if (imvRateStar == null) {
                break missingId;
            }

            id = R.id.lbSub;
            TextView lbSub = ViewBindings.findChildViewById(rootView, id);
            if (lbSub == null) {
                break missingId;
            }

            id = R.id.lbTitle;
            TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
            if (lbTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast.
            return new FragmentDialogRateBinding((ConstraintLayout) rootView, btnLater, btnRate,
                    imvPhoto, imvRateStar, lbSub, lbTitle);
        }
        // Runs only after a break; getResourceName converts the integer ID to its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
