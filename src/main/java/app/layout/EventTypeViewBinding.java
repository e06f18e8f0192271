package app.layout;

import annotations.Nullable2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppResources;
import yb.b_2;
import yb.c_2;
import resources.R;

public final class EventTypeViewBinding implements b_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventSkeletonItem1;

    @NonNull
    public final ImageView eventSkeletonItem2;

    @NonNull
    public final ImageView eventSkeletonItem3;

    @Nullable2
    public final ImageView eventSkeletonItem4;

    @Nullable2
    public final ImageView eventSkeletonItem5;

    public EventTypeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventSkeletonItem1, @NonNull ImageView eventSkeletonItem2,
            @NonNull ImageView eventSkeletonItem3, @Nullable2 ImageView eventSkeletonItem4,
            @Nullable2 ImageView eventSkeletonItem5) {
        this.rootView = rootView;
        this.eventSkeletonItem1 = eventSkeletonItem1;
        this.eventSkeletonItem2 = eventSkeletonItem2;
        this.eventSkeletonItem3 = eventSkeletonItem3;
        this.eventSkeletonItem4 = eventSkeletonItem4;
        this.eventSkeletonItem5 = eventSkeletonItem5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventTypeViewBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; id holds its resource id.
        int id;
        missingId: {
            id = R.id.eventSkeletonItem1;
            ImageView eventSkeletonItem1 = c_2.a(rootView, id);
            if (eventSkeletonItem1 == null) {
                break missingId;
            }

            id = R.id.eventSkeletonItem2;
            ImageView eventSkeletonItem2 = c_2.a(rootView, id);
            if (eventSkeletonItem2 == null) {
                break missingId;
            }

            id = R.id.eventSkeletonItem3;
            ImageView eventSkeletonItem3 = c_2.a(rootView, id);
            if (eventSkeletonItem3 == null) {
                break missingId;
            }

            id = R.id.eventSkeletonItem4;
            ImageView eventSkeletonItem4 = c_2.a(rootView, id);

            id = R.id.eventSkeletonItem5;
            ImageView eventSkeletonItem5 = c_2.a(rootView, id);

            return new EventTypeViewBinding((ConstraintLayout) rootView, eventSkeletonItem1,
                    eventSkeletonItem2, eventSkeletonItem3, eventSkeletonItem4, eventSkeletonItem5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
