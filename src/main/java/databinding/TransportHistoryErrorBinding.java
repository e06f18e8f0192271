/*
 * Binds the three text views of this layout to final fields over a LinearLayout root. It follows
 * the same shape as TransportChargeHistoryErrorBinding, but the title comes from error_title_view
 * instead of title_text. inflate builds the tree and passes it to bind, which throws on the first
 * absent id.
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
 * View binding of the layout transport_history_error, the empty or failed state of the transport use history.
 */
public final class TransportHistoryErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorTitleView;

    @NonNull
    public final TextView errorDescView;

    @NonNull
    public final TextView retryButton;

    private TransportHistoryErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTitleView, @NonNull TextView errorDescView, @NonNull TextView retryButton) {
        this.rootView = rootView;
        this.errorTitleView = errorTitleView;
        this.errorDescView = errorDescView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportHistoryErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree without container layout params, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportHistoryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; adding happens below
        // and only on request.
        View root = inflater.inflate(R.layout.transport_history_error, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportHistoryErrorBinding bind(@NonNull View rootView) {
        // The search covers only views below this root and returns null on no match; ids are
        // checked in field order and the first missing one is reported.
        TextView errorTitleView = ViewBindings.findChildViewById(rootView, R.id.error_title_view);
        if (errorTitleView == null) {
            throw missing(rootView, R.id.error_title_view);
        }
        TextView errorDescView = ViewBindings.findChildViewById(rootView, R.id.error_desc_view);
        if (errorDescView == null) {
            throw missing(rootView, R.id.error_desc_view);
        }
        TextView retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
        if (retryButton == null) {
            throw missing(rootView, R.id.retry_button);
        }
        // The cast to LinearLayout runs only after all three children are found.
        return new TransportHistoryErrorBinding((LinearLayout) rootView, errorTitleView, errorDescView, retryButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the entry, for example id/error_title_view, instead of the raw
        // integer.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
