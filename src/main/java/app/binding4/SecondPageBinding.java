/*
 * Inflates or wraps the second_page layout and exposes the same seventeen required views, under
 * the same ids and types, that PageBinding uses; only the inflated layout differs.
 * ContainerBinding calls bind on its page child, so that child must pass this check. Both inflate
 * methods reach bind, which visits the ids in a fixed order. It constructs the binding once every
 * view is found and throws for the first one that is missing.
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

public final class SecondPageBinding implements ViewBinding {
    /**
     * First of six FrameLayout slots; each is cast in bind, so every one of these ids must refer
     * to a FrameLayout.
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
     * Cast to LinearLayoutCompat in bind; as with the containers, a view of another type under
     * this id throws on the cast.
     */
    @NonNull
    public final LinearLayoutCompat listContainer;
    /**
     * Same object bind received as rootView, cast to ConstraintLayout; returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    /**
     * Typed as View with no cast in bind, so these fields accept any kind of view.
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
    /**
     * First id bind checks, so a root with no such child fails at once and the message names
     * titleText.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Assigns each argument as given; the order is root, title, separators A to F, containers A to
     * F, list, subtitle, button, which is not the field order.
     */
    public SecondPageBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull View separatorA, @NonNull View separatorB, @NonNull View separatorC, @NonNull View separatorD, @NonNull View separatorE, @NonNull View separatorF, @NonNull FrameLayout containerA, @NonNull FrameLayout containerB, @NonNull FrameLayout containerC, @NonNull FrameLayout containerD, @NonNull FrameLayout containerE, @NonNull FrameLayout containerF, @NonNull LinearLayoutCompat listContainer, @NonNull TextView subtitleText, @NonNull AppCompatButton actionButton) {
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
    public static SecondPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and its
        // layout attributes are not applied.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static SecondPageBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params, while attachToRoot
        // false keeps the returned view the layout root that bind needs.
        View root = layoutInflater.inflate(R.layout.second_page, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondPageBinding bind(@NonNull View rootView) {
        // Each step records the id it is about to look up; if that lookup returns null, the nested
        // checks stop and id still holds it.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.separatorA;
            // Looked up as a plain View, so only presence is checked, not type.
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
                                    // Unlike the separators, a FrameLayout cast follows, so a
                                    // present view of another type throws ClassCastException
                                    // before the null check.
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
                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (subtitleText != null) {
                                                                    id = R.id.actionButton;
                                                                    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionButton != null) {
                                                                        // Reached only after all sixteen child lookups
                                                                        // returned non-null; rootView must itself be a
                                                                        // ConstraintLayout for this cast.
                                                                        return new SecondPageBinding((ConstraintLayout) rootView, titleText, separatorA, separatorB, separatorC, separatorD, separatorE, separatorF, containerA, containerB, containerC, containerD, containerE, containerF, listContainer, subtitleText, actionButton);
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
        // Example: if every view up to containerF is found but listContainer is absent, id is
        // R.id.listContainer and the message carries that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
