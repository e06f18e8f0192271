/*
 * Binds the rolling_text layout: a frame, two rolling-up text views, a loading label and an arrow
 * under a ConstraintLayout root. inflate builds the tree from R.layout.rolling_text and passes it
 * to bind, which throws naming the first id it cannot find. Field names do not match the ids.
 * nPayPointBalance comes from rolling_text_amount, nPayOverseasPointBalance from
 * rolling_text_points, nPayPointLoadingText from rolling_text_label, and rightArrow from
 * rolling_text_icon. When tracing a missing-id message, go by the id.
 */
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

public final class RollingTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView nPayPointLoadingText;

    @NonNull
    public final WelriTecPaymentsRollingUpTextView nPayPointBalance;

    @NonNull
    public final WelriTecPaymentsRollingUpTextView nPayOverseasPointBalance;

    /**
     * nPayPointBalance and nPayOverseasPointBalance have the same type and sit next to each other. Swapped
     * arguments compile and bind each field to the other view, so match the order used in bind().
     */
    public RollingTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
            @NonNull WelriTecPaymentsRollingUpTextView nPayPointBalance,
            @NonNull WelriTecPaymentsRollingUpTextView nPayOverseasPointBalance, @NonNull TextView nPayPointLoadingText,
            @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.frame = frame;
        this.nPayPointBalance = nPayPointBalance;
        this.nPayOverseasPointBalance = nPayOverseasPointBalance;
        this.nPayPointLoadingText = nPayPointLoadingText;
        this.rightArrow = rightArrow;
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
        // parent is passed only so the inflater can build layout params. When attachToParent is
        // true, addView is called on parent, so it must be non-null.
        View root = inflater.inflate(R.layout.rolling_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollingTextBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that the statement after the block can still read
        // the failing id.
        int id;
        // Views are looked up in the order frame, point balance, overseas balance, loading text, arrow. The first null
        // stops the block, and the exception names that id.
        missingId: {
            id = R.id.rolling_text_frame;
            FrameLayout frame;
            frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.rolling_text_amount;
            WelriTecPaymentsRollingUpTextView nPayPointBalance;
            nPayPointBalance = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
            if (nPayPointBalance == null) {
                break missingId;
            }

            // For example, if the frame and rolling_text_amount exist but rolling_text_points is
            // missing, id is R.id.rolling_text_points and the exception names it. The label and
            // icon are never checked.
            id = R.id.rolling_text_points;
            WelriTecPaymentsRollingUpTextView nPayOverseasPointBalance;
            nPayOverseasPointBalance = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
            if (nPayOverseasPointBalance == null) {
                break missingId;
            }

            id = R.id.rolling_text_label;
            TextView nPayPointLoadingText;
            nPayPointLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nPayPointLoadingText == null) {
                break missingId;
            }

            id = R.id.rolling_text_icon;
            ImageView rightArrow;
            rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout. A child under a listed id with the wrong type fails at its own
            // cast above.
            return new RollingTextBinding((ConstraintLayout) rootView, frame, nPayPointBalance, nPayOverseasPointBalance, nPayPointLoadingText, rightArrow);
        }
        // Only reached through a break, so id is always the lookup that returned null.
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
