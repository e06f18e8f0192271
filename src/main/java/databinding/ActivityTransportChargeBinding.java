/*
 * Wraps the transport charge layout's FrameLayout root and its three included areas, each held as
 * its own nested binding. inflate builds the view tree and hands it to bind. bind looks up the
 * tab, error and info areas in that order, binds each through the nested class's own bind, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;
import databinding.TransportChargeErrorAreaBinding;
import databinding.TransportChargeInfoAreaBinding;
import databinding.TransportChargeTabAreaBinding;

/**
 * View binding of the layout activity_transport_charge, the transport charge screen (tabs, failure, completion).
 */
public final class ActivityTransportChargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TransportChargeTabAreaBinding llTabArea;

    @NonNull
    public final TransportChargeErrorAreaBinding llErrorArea;

    @NonNull
    public final TransportChargeInfoAreaBinding llInfoArea;

    private ActivityTransportChargeBinding(@NonNull FrameLayout rootView, @NonNull TransportChargeTabAreaBinding llTabArea, @NonNull TransportChargeErrorAreaBinding llErrorArea, @NonNull TransportChargeInfoAreaBinding llInfoArea) {
        this.rootView = rootView;
        this.llTabArea = llTabArea;
        this.llErrorArea = llErrorArea;
        this.llInfoArea = llInfoArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransportChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransportChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater uses it only to build the
        // root's layout params. The root is then added by hand when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_transport_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransportChargeBinding bind(@NonNull View rootView) {
        // findChildViewById searches below the root's children, so the id may sit anywhere under
        // the root, but a root that itself carries the id is not matched.
        View llTabAreaView = ViewBindings.findChildViewById(rootView, R.id.ll_tab_area);
        if (llTabAreaView == null) {
            throw missing(rootView, R.id.ll_tab_area);
        }
        TransportChargeTabAreaBinding llTabArea = TransportChargeTabAreaBinding.bind(llTabAreaView);
        View llErrorAreaView = ViewBindings.findChildViewById(rootView, R.id.ll_error_area);
        if (llErrorAreaView == null) {
            throw missing(rootView, R.id.ll_error_area);
        }
        TransportChargeErrorAreaBinding llErrorArea = TransportChargeErrorAreaBinding.bind(llErrorAreaView);
        View llInfoAreaView = ViewBindings.findChildViewById(rootView, R.id.ll_info_area);
        if (llInfoAreaView == null) {
            throw missing(rootView, R.id.ll_info_area);
        }
        TransportChargeInfoAreaBinding llInfoArea = TransportChargeInfoAreaBinding.bind(llInfoAreaView);
        // The cast expects the layout's root to be a FrameLayout; any other root type fails here
        // with a ClassCastException.
        return new ActivityTransportChargeBinding((FrameLayout) rootView, llTabArea, llErrorArea, llInfoArea);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its full package:id/ll_error_area style name, so
        // the message says which view was absent.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
