/*
 * Wraps the transport history header layout, which binds no child views: the binding carries only
 * its FrameLayout root. inflate reads the layout, and bind checks nothing but the root's type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_history_header, the header row of the transport history list.
 */
public final class TransportHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private TransportHistoryHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only sets the root's layout params; the add below happens only if asked
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.transport_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportHistoryHeaderBinding bind(@NonNull View rootView) {
        // There are no child lookups, so bind never reports a missing view; only a root that is
        // not a FrameLayout fails, at the cast.
        return new TransportHistoryHeaderBinding((FrameLayout) rootView);
    }
}
