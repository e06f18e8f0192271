/*
 * Binds nine named children of the login layout to final fields, including custom form, passkey
 * and real-name widgets. inflate creates the LinearLayout root and hands it to bind, which
 * resolves the children in field order. Any absent child stops binding with a NullPointerException
 * naming its ID, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.DorvoTecFormView;
import com.navercorp.nid.login.ui.widget.NidRealNameView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/**
 * View binding of the layout nid_login.
 */
public final class NidLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final DorvoTecFormView loginForm;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final PasskeyButton passkeyButton;
    @NonNull
    public final NidRealNameView realNameView;
    @NonNull
    public final LinearLayout socialLogin;
    @NonNull
    public final ImageView registrationIcon;

    private NidLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView logo, @NonNull TextView errorText, @NonNull DorvoTecFormView loginForm, @NonNull Button loginButton, @NonNull PasskeyButton passkeyButton, @NonNull NidRealNameView realNameView, @NonNull LinearLayout socialLogin, @NonNull ImageView registrationIcon) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.logo = logo;
        this.errorText = errorText;
        this.loginForm = loginForm;
        this.loginButton = loginButton;
        this.passkeyButton = passkeyButton;
        this.realNameView = realNameView;
        this.socialLogin = socialLogin;
        this.registrationIcon = registrationIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NidLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // This shortcut has no parent: the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. Attaching follows only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.nid_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup and reused in the message, so only the first missing view
        // in this order is reported. If both logo and login_button are absent, the exception names
        // logo.
        int id;
        id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.error_text;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.login_form;
        // findChildViewById is generic, so the variable's type fixes the cast. A view under
        // login_form that is not a DorvoTecFormView throws ClassCastException here, not
        // NullPointerException.
        DorvoTecFormView loginForm = ViewBindings.findChildViewById(rootView, id);
        if (loginForm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.login_button;
        Button loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.passkey_button;
        // The same rule holds for PasskeyButton and NidRealNameView: the layout must declare these
        // classes, or subclasses of them, under these IDs.
        PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
        if (passkeyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.real_name_view;
        NidRealNameView realNameView = ViewBindings.findChildViewById(rootView, id);
        if (realNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.social_login;
        // socialLogin shares the root's type but is a separate child found by ID. The root itself
        // comes from the argument and is never looked up.
        LinearLayout socialLogin = ViewBindings.findChildViewById(rootView, id);
        if (socialLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.registration_icon;
        ImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
        if (registrationIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast is also unchecked, so bind must receive a view whose class is LinearLayout
        // or a subclass of it.
        return new NidLoginBinding((LinearLayout) rootView, backButton, logo, errorText, loginForm, loginButton, passkeyButton, realNameView, socialLogin, registrationIcon);
    }
}
