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

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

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
        View root = inflater.inflate(AppResources.LayoutIds.shimmerLayout, parent, false);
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
            id = AppResources.IdResources.boxTypeView;
            View boxTypeView = ViewBindings.findChildViewById(rootView, id);
            if (boxTypeView == null) {
                break missingId;
            }
            BoxTypeViewBinding _boxTypeView = BoxTypeViewBinding.bind(boxTypeView);

            id = AppResources.IdResources.eventTypeView;
            View eventTypeView = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeView == null) {
                break missingId;
            }
            EventTypeViewBinding _eventTypeView = EventTypeViewBinding.bind(eventTypeView);

            id = AppResources.IdResources.gridTypeView;
            View gridTypeView = ViewBindings.findChildViewById(rootView, id);
            if (gridTypeView == null) {
                break missingId;
            }
            GridTypeViewBinding _gridTypeView = GridTypeViewBinding.bind(gridTypeView);

            id = AppResources.IdResources.listTypeView;
            View listTypeView = ViewBindings.findChildViewById(rootView, id);
            if (listTypeView == null) {
                break missingId;
            }
            ListTypeViewBinding _listTypeView = ListTypeViewBinding.bind(listTypeView);

            id = AppResources.IdResources.logoTypeView;
            View logoTypeView = ViewBindings.findChildViewById(rootView, id);
            if (logoTypeView == null) {
                break missingId;
            }
            LogoTypeViewBinding _logoTypeView = LogoTypeViewBinding.bind(logoTypeView);

            id = AppResources.IdResources.shimmerFrameLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = AppResources.IdResources.transportBoxTypeView;
            View transportTypeView = ViewBindings.findChildViewById(rootView, id);
            if (transportTypeView == null) {
                break missingId;
            }
            TransportBoxTypeViewBinding _transportBoxTypeView = TransportBoxTypeViewBinding.bind(transportTypeView);

            return new ShimmerLayoutBinding((FrameLayout) rootView, _boxTypeView, _eventTypeView,
                    _gridTypeView, _listTypeView, _logoTypeView, shimmerLayout,
                    _transportBoxTypeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
