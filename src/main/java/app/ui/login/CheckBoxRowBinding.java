/*
 * Wraps a LinearLayout row holding a CheckBox and a TextView, giving typed access to them after
 * inflation or binding. Both inflate overloads lead to bind, which finds the two children by id
 * and throws if either is missing.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/** Java ViewBinding for a checkbox row layout. */
public final class CheckBoxRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView labelText;

    /**
     * This field has no lookup of its own: bind passes the root view here too, so containerLayout
     * and rootView are the same object.
     */
    @NonNull
    public final LinearLayout containerLayout;

    public CheckBoxRowBinding(
            LinearLayout rootView,
            CheckBox checkBox,
            TextView labelText,
            LinearLayout containerLayout
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached and adds the root afterwards so that bind always gets the row's own
        // root. A null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.r, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxRowBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup so that the exception after the block can name whichever
        // child was not found.
        missingId: {
            id = R.id.N0;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.O0;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            return new CheckBoxRowBinding((LinearLayout) view, checkBox, labelText, (LinearLayout) view);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
