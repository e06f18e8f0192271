/*
 * Holds typed references to the views of the guided_layout layout: a ConstraintLayout root, two
 * Guideline descendants and one plain View. The inflate methods create the hierarchy and pass it
 * to bind, which finds each descendant by id. It either returns a filled binding or throws an
 * exception naming the first id it could not find. All fields are final, so a binding keeps the
 * views it was built with.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View scView;

    @NonNull
    public final Guideline vGuideline;

    public GuidedLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline2, @NonNull View view, @NonNull Guideline guideline3) {
        this.root = constraintLayout;
        this.guideline = guideline2;
        this.scView = view;
        this.vGuideline = guideline3;
    }

    @NonNull
    public static GuidedLayoutBinding bind(@NonNull View view) {
        // i always holds the id of the most recent lookup, so when the chain stops the exception
        // message names the child that was missing. For example, if guideline and scView are found
        // but vGuideline is not, i is the vGuideline id at the throw.
        int i = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.scView;
            View scView = ViewBindings.findChildViewById(view, i);
            if (scView != null) {
                i = R.id.vGuideline;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline2 != null) {
                    // The root is cast, not searched, so a root that is not a ConstraintLayout
                    // throws ClassCastException rather than the missing-view error.
                    return new GuidedLayoutBinding((ConstraintLayout) view, guideline, scView, guideline2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GuidedLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static GuidedLayoutBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.guided_layout, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup this throws NullPointerException, and
            // because the view is added before bind, a failing bind leaves it inside viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
