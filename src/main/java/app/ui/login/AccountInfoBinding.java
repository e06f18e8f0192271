/*
 * Binds the nid_account_info layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up seven required children in a fixed order and stores them,
 * with the root, in final fields. A caller gets either a fully populated binding or a
 * NullPointerException naming the first absent child. The root view is stored twice, as root and
 * as container.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountInfoBinding implements ViewBinding {
    /**
     * Left unannotated, but bind always fills it with the inflated root, which is the same object
     * as container.
     */
    public final ConstraintLayout root;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    /**
     * The root layout itself.
     */
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final LinearLayoutCompat buttonBar;
    
    @NonNull
    public final View divider1;
    
    @NonNull
    public final View divider2;
    
    @NonNull
    public final LinearLayoutCompat checkBar;
    
    @NonNull
    public final LinearLayoutCompat actionBar;
    
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Only stores the references and checks none of them, so the non-null fields are guaranteed
     * only for instances built by bind.
     */
    public AccountInfoBinding(
        ConstraintLayout root,
        AppCompatTextView titleText,
        ConstraintLayout container,
        LinearLayoutCompat buttonBar,
        View divider1,
        View divider2,
        LinearLayoutCompat checkBar,
        LinearLayoutCompat actionBar,
        AppCompatTextView descriptionText
    ) {
        super();
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.buttonBar = buttonBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.checkBar = checkBar;
        this.actionBar = actionBar;
        this.descriptionText = descriptionText;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    /**
     * Inflate this binding from a layout inflater.
     *
     * @param inflater Layout inflater
     * @return New binding for the layout
     */
    @NonNull
    public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // one.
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
    public static AccountInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets parent supply layout params, while
        // attaching is done below. If attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the layout resource to a binding class.
     *
     * @param view Root view of the layout
     * @return New binding for the layout
     */
    @NonNull
    public static AccountInfoBinding bind(@NonNull View view) {
        // id is overwritten before each required lookup, so at the throw it names the first view
        // that came back null. For example, if titleText and buttonBar are found but divider1 is
        // not, id still holds R.id.A.
        int id = com.navercorp.nid.login.R.id.a;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            // This cast runs only after titleText is found. It fails with ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) view;
            id = com.navercorp.nid.login.R.id.p;
            LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (buttonBar != null) {
                id = com.navercorp.nid.login.R.id.A;
                // The dividers are kept as plain View, so any view type under these ids is
                // accepted.
                View divider1 = ViewBindings.findChildViewById(view, id);
                if (divider1 != null) {
                    id = com.navercorp.nid.login.R.id.B;
                    View divider2 = ViewBindings.findChildViewById(view, id);
                    if (divider2 != null) {
                        id = com.navercorp.nid.login.R.id.k0;
                        LinearLayoutCompat checkBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (checkBar != null) {
                            id = com.navercorp.nid.login.R.id.U0;
                            LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                            if (actionBar != null) {
                                id = com.navercorp.nid.login.R.id.V0;
                                AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (descriptionText != null) {
                                    return new AccountInfoBinding(container,
                                        titleText, container,
                                        buttonBar, divider1, divider2,
                                        checkBar,
                                        actionBar, descriptionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null. getResourceName turns the
        // stored numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
