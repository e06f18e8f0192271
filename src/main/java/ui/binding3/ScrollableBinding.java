/*
 * Binds the scrollable layout: a ConstraintLayout root with a RecyclerView, a WelriTecBoxButton,
 * two WelriTecTextViews, a WelriTecMaxHeightNestedScrollView, an inner ConstraintLayout and one
 * untyped View. bind resolves the seven children by id and leaves at the first absent one, keeping
 * its id for the error. Otherwise it builds the binding with the arguments in lookup order.
 * inflate and inflateInto produce the view tree from R.layout.scrollable and always go through
 * bind.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.common.scrollview.WelriTecMaxHeightNestedScrollView;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class ScrollableBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WelriTecBoxButton button;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Bound from id scrollDivider, not from an id matching the field name.
     */
    @NonNull
    public final View blurView;

    @NonNull
    public final WelriTecTextView description;

    @NonNull
    public final WelriTecTextView footer;

    @NonNull
    public final RecyclerView list;

    /**
     * Bound from id scrollView.
     */
    @NonNull
    public final WelriTecMaxHeightNestedScrollView dialogScrollView;

    /**
     * Positional order is the lookup order: blurView, list, button, description, dialogScrollView,
     * content, footer. The two WelriTecTextViews, description and footer, can be swapped without a
     * compile error.
     */
    public ScrollableBinding(@NonNull ConstraintLayout root, @NonNull View blurView,
                             @NonNull RecyclerView list, @NonNull WelriTecBoxButton button,
                             @NonNull WelriTecTextView description,
                             @NonNull WelriTecMaxHeightNestedScrollView dialogScrollView,
                             @NonNull ConstraintLayout content, @NonNull WelriTecTextView footer) {
        // Each field takes the parameter of the same name; the order of these assignments has no
        // effect.
        this.root = root;
        this.button = button;
        this.content = content;
        this.blurView = blurView;
        this.description = description;
        this.footer = footer;
        this.list = list;
        this.dialogScrollView = dialogScrollView;
    }

    @NonNull public static ScrollableBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception after the block names exactly the
        // view that caused the break.
        int id;
        missingId: {
            // Lookup starts with the divider id, so a layout missing every child reports
            // scrollDivider.
            id = R.id.scrollDivider;
            // No cast, so any view type with this id satisfies the blurView.
            View blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.scrollList;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.scrollButton;
            // A view with id scrollButton of another class fails here with ClassCastException, not
            // with the missing-view message.
            WelriTecBoxButton button = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.scrollDescription;
            WelriTecTextView description = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The scroll view is checked before content, so if both are absent the error names
            // scrollView.
            id = R.id.scrollView;
            WelriTecMaxHeightNestedScrollView dialogScrollView =
                    (WelriTecMaxHeightNestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (dialogScrollView == null) {
                break missingId;
            }

            // content is found by its own id among the root's descendants, not through dialogScrollView,
            // so binding does not depend on how the two are nested.
            id = R.id.scrollContent;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.scrollFooter;
            WelriTecTextView footer = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The root cast requires the layout to have a ConstraintLayout root; any other root
            // class throws ClassCastException.
            return new ScrollableBinding((ConstraintLayout) rootView, blurView, list, button,
                    description, dialogScrollView, content, footer);
        }
        // For a missing footer, for example, the message ends with the resource name in the form
        // package:id/scrollFooter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static ScrollableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static ScrollableBinding inflateInto(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the scrollable root, with parent used only for
        // layout params.
        View root = inflater.inflate(R.layout.scrollable, parent, false);
        // attachToParent set to true with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
