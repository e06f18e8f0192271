/*
 * Wraps the bottom_button layout, a ConstraintLayout root holding a CommonBottomButton, two
 * TextViews and an ImageView, so callers get typed references instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves every child by ID once and throws if any is
 * absent, while the constructor only stores what it is given.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

public final class BottomButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonBottomButton button;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    public BottomButtonBinding(@NonNull ConstraintLayout root, @NonNull CommonBottomButton button, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView) {
        this.root = root;
        this.button = button;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomButtonBinding bind(@NonNull View view) {
        // Holds the ID being looked up, so after a failed check it still names the missing view
        // for the exception below.
        int id;
        id = R.id.action_button;
        CommonBottomButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.header_title;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.header_image;
                ImageView iconView = ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = R.id.header_description;
                    TextView subtitleView = ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        // The root cast is unchecked: a root that is not a ConstraintLayout raises
                        // ClassCastException rather than the missing-view error.
                        return new BottomButtonBinding((ConstraintLayout) view, button, titleView, iconView, subtitleView);
                    }
                }
            }
        }
        // Example: if header_image is absent, the first two checks pass, id is still
        // R.id.header_image, and the message ends with that resource name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; addView attaches when
        // asked, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
