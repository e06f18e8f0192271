/*
 * Binds an input row's EditText, TextView label and divider. Inflate adds the layout straight into
 * a required parent and binds that parent, so root is the parent, not a view created here.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputRowBinding implements ViewBinding {
    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    @NonNull
    public final View root;

    @NonNull
    public final View divider;

    public InputRowBinding(@NonNull View root, @NonNull EditText input, @NonNull TextView label, @NonNull View divider) {
        this.root = root;
        this.input = input;
        this.label = label;
        this.divider = divider;
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View view) {
        // If the input is found but the label is not, id holds inputRowLabel and the exception
        // names it.
        int id = R.id.inputRowInput;
        EditText input = (EditText) ViewBindings.findChildViewById(view, id);
        if (input != null) {
            id = R.id.inputRowLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                id = R.id.inputRowDivider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    return new InputRowBinding(view, input, label, divider);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // @NonNull is not enforced at runtime, so this check is what rejects a null parent before
        // anything is inflated.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to viewGroup. If that parent already holds another row
        // with these ids, the lookups may resolve to that row's views.
        layoutInflater.inflate(R.layout.input_row, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
