/*
 * Binds the id_card_scan layout. inflate builds the view tree unattached, adds it to the parent if
 * asked, and passes the root to bind. bind looks up four required children by id and wraps them,
 * with the root cast to ConstraintLayout. A missing child throws a NullPointerException that names
 * the resource, so a layout change surfaces at bind time.
 */
package app.idcard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.recognize.idcard.ui.widget.IDConfirmButton;

import resources.R;

/**
 * Views of the driver's licence confirm form that DriverLicenseConfirmValidator updates: a warning
 * per field group and the confirm button.
 */
public final class IdCardScanBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final View licenseNumberWarnView;
    @NonNull public final View issueDateWarnView;
    @NonNull public final View serialCodeWarnView;
    @NonNull public final IDConfirmButton confirmButton;

    public IdCardScanBinding(@NonNull ConstraintLayout rootLayout, @NonNull View licenseNumberWarnView,
            @NonNull View issueDateWarnView, @NonNull View serialCodeWarnView,
            @NonNull IDConfirmButton confirmButton) {
        this.rootLayout = rootLayout;
        this.licenseNumberWarnView = licenseNumberWarnView;
        this.issueDateWarnView = issueDateWarnView;
        this.serialCodeWarnView = serialCodeWarnView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IdCardScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned view as the
        // inflated root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.id_card_scan, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdCardScanBinding bind(@NonNull View rootView) {
        // The array order fixes the constructor argument order. Index 3 must stay the confirm
        // button, since it is cast to IDConfirmButton.
        int[] ids = {R.id.licenseNumberWarnView, R.id.issueDateWarnView, R.id.serialCodeWarnView, R.id.confirmButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // These casts throw a ClassCastException if the root is not a ConstraintLayout or the
        // fourth view is not an IDConfirmButton.
        return new IdCardScanBinding((ConstraintLayout) rootView, views[0], views[1], views[2],
                (IDConfirmButton) views[3]);
    }
}
