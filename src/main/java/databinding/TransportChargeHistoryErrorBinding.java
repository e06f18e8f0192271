/*
 * Binds the three text views of this layout to final fields over a LinearLayout root. inflate
 * builds the tree and hands it to bind, which looks up each id in order, throws through missing on
 * the first absent one and then constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_charge_history_error, the empty or failed state of the transport charge history.
 */
public final class TransportChargeHistoryErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView errorDescView;

    @NonNull
    public final TextView retryButton;

    private TransportChargeHistoryErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView errorDescView, @NonNull TextView retryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.errorDescView = errorDescView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportChargeHistoryErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no container layout params, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportChargeHistoryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here, because attachToRoot is false;
        // attaching happens below.
        View root = inflater.inflate(R.layout.transport_charge_history_error, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportChargeHistoryErrorBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw missing(rootView, R.id.title_text);
        }
        // Lookups are limited to this root, so TransportHistoryErrorBinding's error_desc_view and
        // retry_button never clash with these; a missing id or a view that is not a TextView stops
        // bind here.
        TextView errorDescView = ViewBindings.findChildViewById(rootView, R.id.error_desc_view);
        if (errorDescView == null) {
            throw missing(rootView, R.id.error_desc_view);
        }
        TextView retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
        if (retryButton == null) {
            throw missing(rootView, R.id.retry_button);
        }
        // The LinearLayout cast runs only after all three children are found.
        return new TransportChargeHistoryErrorBinding((LinearLayout) rootView, titleText, errorDescView, retryButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the entry, such as id/retry_button, instead of the raw integer.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
