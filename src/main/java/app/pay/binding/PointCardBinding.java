/*
 * Binds the point_card layout: a ConstraintLayout root holding one required point card widget.
 * inflate() builds the tree, and bind() looks up that one child by id before constructing the
 * binding.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final NPayPointCardFlexWidgetView pointCardView;

    public PointCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull NPayPointCardFlexWidgetView pointCardView
    ) {
        this.rootLayout = root;
        this.pointCardView = pointCardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PointCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.point_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointCardBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block; a missing view throws directly, with its
        // full resource name in the message.
        int id;
        id = R.id.point_card_view;
        // A view with this id but another class fails the cast with ClassCastException instead.
        NPayPointCardFlexWidgetView pointCardView =
            (NPayPointCardFlexWidgetView) ViewBindings.findChildViewById(rootView, id);
        if (pointCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // The root is cast last, so a root that is not a ConstraintLayout fails only after the
        // child was found.
        return new PointCardBinding((ConstraintLayout) rootView, pointCardView);
    }
}
