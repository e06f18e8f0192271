/*
 * Binds a ConstraintLayout root to its six children: a ComposeView, three WelriTecTextViews and
 * two ImageViews. inflate builds layout_compose_view and hands its root to bind. bind checks each
 * child in a fixed order and either returns a binding holding all six or throws for the first one
 * absent. A root inflated elsewhere can also go straight to bind, as long as it contains every id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

public final class ComposeViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final WelriTecTextView labelText;

    @NonNull
    public final WelriTecTextView valueText;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final WelriTecTextView amountText;

    public ComposeViewBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView,
            @NonNull WelriTecTextView labelText, @NonNull WelriTecTextView valueText,
            @NonNull ImageView startIcon, @NonNull ImageView endIcon,
            @NonNull WelriTecTextView amountText) {
        this.root = root;
        this.composeView = composeView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root, which bind needs; with
        // true it would return the parent. When attachToParent is true, parent must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.layout_compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeViewBinding bind(@NonNull View rootView) {
        int id;
        // Success returns from inside the labeled block, so the code after it runs only when a
        // lookup breaks out with id still set to the missing view's id. For example, with
        // composeView, labelText and valueText present but no startIcon, id is R.id.startIcon and
        // the message names startIcon.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.labelText;
            WelriTecTextView labelText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            WelriTecTextView valueText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.startIcon;
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.endIcon;
            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.amountText;
            WelriTecTextView amountText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. labelText, valueText and
            // amountText share a type, as do startIcon and endIcon, so swapping two of them still
            // compiles but binds the wrong views. The cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ComposeViewBinding((ConstraintLayout) rootView, composeView, labelText,
                    valueText, startIcon, endIcon, amountText);
        }
        // getResourceName returns the package:id/name form, so the message shows the full id name
        // and not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
