/*
 * Inflates or wraps the page layout and exposes seventeen required views: title and subtitle text,
 * six separators, six frame containers, a list container, an action button and the root. bind
 * walks these ids in a fixed order, each lookup nested inside the previous success. It builds the
 * binding only when all are present and throws naming the first id that is absent.
 * CheckableItemBinding calls bind on its page child, so this same check runs as part of that
 * binding.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageBinding implements ViewBinding {
    /**
     * First of six FrameLayout slots, A to F; bind casts each, so a view of another type under
     * these ids throws ClassCastException.
     */
    @NonNull
    public final FrameLayout containerA;
    @NonNull
    public final FrameLayout containerB;
    @NonNull
    public final FrameLayout containerC;
    @NonNull
    public final FrameLayout containerD;
    @NonNull
    public final FrameLayout containerE;
    @NonNull
    public final FrameLayout containerF;
    /**
     * Cast to LinearLayoutCompat in bind, so the view under listContainer must be that type.
     */
    @NonNull
    public final LinearLayoutCompat listContainer;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    /**
     * Separators are typed as plain View and not cast in bind, so any view type with these ids
     * passes.
     */
    @NonNull
    public final View separatorA;
    @NonNull
    public final View separatorB;
    @NonNull
    public final View separatorC;
    @NonNull
    public final View separatorD;
    @NonNull
    public final View separatorE;
    @NonNull
    public final View separatorF;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Parameter order (root, title, separators, containers, list, subtitle, button) differs from
     * field order; a direct caller must follow this order, as bind does, and no argument is
     * checked.
     */
    public PageBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull View separatorA, @NonNull View separatorB, @NonNull View separatorC, @NonNull View separatorD, @NonNull View separatorE, @NonNull View separatorF, @NonNull FrameLayout containerA, @NonNull FrameLayout containerB, @NonNull FrameLayout containerC, @NonNull FrameLayout containerD, @NonNull FrameLayout containerE, @NonNull FrameLayout containerF, @NonNull LinearLayoutCompat listContainer, @NonNull TextView subtitleText, @NonNull AppCompatButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.separatorC = separatorC;
        this.separatorD = separatorD;
        this.separatorE = separatorE;
        this.separatorF = separatorF;
        this.containerA = containerA;
        this.containerB = containerB;
        this.containerC = containerC;
        this.containerD = containerD;
        this.containerE = containerE;
        this.containerF = containerF;
        this.listContainer = listContainer;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached root; with no parent the root's own layout attributes are not turned
        // into layout params.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static PageBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root, which bind expects, rather
        // than the parent; attaching is handled separately below.
        View root = layoutInflater.inflate(R.layout.page, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after any failed check it identifies the
        // missing view for the throw below.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.separatorA;
            // No cast here: separators only need to exist under the root.
            View separatorA = ViewBindings.findChildViewById(rootView, id);
            if (separatorA != null) {
                id = R.id.separatorB;
                View separatorB = ViewBindings.findChildViewById(rootView, id);
                if (separatorB != null) {
                    id = R.id.separatorC;
                    View separatorC = ViewBindings.findChildViewById(rootView, id);
                    if (separatorC != null) {
                        id = R.id.separatorD;
                        View separatorD = ViewBindings.findChildViewById(rootView, id);
                        if (separatorD != null) {
                            id = R.id.separatorE;
                            View separatorE = ViewBindings.findChildViewById(rootView, id);
                            if (separatorE != null) {
                                id = R.id.separatorF;
                                View separatorF = ViewBindings.findChildViewById(rootView, id);
                                if (separatorF != null) {
                                    id = R.id.containerA;
                                    // Containers are cast, so presence alone is not enough; the
                                    // view must also be a FrameLayout.
                                    FrameLayout containerA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (containerA != null) {
                                        id = R.id.containerB;
                                        FrameLayout containerB = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (containerB != null) {
                                            id = R.id.containerC;
                                            FrameLayout containerC = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (containerC != null) {
                                                id = R.id.containerD;
                                                FrameLayout containerD = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (containerD != null) {
                                                    id = R.id.containerE;
                                                    FrameLayout containerE = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (containerE != null) {
                                                        id = R.id.containerF;
                                                        FrameLayout containerF = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (containerF != null) {
                                                            id = R.id.listContainer;
                                                            LinearLayoutCompat listContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (listContainer != null) {
                                                                id = R.id.subtitleText;
                                                                // subtitleText is checked near the end, after the
                                                                // list container, although its field sits beside
                                                                // titleText; the order of checks decides which id
                                                                // the exception reports.
                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (subtitleText != null) {
                                                                    id = R.id.actionButton;
                                                                    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionButton != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the root cast also requires the layout's top view
                                                                        // to be a ConstraintLayout.
                                                                        return new PageBinding((ConstraintLayout) rootView, titleText, separatorA, separatorB, separatorC, separatorD, separatorE, separatorF, containerA, containerB, containerC, containerD, containerE, containerF, listContainer, subtitleText, actionButton);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with titleText and separatorA to separatorC present but separatorD absent, the
        // chain stops at that check with id = R.id.separatorD, and getResourceName turns it into
        // the full resource name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
