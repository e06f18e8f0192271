/*
 * Gives typed access to the qr_scan layout: a ConstraintLayout root holding a scan button, two
 * text views and an icon. The inflate methods create the layout and forward it to bind. bind looks
 * up the four children in a fixed order and either returns the binding or throws with the name of
 * the first id it could not find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.widget.ExQrBottomGreenButton;
import com.pririnor.payapp.feature.pay.ui.R;

/**
 * View binding for the QR scan layout.
 */
public final class QrScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as ExQrBottomGreenButton, so a different view class under qr_scan_button throws
     * ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final ExQrBottomGreenButton scanButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView iconImage;

    /**
     * Only assigns the views. bind has already ensured each one was found.
     */
    public QrScanBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ExQrBottomGreenButton scanButton,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull ImageView iconImage
    ) {
        this.rootLayout = rootLayout;
        this.scanButton = scanButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QrScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is what comes back. A true attachToParent with
        // a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static QrScanBinding bind(@NonNull View rootView) {
        int id;

        // id tracks the current lookup so that, if any view is missing, the code after the nest
        // reports exactly that id.
        id = R.id.qr_scan_button;
        ExQrBottomGreenButton scanButton = ViewBindings.findChildViewById(rootView, id);
        if (scanButton != null) {
            id = R.id.qr_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = R.id.qr_second_text;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    id = R.id.qr_icon_image;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return new QrScanBinding(
                            (ConstraintLayout) rootView,
                            scanButton,
                            firstText,
                            secondText,
                            iconImage
                        );
                    }
                }
            }
        }

        // Example: with the scan button and first text found but qr_second_text missing, id holds
        // qr_second_text and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
