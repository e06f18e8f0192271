/*
 * Wraps the phone permission rationale fragment's ConstraintLayout root and its single
 * BottomLightGreenButton. inflate builds the layout without attaching, adds it to the parent when
 * asked, and passes the root to bind. bind returns the binding, or throws if the button is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.cutout.BottomLightGreenButton;
import com.pririnor.payapp.R;

/**
 * View binding of the layout fragment_phone_permission_rationale: the rationale screen's button
 * that asks for the phone permission.
 */
public final class FragmentPhonePermissionRationaleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BottomLightGreenButton bottomButton;

    private FragmentPhonePermissionRationaleBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomLightGreenButton bottomButton) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhonePermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root take its layout params from
        // that parent without being added to it at this step.
        View root = inflater.inflate(R.layout.fragment_phone_permission_rationale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhonePermissionRationaleBinding bind(@NonNull View rootView) {
        int id = R.id.bottom_button;
        // The looked-up view is cast to BottomLightGreenButton, so a different view class under
        // bottom_button throws a ClassCastException instead of reaching the null check.
        BottomLightGreenButton bottomButton = ViewBindings.findChildViewById(rootView, id);
        if (bottomButton == null) {
            // getResourceName gives the id's full name in package:id/bottom_button form for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentPhonePermissionRationaleBinding((ConstraintLayout) rootView, bottomButton);
    }
}
