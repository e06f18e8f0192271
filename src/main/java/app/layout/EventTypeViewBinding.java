/*
 * Binds the event_type_view layout, a ConstraintLayout of up to five skeleton image items. Items
 * one to three are required and make bind throw when they are absent. Items four and five may be
 * missing, so their fields can be null and one binding also fits a tree holding only the first
 * three. inflate and bind follow the same path as the other bindings: inflate, then look up the
 * children by id.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class EventTypeViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventSkeletonItem1;

    @NonNull
    public final ImageView eventSkeletonItem2;

    @NonNull
    public final ImageView eventSkeletonItem3;

    /**
     * Null when the bound tree has no view with this id, as is eventSkeletonItem5. Callers must
     * check before use, unlike the three items above.
     */
    @Nullable
    public final ImageView eventSkeletonItem4;

    @Nullable
    public final ImageView eventSkeletonItem5;

    public EventTypeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventSkeletonItem1, @NonNull ImageView eventSkeletonItem2,
            @NonNull ImageView eventSkeletonItem3, @Nullable ImageView eventSkeletonItem4,
            @Nullable ImageView eventSkeletonItem5) {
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
    public static EventTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens after inflation and needs a
        // non-null parent when attachToParent is true.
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
            ImageView eventSkeletonItem1 = ViewBindings.findChildViewById(rootView, id);
            if (eventSkeletonItem1 == null) {
                break missingId;
            }

            id = R.id.eventSkeletonItem2;
            ImageView eventSkeletonItem2 = ViewBindings.findChildViewById(rootView, id);
            if (eventSkeletonItem2 == null) {
                break missingId;
            }

            id = R.id.eventSkeletonItem3;
            ImageView eventSkeletonItem3 = ViewBindings.findChildViewById(rootView, id);
            if (eventSkeletonItem3 == null) {
                break missingId;
            }

            // There is no null check here, so a missing item four or five is stored as null
            // instead of breaking out. id is still reassigned, but it is read only after a break,
            // and these two lookups never cause one.
            id = R.id.eventSkeletonItem4;
            ImageView eventSkeletonItem4 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.eventSkeletonItem5;
            ImageView eventSkeletonItem5 = ViewBindings.findChildViewById(rootView, id);

            // For example, a tree with items one to three only yields a binding whose
            // eventSkeletonItem4 and eventSkeletonItem5 are null.
            return new EventTypeViewBinding((ConstraintLayout) rootView, eventSkeletonItem1,
                    eventSkeletonItem2, eventSkeletonItem3, eventSkeletonItem4, eventSkeletonItem5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
