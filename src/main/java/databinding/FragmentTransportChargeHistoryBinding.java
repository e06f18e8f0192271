/*
 * Binds the charge history layout: two lists and an included error block that has its own binding.
 * inflate creates the root and delegates to bind. bind looks up each child in turn and stops at
 * the first one missing with a NullPointerException built by missing. Otherwise it returns a
 * binding holding all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;
import databinding.TransportChargeHistoryErrorBinding;

/**
 * View binding of the layout fragment_transport_charge_history, the charge history page of the transport card.
 */
public final class FragmentTransportChargeHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final RecyclerView historySkeletonView;

    @NonNull
    public final TransportChargeHistoryErrorBinding errorState;

    private FragmentTransportChargeHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView historyRecyclerView, @NonNull RecyclerView historySkeletonView, @NonNull TransportChargeHistoryErrorBinding errorState) {
        this.rootView = rootView;
        this.historyRecyclerView = historyRecyclerView;
        this.historySkeletonView = historySkeletonView;
        this.errorState = errorState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransportChargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // This shortcut inflates without a parent, so the root gets no layout params from a
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransportChargeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the root; the parent only supplies
        // layout params. Attaching is done below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_transport_charge_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransportChargeHistoryBinding bind(@NonNull View rootView) {
        RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, R.id.history_recycler_view);
        if (historyRecyclerView == null) {
            throw missing(rootView, R.id.history_recycler_view);
        }
        RecyclerView historySkeletonView = ViewBindings.findChildViewById(rootView, R.id.history_skeleton_view);
        if (historySkeletonView == null) {
            throw missing(rootView, R.id.history_skeleton_view);
        }
        // The error state is an included layout, so only its root is found here, by the include's
        // ID. The nested binding's own bind then resolves what lies inside it.
        View errorStateView = ViewBindings.findChildViewById(rootView, R.id.error_state);
        if (errorStateView == null) {
            throw missing(rootView, R.id.error_state);
        }
        TransportChargeHistoryErrorBinding errorState = TransportChargeHistoryErrorBinding.bind(errorStateView);
        return new FragmentTransportChargeHistoryBinding((FrameLayout) rootView, historyRecyclerView, historySkeletonView, errorState);
    }

    /**
     * missing returns the exception without throwing it, so each call site writes throw and the
     * branch visibly ends there. The message carries the resource name of the missing ID.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
