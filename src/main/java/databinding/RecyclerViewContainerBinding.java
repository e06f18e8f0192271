/*
 * Holds a ConstraintLayout root and the RecyclerView under R.id.recyclerView as a ViewBinding.
 * There is no inflate or bind method, so a caller must find both views itself and pass them to the
 * public constructor.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a content layout that holds one list (R.id.recyclerView), such as
 * stock_major_index_fragment.
 */
public final class RecyclerViewContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public, unlike the other bindings, because this is the only way to create an instance. The
     * arguments are stored as given, without lookup or checking.
     */
    public RecyclerViewContainerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
