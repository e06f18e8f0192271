/*
 * Binds a FrameLayout root to nine required descendants: three ImageViews, a Button, three
 * TextViews and two LinearLayouts. Both inflate overloads end in bind. bind runs nine id lookups
 * in sequence, R.id.x0 through R.id.F0, and either returns a fully populated instance or throws,
 * naming the first child it could not locate. No field is optional, so a layout lacking any of
 * these ids cannot be bound by this class.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/** Java ViewBinding for a login frame layout. */
public final class LoginFrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    public LoginFrameBinding(
            FrameLayout rootView,
            ImageView logoImage,
            Button actionButton,
            TextView titleText,
            TextView subtitleText,
            ImageView iconImage,
            ImageView closeImage,
            TextView footerText,
            LinearLayout topLayout,
            LinearLayout bottomLayout
    ) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.footerText = footerText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root's layout params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only affects layout params here; attaching happens below so that the view
        // passed to bind is this layout's root.
        View root = inflater.inflate(R.layout.o, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFrameBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the failing id. If
        // R.id.x0 through R.id.C0 all resolve but R.id.D0 does not, the exception names R.id.D0
        // and the last two lookups never run.
        missingId: {
            id = R.id.x0;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.y0;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.z0;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.A0;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.B0;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.C0;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.D0;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.E0;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.F0;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Built only after all nine lookups succeed, so every @NonNull field of the returned
            // instance is set.
            return new LoginFrameBinding(
                    (FrameLayout) rootView,
                    logoImage,
                    actionButton,
                    titleText,
                    subtitleText,
                    iconImage,
                    closeImage,
                    footerText,
                    topLayout,
                    bottomLayout
            );
        }

        // Reached only through a break, since the block otherwise returns.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
