/*
 * Holds direct references to the views of one inflated layout: a LinearLayout root with two
 * WelriTecBoxButton buttons, an image and a text view. Callers either use inflate, which creates
 * the view tree and hands it to bind, or pass an existing tree straight to bind. bind looks up
 * each child by id in a fixed order. It either builds the binding or throws for the first id it
 * cannot find, while the constructor does no checking.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import appconfig.R;

import com.pririnor.welritec.design.button.WelriTecBoxButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_h5_box_buttons_v2.
 */
public final class BoxButtonsBinding implements ViewBinding {

    @NonNull public final LinearLayout root;
    @NonNull public final WelriTecBoxButton leftButton;
    @NonNull public final ImageView icon;
    @NonNull public final WelriTecBoxButton rightButton;
    @NonNull public final TextView label;

    public BoxButtonsBinding(@NonNull LinearLayout root,
                             @NonNull WelriTecBoxButton leftButton,
                             @NonNull ImageView icon,
                             @NonNull WelriTecBoxButton rightButton,
                             @NonNull TextView label) {
        this.root = root;
        this.leftButton = leftButton;
        this.icon = icon;
        this.rightButton = rightButton;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BoxButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout attributes on the root element have no parent to resolve
        // against, and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Always inflates unattached but still passes the parent so the root gets layout params
        // from it; attaching happens on the next lines instead. With attachToParent true the
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_h5_box_buttons_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxButtonsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it names the first view
        // that was missing.
        int id;
        missingId: {
            id = R.id.inner_button_normal_transparent_left;
            WelriTecBoxButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.h5_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.inner_button_normal_transparent_right;
            WelriTecBoxButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.box_bottom_text;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new BoxButtonsBinding((LinearLayout) rootView, leftButton, icon, rightButton, label);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
