/*
 * Binds the flex_widgets layout, which contains four custom widget views under a ConstraintLayout
 * root, and exposes them as fields. The inflate overloads create the view tree and pass it to
 * bind. bind checks the four children in a fixed order and either constructs the binding or throws
 * an exception naming the first id not found. Each instance is immutable once built.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointDrawErrorView;
import com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointDrawFlexWidgetView;
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFinishFlexWidgetView;
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentProcessingFlexWidgetView;

public final class FlexWidgetsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final PaymentFinishFlexWidgetView finishView;
    @NonNull public final NPayPointDrawErrorView errorView;
    @NonNull public final NPayPointDrawFlexWidgetView drawView;
    @NonNull public final PaymentProcessingFlexWidgetView processingView;

    /**
     * Takes the views as given. bind is the path that confirms each view was actually found in the
     * layout.
     */
    public FlexWidgetsBinding(@NonNull ConstraintLayout root, @NonNull PaymentFinishFlexWidgetView finishView, @NonNull NPayPointDrawErrorView errorView, @NonNull NPayPointDrawFlexWidgetView drawView, @NonNull PaymentProcessingFlexWidgetView processingView) {
        this.root = root;
        this.finishView = finishView;
        this.errorView = errorView;
        this.drawView = drawView;
        this.processingView = processingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FlexWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so parent must be non-null whenever
        // it is true.
        View view = inflater.inflate(R.layout.flex_widgets, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static FlexWidgetsBinding bind(@NonNull View view) {
        // Updated before every lookup, so it always names the view whose search just failed.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missing: {
            // The search order is finish, error, draw, then processing. With both error and draw
            // missing, the exception names flex_widgets_error, because the block is left at that
            // lookup.
            id = R.id.flex_widgets_finish;
            // Each child's declared type must match the layout; a view of another class under this
            // id causes a ClassCastException, not the missing-view error.
            PaymentFinishFlexWidgetView finishView = ViewBindings.findChildViewById(view, id);
            if (finishView == null) break missing;
            id = R.id.flex_widgets_error;
            NPayPointDrawErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView == null) break missing;
            id = R.id.flex_widgets_draw;
            NPayPointDrawFlexWidgetView drawView = ViewBindings.findChildViewById(view, id);
            if (drawView == null) break missing;
            id = R.id.flex_widgets_processing;
            PaymentProcessingFlexWidgetView processingView = ViewBindings.findChildViewById(view, id);
            if (processingView == null) break missing;
            // Casts the root passed in rather than searching for it, so bind must receive the
            // inflated layout's root itself.
            return new FlexWidgetsBinding((ConstraintLayout) view, finishView, errorView, drawView, processingView);
        }
        // Reached only by a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
