/*
 * Binds the nid_login_form layout, whose root is a NestedScrollView, to eleven final view
 * references. inflate builds the view tree and passes its root to bind. bind resolves eight
 * required children in a fixed order, plus two optional panels, topPanel and bottomPanel, that
 * stay null when absent. Callers get either a binding with every required field set or a
 * NullPointerException naming the first required child that is missing.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.DorvoTecFormView;
import com.navercorp.nid.login.widget.NidFooterView;
import com.navercorp.nid.login.widget.NidFoundAndJoinView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
    /**
     * Not annotated, yet bind always sets it to the inflated view cast to NestedScrollView.
     */
    public final NestedScrollView root;

    @NonNull
    public final ImageView logo;

    /**
     * May be null.
     */
    @Nullable
    public final LinearLayout topPanel;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final DorvoTecFormView form;

    /**
     * May be null.
     */
    @Nullable
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final PasskeyButton passkeyButton;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final NidFooterView footer;

    @NonNull
    public final NidFoundAndJoinView joinView;

    /**
     * Assigns the eleven arguments as given, without checks. Only bind ensures the required ones
     * are non-null, while topPanel and bottomPanel may arrive as null.
     */
    public LoginFormBinding(
        NestedScrollView root,
        ImageView logo,
        LinearLayout topPanel,
        Button loginButton,
        DorvoTecFormView form,
        LinearLayout bottomPanel,
        ImageView icon,
        PasskeyButton passkeyButton,
        TextView helpText,
        NidFooterView footer,
        NidFoundAndJoinView joinView
    ) {
        this.root = root;
        this.logo = logo;
        this.topPanel = topPanel;
        this.loginButton = loginButton;
        this.form = form;
        this.bottomPanel = bottomPanel;
        this.icon = icon;
        this.passkeyButton = passkeyButton;
        this.helpText = helpText;
        this.footer = footer;
        this.joinView = joinView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflate this binding from a layout inflater.
     *
     * @param inflater Layout inflater
     * @return New binding for the layout
     */
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate this binding and optionally attach it to a parent.
     *
     * @param inflater Layout inflater
     * @param parent Parent view group
     * @param attachToParent Whether to attach to parent
     * @return New binding for the layout
     */
    @NonNull
    public static LoginFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. It must be non-null when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout missing a required child
        // throws after the root may already sit in parent.
        return bind(root);
    }

    /**
     * Bind the layout resource to a binding class.
     *
     * @param view Root view of the layout
     * @return New binding for the layout
     */
    @NonNull
    public static LoginFormBinding bind(@NonNull View view) {
        // id is reassigned before each required lookup, so that the throw at the end reports the
        // first one that came back null.
        int id = com.navercorp.nid.login.R.id.i;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (logo != null) {
            // Optional view: absent in some layout variants
            LinearLayout topPanel = (LinearLayout) ViewBindings.findChildViewById(view, com.navercorp.nid.login.R.id.l);
            // The optional topPanel lookup above passes its id directly instead of through id. A
            // missing topPanel therefore neither stops the chain nor changes which id is reported.
            id = com.navercorp.nid.login.R.id.g0;
            Button loginButton = (Button) ViewBindings.findChildViewById(view, id);
            if (loginButton != null) {
                id = com.navercorp.nid.login.R.id.h0;
                // The cast fails with ClassCastException if the view under this id is not a
                // DorvoTecFormView.
                DorvoTecFormView form = (DorvoTecFormView) ViewBindings.findChildViewById(view, id);
                if (form != null) {
                    // Optional view: absent in some layout variants
                    LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(view, com.navercorp.nid.login.R.id.i0);
                    // Like topPanel, bottomPanel is looked up without touching id, so the next
                    // required lookup is icon.
                    id = com.navercorp.nid.login.R.id.j0;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = com.navercorp.nid.login.R.id.Z0;
                        PasskeyButton passkeyButton = (PasskeyButton) ViewBindings.findChildViewById(view, id);
                        if (passkeyButton != null) {
                            id = com.navercorp.nid.login.R.id.p1;
                            TextView helpText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (helpText != null) {
                                id = com.navercorp.nid.login.R.id.w1;
                                NidFooterView footer = (NidFooterView) ViewBindings.findChildViewById(view, id);
                                if (footer != null) {
                                    id = com.navercorp.nid.login.R.id.A1;
                                    NidFoundAndJoinView joinView = (NidFoundAndJoinView) ViewBindings.findChildViewById(view, id);
                                    if (joinView != null) {
                                        // The root cast happens only after all eight required
                                        // children are found. topPanel and bottomPanel are passed
                                        // through even when null.
                                        return new LoginFormBinding(
                                            (NestedScrollView) view,
                                            logo,
                                            topPanel,
                                            loginButton,
                                            form,
                                            bottomPanel,
                                            icon,
                                            passkeyButton,
                                            helpText,
                                            footer,
                                            joinView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if logo, loginButton and form are found but icon is not, id holds R.id.j0
        // here. An absent bottomPanel before it is not reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
