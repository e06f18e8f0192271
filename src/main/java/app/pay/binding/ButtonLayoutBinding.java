/*
 * Wraps the inflated button row layout in a typed holder whose public final fields give direct
 * access to its action button, icon, row container, label and chevron. Callers either inflate the
 * layout through inflate or inflateAndAttach, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child in a fixed order. It then
 * either builds the holder from all of them or throws, naming the first id it could not find, so
 * bind never returns a holder with a null view.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WelriTecBoxButton buttonAction;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout layoutRow;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final ImageView imageChevron;

    public ButtonLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull WelriTecBoxButton buttonAction,
            @NonNull ImageView imageIcon,
            @NonNull LinearLayout layoutRow,
            @NonNull TextView textLabel,
            @NonNull ImageView imageChevron) {
        this.root = root;
        this.buttonAction = buttonAction;
        this.imageIcon = imageIcon;
        this.layoutRow = layoutRow;
        this.textLabel = textLabel;
        this.imageChevron = imageChevron;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // unattached; the caller adds getRoot() wherever it is needed.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ButtonLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attachToRoot
        // stays false and attaching is done by the next step, so bind receives the layout's own
        // root either way.
        View root = inflater.inflate(R.layout.button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds the
        // failing id. For example, if the icon is absent the chain stops with id equal to
        // button_image_icon, and the exception names that resource.
        int id = R.id.button_button_action;
        WelriTecBoxButton buttonAction = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonAction != null) {
            id = R.id.button_image_icon;
            ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon != null) {
                id = R.id.button_layout_row;
                LinearLayout layoutRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutRow != null) {
                    id = R.id.button_text_label;
                    TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textLabel != null) {
                        id = R.id.button_image_chevron;
                        ImageView imageChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageChevron != null) {
                            // The root is cast only after all five children are found, so a root
                            // of another type fails here with a ClassCastException rather than
                            // with the missing-view message.
                            return new ButtonLayoutBinding((ConstraintLayout) rootView, buttonAction, imageIcon, layoutRow, textLabel, imageChevron);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
