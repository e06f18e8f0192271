/*
 * Binds the text layout: inflate builds the tree and bind resolves pay_text, wrapping it with the
 * root so callers get typed access without their own lookups.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

/**
 * One required WelriTecTextView child under a ConstraintLayout root.
 */
public final class TextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final WelriTecTextView textView;

    public TextBinding(@NonNull ConstraintLayout root, @NonNull WelriTecTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextBinding bind(@NonNull View view) {
        // Held in a variable so the throw below can name it if the lookup fails.
        int id;
        id = R.id.pay_text;
        WelriTecTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The cast of the root is unchecked; a root other than ConstraintLayout fails with
            // ClassCastException.
            return new TextBinding((ConstraintLayout) view, textView);
        }
        // For a tree without pay_text, id is R.id.pay_text here and the NullPointerException
        // message carries its resource name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent, if given, only supplies layout params; addView attaches
        // when asked and then requires a non-null parent.
        View view = inflater.inflate(R.layout.text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
