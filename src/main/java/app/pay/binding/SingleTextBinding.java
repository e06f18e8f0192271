/*
 * Binds the single_text layout, whose root is itself a TextView. Both fields and getRoot all
 * return that same view, so no child lookup is needed.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnor.payapp.feature.pay.ui.R;

public final class SingleTextBinding implements ViewBinding {
    @NonNull public final TextView text;
    @NonNull public final TextView secondText;

    /**
     * Nothing requires the two arguments to differ, and bind passes the same view twice.
     */
    public SingleTextBinding(@NonNull TextView text, @NonNull TextView secondText) {
        this.text = text;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        // Returns the text field as the root, since in this layout the root and the text view are
        // the same object.
        return text;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        // Gives a named exception for a null argument instead of a failure at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the bound text view, so both fields share it
        TextView text = (TextView) view;
        // A change made through secondText shows up through text and getRoot as well, because all
        // three refer to one object.
        return new SingleTextBinding(text, text);
    }
}
