/*
 * Binds a ConstraintLayout-rooted layout with a single required AppCompatTextView. Either inflate
 * overload creates the view and passes it to bind, which throws a NullPointerException naming
 * R.id.o1 if that text view is absent.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView textView;

    public TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.textView = textView2;
    }

    /**
     * Declared after the constructor, yet still final and assigned in it; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        // With only one lookup, i never changes, so the error path can only report R.id.o1.
        int i = R.id.o1;
        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (textView2 != null) {
            return new TextOnlyBinding((ConstraintLayout)rootView, textView2);
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return TextOnlyBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater does not attach the view; the explicit addView
        // attaches it only when attachToParent is true.
        final View view = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextOnlyBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
