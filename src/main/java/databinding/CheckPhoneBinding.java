/*
 * Wraps the check_phone layout's FrameLayout root and binds its single child area,
 * check_phone_layout, through VaccineLayoutBinding, so that area's views are reached via
 * checkPhoneLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * View binding of the layout check_phone, the watch-support screen that asks the member to look at the phone.
 */
public final class CheckPhoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final VaccineLayoutBinding checkPhoneLayout;

    private CheckPhoneBinding(@NonNull FrameLayout rootView, @NonNull VaccineLayoutBinding checkPhoneLayout) {
        this.rootView = rootView;
        this.checkPhoneLayout = checkPhoneLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root gets no layout params from a container, and
        // there is no overload that takes one.
        return bind(inflater.inflate(R.layout.check_phone, null, false));
    }

    @NonNull
    public static CheckPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.check_phone_layout;
            // The area is found as a plain View because it is handed on to
            // VaccineLayoutBinding.bind, which resolves the children inside it.
            View checkPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkPhoneLayout == null) {
                break missingId;
            }
            return new CheckPhoneBinding((FrameLayout) rootView, VaccineLayoutBinding.bind(checkPhoneLayout));
        }
        // This is reached only when check_phone_layout is absent from the tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
