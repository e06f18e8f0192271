/*
 * Binds a LinearLayout root that holds two AppCompatImageViews, an ImageButton, a TextView and a
 * RelativeLayout, and exposes each one as a final field. The two inflate methods build the tree
 * and hand it to bind. bind performs five id lookups in a fixed order and throws at the first
 * miss; the root itself fills two fields.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/** Java ViewBinding for a row with two icons, an image button, a title and a content layout. */
public final class ImageButtonBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Same instance as rootView; bind passes the root view for both constructor arguments.
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Takes views that have already been found and does no checking, so callers other than bind
     * must supply the non-null views themselves.
     */
    public ImageButtonBarBinding(
            LinearLayout rootView,
            AppCompatImageView leftIcon,
            ImageButton backButton,
            AppCompatImageView rightIcon,
            TextView titleText,
            RelativeLayout contentLayout,
            LinearLayout containerLayout
    ) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.backButton = backButton;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached and attached afterwards, because an attaching inflate
        // would return the parent rather than this layout's root.
        View root = inflater.inflate(R.layout.q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonBarBinding bind(@NonNull View view) {
        int id;
        // Each step records its id first so that the throw below can report which of the five
        // children was absent. With R.id.J0 through R.id.M0 present but R.id.Q0 missing, the
        // message names R.id.Q0.
        missingId: {
            id = R.id.J0;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.K0;
            ImageButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.L0;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.M0;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Q0;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the bound view to be the layout's LinearLayout
            // root; any other root type throws ClassCastException.
            return new ImageButtonBarBinding((LinearLayout) view, leftIcon, backButton, rightIcon, titleText, contentLayout, (LinearLayout) view);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
