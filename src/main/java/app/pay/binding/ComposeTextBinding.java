/*
 * Exposes the views of the compose_text layout, which puts a ComposeView next to classic views
 * under one ConstraintLayout root: two custom text views and an icon. inflate creates the tree and
 * forwards it to bind; bind finds the four children in a fixed order and only then builds the
 * instance. The first child it cannot find ends binding with a NullPointerException that carries
 * its resource name, so a half-filled instance is never returned.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

public final class ComposeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Hosts Compose UI inside the view tree; it draws nothing until content is set on it, which
     * this class does not do.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final WelriTecTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final WelriTecTextView descriptionText;

    /**
     * Assigns the views without checking them; bind is the path that guarantees each one was
     * found.
     */
    public ComposeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull WelriTecTextView titleText, @NonNull ImageView iconImage,
            @NonNull WelriTecTextView descriptionText) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only shapes layout parameters, then attaches
     * manually on request; a null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ComposeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                R.layout.compose_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeTextBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Lookups run compose view, title, icon, description; if the title and the description are
        // both missing, the error names compose_title_text, since id still holds it when the break
        // happens.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.compose_title_text;
            WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.compose_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.compose_description_text;
            WelriTecTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException when bind is given a tree
            // whose root has another type.
            return new ComposeTextBinding((ConstraintLayout) rootView, composeView, titleText,
                    iconImage, descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
