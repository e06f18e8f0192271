/*
 * Binds the shimmer_layout tree: a FrameLayout root holding a ShimmerFrameLayout and six child
 * views, each wrapped in its own nested binding. bind finds each child's root by id and hands that
 * view to the matching binding's bind. A failure can therefore come from this method or from the
 * nested one. The nested bindings are created once and held as final fields, so callers reach
 * inner views through them, e.g. gridTypeView.grid11.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Nested binding whose root is the view with id boxTypeView inside this tree, not a separately
     * inflated layout.
     */
    @NonNull
    public final BoxTypeViewBinding boxTypeView;

    @NonNull
    public final EventTypeViewBinding eventTypeView;

    @NonNull
    public final GridTypeViewBinding gridTypeView;

    @NonNull
    public final ListTypeViewBinding listTypeView;

    @NonNull
    public final LogoTypeViewBinding logoTypeView;

    /**
     * A plain view, not a nested binding; it comes from the shimmer library and is stored as
     * found.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TransportBoxTypeViewBinding transportBoxTypeView;

    public ShimmerLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull BoxTypeViewBinding boxTypeView, @NonNull EventTypeViewBinding eventTypeView,
            @NonNull GridTypeViewBinding gridTypeView, @NonNull ListTypeViewBinding listTypeView,
            @NonNull LogoTypeViewBinding logoTypeView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TransportBoxTypeViewBinding transportBoxTypeView) {
        this.rootView = rootView;
        this.boxTypeView = boxTypeView;
        this.eventTypeView = eventTypeView;
        this.gridTypeView = gridTypeView;
        this.listTypeView = listTypeView;
        this.logoTypeView = logoTypeView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.transportBoxTypeView = transportBoxTypeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the add below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; id holds its resource id.
        int id;
        missingId: {
            id = R.id.boxTypeView;
            View boxTypeView = ViewBindings.findChildViewById(rootView, id);
            if (boxTypeView == null) {
                break missingId;
            }
            // Binding the child right away runs its own checks here. BoxTypeViewBinding only casts
            // to FrameLayout, so a view of another type throws ClassCastException rather than the
            // missing-id error.
            BoxTypeViewBinding _boxTypeView = BoxTypeViewBinding.bind(boxTypeView);

            id = R.id.eventTypeView;
            View eventTypeView = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeView == null) {
                break missingId;
            }
            // EventTypeViewBinding.bind searches inside eventTypeView. If one of its required
            // items is absent, it throws its own missing-view error naming that item's id, not
            // eventTypeView.
            EventTypeViewBinding _eventTypeView = EventTypeViewBinding.bind(eventTypeView);

            id = R.id.gridTypeView;
            View gridTypeView = ViewBindings.findChildViewById(rootView, id);
            if (gridTypeView == null) {
                break missingId;
            }
            // The grid gets the same two-level check: if any of its nine required cells is
            // missing, GridTypeViewBinding.bind throws before the later lookups here run.
            GridTypeViewBinding _gridTypeView = GridTypeViewBinding.bind(gridTypeView);

            id = R.id.listTypeView;
            View listTypeView = ViewBindings.findChildViewById(rootView, id);
            if (listTypeView == null) {
                break missingId;
            }
            ListTypeViewBinding _listTypeView = ListTypeViewBinding.bind(listTypeView);

            id = R.id.logoTypeView;
            View logoTypeView = ViewBindings.findChildViewById(rootView, id);
            if (logoTypeView == null) {
                break missingId;
            }
            LogoTypeViewBinding _logoTypeView = LogoTypeViewBinding.bind(logoTypeView);

            id = R.id.shimmerFrameLayout;
            // Unlike the other children, this one is used directly, so only its presence and its
            // type are checked.
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.transportBoxTypeView;
            View transportTypeView = ViewBindings.findChildViewById(rootView, id);
            if (transportTypeView == null) {
                break missingId;
            }
            TransportBoxTypeViewBinding _transportBoxTypeView = TransportBoxTypeViewBinding.bind(transportTypeView);

            // Reached only after all seven lookups and six nested binds succeed. The locals
            // shimmerLayout and transportTypeView fill the shimmerFrameLayout and
            // transportBoxTypeView fields.
            return new ShimmerLayoutBinding((FrameLayout) rootView, _boxTypeView, _eventTypeView,
                    _gridTypeView, _listTypeView, _logoTypeView, shimmerLayout,
                    _transportBoxTypeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
