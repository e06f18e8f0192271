/*
 * Binds the layout whose ConstraintLayout root holds a TextureView, an AppCompatButton, two
 * AppCompatTextViews and a PasskeyBridgeNavigation, giving callers one object with all five as
 * fields. Either inflate overload builds the tree from R.layout.s and passes its root to bind.
 * bind resolves the children by id in field order and throws on the first one that is absent.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyBridgeNavigation;

/** Java ViewBinding for the passkey bridge layout. */
public final class PasskeyBridgeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final PasskeyBridgeNavigation bridgeNavigation;

    @NonNull
    public final AppCompatTextView subtitleText;

    public PasskeyBridgeBinding(
            ConstraintLayout rootView,
            TextureView textureView,
            AppCompatButton actionButton,
            AppCompatTextView titleText,
            PasskeyBridgeNavigation bridgeNavigation,
            AppCompatTextView subtitleText
    ) {
        this.rootView = rootView;
        this.textureView = textureView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bridgeNavigation = bridgeNavigation;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasskeyBridgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is unattached and its root has no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasskeyBridgeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Never inflates with attach set: that form would return the parent, not the
        // ConstraintLayout root that bind needs to cast.
        View root = inflater.inflate(R.layout.s, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasskeyBridgeBinding bind(@NonNull View view) {
        int id;
        // A break from any lookup skips straight to the throw, with id still set to the failing
        // lookup. For example, a missing R.id.p0 stops the search after three hits, and R.id.t1 is
        // never looked up.
        missingId: {
            id = R.id.c;
            TextureView textureView = ViewBindings.findChildViewById(view, id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.f;
            AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.v;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.p0;
            PasskeyBridgeNavigation bridgeNavigation = ViewBindings.findChildViewById(view, id);
            if (bridgeNavigation == null) {
                break missingId;
            }

            id = R.id.t1;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise the cast below throws
            // ClassCastException.
            return new PasskeyBridgeBinding(
                    (ConstraintLayout) view,
                    textureView,
                    actionButton,
                    titleText,
                    bridgeNavigation,
                    subtitleText
            );
        }

        // getResourceName maps the int id back to its resource name to give a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
