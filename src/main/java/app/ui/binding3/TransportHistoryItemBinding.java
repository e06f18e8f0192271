/*
 * Binds the history row views from transport_history_item: an icon, title, date, a divider, a
 * station description and an amount. inflate builds a new row and passes it to bind, and bind also
 * works on a view already inflated from this layout. bind finds the six children in field order
 * and throws missing's NullPointerException at the first id not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_history_item, one row of the transport use or charge history.
 */
public final class TransportHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;

    /**
     * Plain View type: any view class may sit under desc_divider_view without failing the lookup.
     */
    @NonNull
    public final View descDividerView;

    @NonNull
    public final TextView stationDescView;

    @NonNull
    public final TextView amountView;

    /**
     * Private: reached only from bind, after all six lookups succeed.
     */
    private TransportHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView dateView, @NonNull View descDividerView, @NonNull TextView stationDescView, @NonNull TextView amountView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.descDividerView = descDividerView;
        this.stationDescView = stationDescView;
        this.amountView = amountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: with no parent, the row's own layout_* attributes are dropped until it is
        // added with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent with attachToParent false yields layout params of the parent's type
        // while leaving the add to the caller.
        View root = inflater.inflate(R.layout.transport_history_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportHistoryItemBinding bind(@NonNull View rootView) {
        // Searches the root's descendants, not the root itself; the result's type comes from the
        // variable by inference.
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
        if (iconView == null) {
            throw missing(rootView, R.id.icon_view);
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView == null) {
            throw missing(rootView, R.id.title_view);
        }
        TextView dateView = ViewBindings.findChildViewById(rootView, R.id.date_view);
        if (dateView == null) {
            throw missing(rootView, R.id.date_view);
        }
        // No cast can fail here, since the target type is View.
        View descDividerView = ViewBindings.findChildViewById(rootView, R.id.desc_divider_view);
        if (descDividerView == null) {
            throw missing(rootView, R.id.desc_divider_view);
        }
        TextView stationDescView = ViewBindings.findChildViewById(rootView, R.id.station_desc_view);
        if (stationDescView == null) {
            throw missing(rootView, R.id.station_desc_view);
        }
        TextView amountView = ViewBindings.findChildViewById(rootView, R.id.amount_view);
        if (amountView == null) {
            throw missing(rootView, R.id.amount_view);
        }
        // The row's root must be a LinearLayout, or this cast throws ClassCastException.
        return new TransportHistoryItemBinding((LinearLayout) rootView, iconView, titleView, dateView, descDividerView, stationDescView, amountView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the package:type/entry form, so a missing date_view is named in
        // full; an id unknown to the root's Resources throws Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
