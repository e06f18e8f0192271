/*
 * Binds a profile form layout whose ConstraintLayout root holds a title text view, a plain View,
 * two LinearLayoutCompat sections and a second text view. bind resolves the five children in
 * sequence, and the root itself fills both rootView and contentLayout. inflate creates the view,
 * optionally attaches it to the parent, and then calls bind, so both ways of creating the binding
 * go through the same checks.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the children of R.layout.profile_form. Once bind returns, every field refers to a view that was
 * found.
 */
public final class ProfileFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayoutCompat firstLayout;
    /**
     * Set from the same cast root as contentLayout, so both fields refer to one view.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayoutCompat secondLayout;
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView typeView;

    /**
     * titleView is the second parameter even though the fields are assigned in another order; bind
     * passes the root as both the first and the third argument.
     */
    public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout contentLayout, @NonNull View dividerView, @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout, @NonNull AppCompatTextView typeView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.typeView = typeView;
        this.titleView = titleView;
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // The first lookup runs before the root cast, so a missing R.id.a is reported even when
        // the root is the wrong type.
        int i = R.id.a;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (titleView != null) {
            // The cast happens after the first child is found; from here on, a root that is not a
            // ConstraintLayout throws ClassCastException before the remaining lookups run.
            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
            i = R.id.z;
            View dividerView = ViewBindings.findChildViewById(rootView, i);
            if (dividerView != null) {
                i = R.id.k0;
                LinearLayoutCompat firstLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                if (firstLayout != null) {
                    // If R.id.k0 is found but R.id.U0 is not, i was set to R.id.U0 just before the
                    // null result, so the exception names R.id.U0's resource.
                    i = R.id.U0;
                    LinearLayoutCompat secondLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                    if (secondLayout != null) {
                        i = R.id.V0;
                        AppCompatTextView typeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (typeView != null) {
                            // constraintLayout is passed twice: once as the root and once as
                            // contentLayout.
                            return new ProfileFormBinding(constraintLayout, titleView, constraintLayout, dividerView, firstLayout, secondLayout, typeView);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        return ProfileFormBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only supplies layout params; addView attaches
        // the view when asked.
        final View view = inflater.inflate(R.layout.profile_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ProfileFormBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
