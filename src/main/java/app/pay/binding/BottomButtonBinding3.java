/*
 * Holds references to the five child views of the bottom_button3 layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order, then either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. The constructor only stores what
 * bind found, and callers reach the tree through getRoot and the public final fields.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomButtonBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final CheckedTextView checkbox;

    @NonNull
    public final CommonBottomButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * icon and arrow are both ImageViews but are not next to each other in this parameter list. A
     * swapped pair would still compile and bind each field to the other view, so the call at the
     * end of bind must keep these positions.
     */
    public BottomButtonBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull CheckedTextView checkbox, @NonNull ImageView arrow, @NonNull TextView label,
            @NonNull CommonBottomButton button) {
        this.rootView = rootView;
        this.icon = icon;
        this.checkbox = checkbox;
        this.arrow = arrow;
        this.label = label;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomButtonBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomButtonBinding3 inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching the view. The attach happens just below, so when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_button3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomButtonBinding3 bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and a null breaks out with that id still set. For
        // example, if the icon is found but the checkbox is missing, id holds
        // R.id.bottom_button_checkbox and the exception names it, and the arrow, label and button
        // are never looked up.
        missingId: {
            id = R.id.bottom_button_icon;
            ImageView icon;
            icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.bottom_button_checkbox;
            CheckedTextView checkbox;
            checkbox = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.bottom_button_arrow;
            ImageView arrow;
            arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.bottom_button_label;
            TextView label;
            label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.bottom_button_button;
            CommonBottomButton button;
            button = (CommonBottomButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and so do the lookups above if a view under an id has another type.
            return new BottomButtonBinding3((ConstraintLayout) rootView, icon, checkbox, arrow, label, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the int id into its full resource name, so the message names the
        // view instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
