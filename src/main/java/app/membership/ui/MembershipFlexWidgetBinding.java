/*
 * Wraps the root FrameLayout of membership_flex_widget. inflate builds the layout detached, adds
 * it to the parent only when asked, and then hands the root to bind.
 */
package app.membership.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnor.payapp.R;

/** Binding for membership_flex_widget, the flex panel's membership page; it looks up no child view. */
public final class MembershipFlexWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MembershipFlexWidgetBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembershipFlexWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding afterwards keeps bind's argument the layout's root.
        // Passing attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.membership_flex_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipFlexWidgetBinding bind(@NonNull View rootView) {
        // The root is cast without a check, so a view that is not a FrameLayout throws
        // ClassCastException.
        return new MembershipFlexWidgetBinding((FrameLayout) rootView);
    }
}
