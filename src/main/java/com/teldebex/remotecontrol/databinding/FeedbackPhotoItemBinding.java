/*
 * Wraps the feedback_photo_item layout, exposing its ConstraintLayout root plus a remove button, a
 * card and an image view as final fields. inflate builds the tree from the layout resource and
 * passes the root to bind. bind finds each child by ID in the order btnRemove, cardView, imvPhoto,
 * and builds the object only if all three exist; otherwise it throws naming the first one missing.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class FeedbackPhotoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnRemove;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imvPhoto;

    private FeedbackPhotoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnRemove, @NonNull CardView cardView,
            @NonNull ImageView imvPhoto) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.cardView = cardView;
        this.imvPhoto = imvPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container; to size it against
        // one, use the overload that takes a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from it
        // while the returned view stays the item root; attachment, if asked for, happens below.
        View root = inflater.inflate(R.layout.feedback_photo_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that after a break it holds the ID of the view
        // that was not found.
        missingId: {
            id = R.id.btnRemove;
            ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imvPhoto;
            ImageView imvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imvPhoto == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FeedbackPhotoItemBinding((ConstraintLayout) rootView, btnRemove, cardView,
                    imvPhoto);
        }
        // Reached only when a lookup returned null; the exception is a NullPointerException
        // carrying the resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
