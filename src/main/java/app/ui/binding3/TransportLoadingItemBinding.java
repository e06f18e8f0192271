/*
 * Wraps the inflated loading placeholder row, whose root is a FrameLayout and which exposes no
 * child views. inflate creates the view tree and bind casts its root.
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
 * View binding of the layout transport_loading_item, one blinking placeholder row of the transport history.
 */
public final class TransportLoadingItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private TransportLoadingItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached, so parent only supplies the layout params.
        // When attachToParent is true the view is then added with addView, which means parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.transport_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportLoadingItemBinding bind(@NonNull View rootView) {
        // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException
        // here.
        return new TransportLoadingItemBinding((FrameLayout) rootView);
    }
}
