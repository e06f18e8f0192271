/*
 * Gives typed access to a row layout, R.layout.switch_row, with a ConstraintLayout root, a title,
 * a subtitle and a toggle switch. The inflate methods create the view tree and pass its root to
 * bind. bind looks up the three children by id, in title, subtitle, toggle order, and casts the
 * root before building the binding.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView subtitleView;

    /**
     * titleView and subtitleView are both TextView and are passed by position. The toggle comes
     * last here, although its field is declared before subtitleView.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.toggle = toggle;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row is not attached and no layout params are created for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        // This runs before any lookup. With attachToParent true and a null parent, the call fails
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        missingId: {
            id = R.id.switch_row_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.switch_row_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.switch_row_toggle;
            // The view under switch_row_toggle must be a SwitchCompat. A platform Switch or other
            // class there fails this cast.
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, so a missing child is
            // reported before a non-ConstraintLayout root.
            return new SwitchRowBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    toggle);
        }
        // id still holds the failed lookup. A missing subtitle, for example, yields a name ending
        // in id/switch_row_subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
