package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.rolling_text under a ConstraintLayout root. Both rolling views share
 * one class.
 */
public final class RollingTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final WelriTecPaymentsRollingUpTextView rollingAmount;

    @NonNull
    public final WelriTecPaymentsRollingUpTextView rollingPoints;

    /**
     * rollingAmount and rollingPoints have the same type and sit next to each other. Swapped
     * arguments compile and bind each field to the other view, so match the order used in bind().
     */
    public RollingTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
            @NonNull WelriTecPaymentsRollingUpTextView rollingAmount,
            @NonNull WelriTecPaymentsRollingUpTextView rollingPoints, @NonNull TextView label,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.frame = frame;
        this.rollingAmount = rollingAmount;
        this.rollingPoints = rollingPoints;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RollingTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollingTextBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true with a null parent, addView throws after inflation.
        View root = inflater.inflate(R.layout.rolling_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollingTextBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in the order frame, amount, points, label, icon. The first null
        // stops the block, and the exception names that id.
        missingId: {
            id = R.id.rolling_text_frame;
            FrameLayout frame;
            frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.rolling_text_amount;
            WelriTecPaymentsRollingUpTextView rollingAmount;
            rollingAmount = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
            if (rollingAmount == null) {
                break missingId;
            }

            id = R.id.rolling_text_points;
            WelriTecPaymentsRollingUpTextView rollingPoints;
            rollingPoints = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
            if (rollingPoints == null) {
                break missingId;
            }

            id = R.id.rolling_text_label;
            TextView label;
            label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.rolling_text_icon;
            ImageView icon;
            icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root passes every lookup and then
            // throws ClassCastException here.
            return new RollingTextBinding((ConstraintLayout) rootView, frame, rollingAmount, rollingPoints, label, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
