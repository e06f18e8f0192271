/*
 * Gives typed access to the views of R.layout.pay_buttons: a ConstraintLayout root holding two
 * button rows, confirm and cancel buttons, two images and a label. The inflate methods create the
 * tree and pass its root to bind. bind looks up seven child views by id and passes them to the
 * constructor, which stores each one in a public final field. The binding holds no other state.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * confirmButton and cancelButton share one button type, so swapping them anywhere compiles.
     * Only the ids in bind decide which is which.
     */
    @NonNull
    public final WelriTecBoxButton confirmButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final WelriTecBoxButton cancelButton;

    /**
     * Parameters follow bind's lookup order, which differs from the field declaration order.
     * iconView and badgeView are both ImageView and firstRow and secondRow are both LinearLayout,
     * so swapped positions compile but wire the wrong views.
     */
    public PayButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull WelriTecBoxButton confirmButton, @NonNull ImageView iconView,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull WelriTecBoxButton cancelButton, @NonNull ImageView badgeView,
            @NonNull TextView labelView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.cancelButton = cancelButton;
        this.badgeView = badgeView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are built for the root and the buttons are not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The explicit addView below attaches the
        // root, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view for which ViewBindings.findChildViewById returns null aborts with that id's name. rootView must be a
     * ConstraintLayout. The cast runs only after all seven lookups succeed, so a missing view is
     * reported before a wrong root type.
     */
    @NonNull
    public static PayButtonsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        missingId: {
            // The first of seven lookups. A missing buttons_confirm, for example, ends the method
            // with a message naming id/buttons_confirm.
            id = R.id.buttons_confirm;
            WelriTecBoxButton confirmButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.buttons_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.buttons_first_row;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.buttons_second_row;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.buttons_cancel;
            WelriTecBoxButton cancelButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.buttons_badge;
            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.buttons_label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, not the field list
            // above.
            return new PayButtonsBinding((ConstraintLayout) rootView, confirmButton, iconView,
                    firstRow, secondRow, cancelButton, badgeView, labelView);
        }
        // Reached only through a break. id then holds the lookup that failed, and getResourceName
        // gives its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
