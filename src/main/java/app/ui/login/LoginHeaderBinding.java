/*
 * Binds a ConstraintLayout root to six required children: three AppCompatTextViews, two
 * AppCompatImageViews and one more AppCompatTextView, all looked up by resource ID. It also holds
 * one optional nested ConstraintLayout. Both inflate overloads route the inflated view through
 * bind, which tries the optional lookup first, then walks the required IDs in order and throws on
 * the first that is missing. The optional view is the only field that can be null in a binding
 * returned by bind.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

import androidx.annotation.Nullable;

/**
 * 텍스트와 아이콘으로 구성된 레이아웃의 ViewBinding.
 */
public final class LoginHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * May be null: bind stores whatever the R.id.m lookup returns without checking it, so callers
     * must test it before use.
     */
    @Nullable
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Assigns all references unchanged and performs no validation of its own.
     */
    public LoginHeaderBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView descriptionText,
            AppCompatImageView leadingIcon,
            AppCompatImageView trailingIcon,
            AppCompatTextView actionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forced to false here so the inflater returns the inflated view. The
        // parent only supplies layout params, and the manual addView below attaches the view when
        // requested.
        View view = inflater.inflate(R.layout.l, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginHeaderBinding bind(@NonNull View rootView) {
        // This lookup neither updates id nor gates the chain, so a missing R.id.m never causes the
        // exception or appears in its message; the binding just holds null.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.m);
        // From here id tracks the required lookup in progress, starting with R.id.w.
        int id = R.id.w;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.x;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.y;
                AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.D;
                    AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (leadingIcon != null) {
                        id = R.id.j0;
                        AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (trailingIcon != null) {
                            id = R.id.t1;
                            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (actionText != null) {
                                // The root cast requires the bound view itself to be a
                                // ConstraintLayout.
                                return new LoginHeaderBinding(
                                        (ConstraintLayout) rootView,
                                        contentLayout,
                                        titleText,
                                        subtitleText,
                                        descriptionText,
                                        leadingIcon,
                                        trailingIcon,
                                        actionText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.w, R.id.x, R.id.y and R.id.D resolve but R.id.j0 does not, R.id.t1 is
        // never looked up and the message names R.id.j0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
