/*
 * Binds a ConstraintLayout-rooted layout holding a green rounded action button, three text views,
 * an icon and a divider. inflate builds the layout and delegates to bind, and bind can also wrap a
 * tree that was inflated elsewhere. bind checks six ids in turn and throws a NullPointerException
 * naming the first absent one. On success the constructor stores the root and children in final
 * fields that getRoot and callers read.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import appconfig.R;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_h5_go_settle_v2.
 */
public final class RoundedGreenButtonBinding implements ViewBinding {

    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final WelriTecPaymentsRoundedRectGreenButton button;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView description;
    @NonNull public final ImageView icon;
    @NonNull public final View divider;

    public RoundedGreenButtonBinding(@NonNull ConstraintLayout root,
                                     @NonNull WelriTecPaymentsRoundedRectGreenButton button,
                                     @NonNull TextView title,
                                     @NonNull TextView subtitle,
                                     @NonNull TextView description,
                                     @NonNull ImageView icon,
                                     @NonNull View divider) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundedGreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedGreenButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent supplies layout params only; attaching is a separate step, so the returned
        // root is the layout's own root. Passing attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.layout_h5_go_settle_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedGreenButtonBinding bind(@NonNull View rootView) {
        // Assigned before each search so the failure path knows which id to report.
        int id;
        missingId: {
            id = R.id.action_button;
            WelriTecPaymentsRoundedRectGreenButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.settle_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.settle_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Resolved from bottom_text and stored in description; the field names and ids differ,
            // so search by the id when changing the layout.
            id = R.id.bottom_text;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.h5_divider;
            // Typed as a plain View, so the id may name any kind of view.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new RoundedGreenButtonBinding((ConstraintLayout) rootView, button, title, subtitle,
                    description, icon, divider);
        }
        // Reached only by a break; getResourceName turns the numeric id into a readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
