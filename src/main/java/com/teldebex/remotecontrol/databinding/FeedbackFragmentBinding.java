/*
 * Inflates or wraps the feedback_fragment layout and exposes its ConstraintLayout root and seven
 * named descendant views as final, non-null fields. Callers get an instance only through inflate
 * or bind: inflate builds the view tree and hands its root to bind. bind looks up each child by
 * resource ID and passes them all to the private constructor. A missing child stops construction
 * with an exception naming the first missing ID, so every field of a returned object is set.
 */
package com.teldebex.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldebex.remotecontrol.R;

public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText lbContent;

    @NonNull
    public final EditText lbEmail;

    @NonNull
    public final TextView lbTitle;

    @NonNull
    public final RecyclerView listPhotos;

    @NonNull
    public final ConstraintLayout viewContainer;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
     */
    private FeedbackFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
            @NonNull Button btnSend, @NonNull EditText lbContent, @NonNull EditText lbEmail,
            @NonNull TextView lbTitle, @NonNull RecyclerView listPhotos,
            @NonNull ConstraintLayout viewContainer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.lbContent = lbContent;
        this.lbEmail = lbEmail;
        this.lbTitle = lbTitle;
        this.listPhotos = listPhotos;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, typed as ConstraintLayout because bind cast it.
        return rootView;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which bind needs,
        // while a non-null parent still supplies layout parameters for it; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, so that combination needs a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before the lookup, so when a lookup returns null and the
        // break leaves the block, id still names the first missing view; for example, if btnClose
        // and btnSend exist but lbContent does not, the checks stop there and the message names
        // lbContent.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches among rootView's descendants, not rootView itself.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.lbContent;
            EditText lbContent = ViewBindings.findChildViewById(rootView, id);
            if (lbContent == null) {
                break missingId;
            }

            id = R.id.lbEmail;
            EditText lbEmail = ViewBindings.findChildViewById(rootView, id);
            if (lbEmail == null) {
                break missingId;
            }

            id = R.id.lbTitle;
            TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
            if (lbTitle == null) {
                break missingId;
            }

            id = R.id.listPhotos;
            RecyclerView listPhotos = ViewBindings.findChildViewById(rootView, id);
            if (listPhotos == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FeedbackFragmentBinding((ConstraintLayout) rootView, btnClose, btnSend,
                    lbContent, lbEmail, lbTitle, listPhotos, viewContainer);
        }
        // Only reached through a break; getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
