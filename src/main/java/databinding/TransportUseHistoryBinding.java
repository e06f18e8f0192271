/*
 * Gives typed access to transport_use_history under a FrameLayout root: two RecyclerViews and an
 * included error layout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view among the root's descendants, in field order, and builds the nested error
 * binding from the included view. A missing id stops it with a NullPointerException before any
 * binding object is made.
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
import databinding.TransportHistoryErrorBinding;

/**
 * View binding of the layout transport_use_history, the use history page of the transport card.
 */
public final class TransportUseHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView historyRecyclerView;

    /**
     * Declared as a RecyclerView as well, so the history_skeleton_view id must be on a
     * RecyclerView or the cast in bind fails.
     */
    @NonNull
    public final RecyclerView historySkeletonView;

    /**
     * Built by TransportHistoryErrorBinding.bind from the include's root view, not by inflating a
     * new copy.
     */
    @NonNull
    public final TransportHistoryErrorBinding errorLayout;

    /**
     * Private, so only bind creates instances, once all three parts are found.
     */
    private TransportUseHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView historyRecyclerView, @NonNull RecyclerView historySkeletonView, @NonNull TransportHistoryErrorBinding errorLayout) {
        this.rootView = rootView;
        this.historyRecyclerView = historyRecyclerView;
        this.historySkeletonView = historySkeletonView;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportUseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportUseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root, which bind needs. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.transport_use_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportUseHistoryBinding bind(@NonNull View rootView) {
        // findChildViewById searches descendants only and returns null when the id is absent. A
        // view of another class throws ClassCastException on assignment.
        RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, R.id.history_recycler_view);
        if (historyRecyclerView == null) {
            throw missing(rootView, R.id.history_recycler_view);
        }
        RecyclerView historySkeletonView = ViewBindings.findChildViewById(rootView, R.id.history_skeleton_view);
        if (historySkeletonView == null) {
            throw missing(rootView, R.id.history_skeleton_view);
        }
        // The include is first found as a plain View, then handed to the nested bind, which
        // searches inside it.
        View errorLayoutView = ViewBindings.findChildViewById(rootView, R.id.error_layout);
        if (errorLayoutView == null) {
            throw missing(rootView, R.id.error_layout);
        }
        TransportHistoryErrorBinding errorLayout = TransportHistoryErrorBinding.bind(errorLayoutView);
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new TransportUseHistoryBinding((FrameLayout) rootView, historyRecyclerView, historySkeletonView, errorLayout);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
