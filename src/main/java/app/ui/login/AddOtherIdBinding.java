/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with an
 * NidAddOtherIdView, an NidFindAndSignUpView, an AppCompatImageView and a RelativeLayout beneath
 * it. Callers either inflate the layout through an inflate overload or hand an existing view tree
 * to bind. Both paths end in bind, which looks up each child by id and either builds the instance
 * or throws when a child is absent.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidAddOtherIdView;
import com.navercorp.nid.login.ui.widget.NidFindAndSignUpView;

/** Java ViewBinding for a layout with add-other-ID and find/sign-up views. */
public final class AddOtherIdBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot returns it, and bind fills it by casting the view it was
     * given.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final NidAddOtherIdView addOtherIdView;

    @NonNull
    public final NidFindAndSignUpView findAndSignUpView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RelativeLayout contentLayout;

    public AddOtherIdBinding(
            ConstraintLayout rootView,
            NidAddOtherIdView addOtherIdView,
            NidFindAndSignUpView findAndSignUpView,
            AppCompatImageView iconImage,
            RelativeLayout contentLayout
    ) {
        this.rootView = rootView;
        this.addOtherIdView = addOtherIdView;
        this.findAndSignUpView = findAndSignUpView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddOtherIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddOtherIdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach set to false, so the parent only supplies layout params.
        // Attaching is done by hand below so that bind receives the layout root, not the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.r, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddOtherIdBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the one that
        // failed. For example, if R.id.b is found but R.id.F is not, the message below names
        // R.id.F and the remaining lookups never run.
        missingId: {
            id = R.id.b;
            NidAddOtherIdView addOtherIdView = ViewBindings.findChildViewById(view, id);
            if (addOtherIdView == null) {
                break missingId;
            }

            id = R.id.F;
            NidFindAndSignUpView findAndSignUpView = ViewBindings.findChildViewById(view, id);
            if (findAndSignUpView == null) {
                break missingId;
            }

            id = R.id.j0;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.U0;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new AddOtherIdBinding((ConstraintLayout) view, addOtherIdView, findAndSignUpView, iconImage, contentLayout);
        }

        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
