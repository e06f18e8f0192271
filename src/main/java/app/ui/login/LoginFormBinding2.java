/*
 * Collects a ConstraintLayout root and ten required child views into a single ViewBinding: three
 * AppCompatImageViews, one plain View, two TextInputLayouts, two RelativeLayouts and two
 * AutoCompleteTextViews. Both inflate overloads produce a view and pass it to bind. bind resolves
 * each child by resource ID in the order the fields are declared and builds the binding only after
 * all ten lookups succeed. On the first failed lookup it throws a NullPointerException naming that
 * ID, so a binding returned by bind has every field set.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.navercorp.nid.login.R;

import androidx.annotation.Nullable;

/**
 * 두 TextInputLayout 입력 영역과 아이콘들을 묶는 ViewBinding.
 */
public final class LoginFormBinding2 implements ViewBinding {

    /**
     * Not annotated, but bind fills it with the cast view it was given, so a binding from bind
     * never holds null here.
     */
    public final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView iconStart;
    @NonNull public final AppCompatImageView iconEnd;
    @NonNull public final View divider;
    @NonNull public final TextInputLayout inputLayoutEmail;
    @NonNull public final RelativeLayout containerEmail;
    @NonNull public final AutoCompleteTextView fieldEmail;
    @NonNull public final TextInputLayout inputLayoutPassword;
    @NonNull public final RelativeLayout containerPassword;
    @NonNull public final AutoCompleteTextView fieldPassword;
    @NonNull public final AppCompatImageView toggleIcon;

    public LoginFormBinding2(
            ConstraintLayout rootView,
            AppCompatImageView iconStart,
            AppCompatImageView iconEnd,
            View divider,
            TextInputLayout inputLayoutEmail,
            RelativeLayout containerEmail,
            AutoCompleteTextView fieldEmail,
            TextInputLayout inputLayoutPassword,
            RelativeLayout containerPassword,
            AutoCompleteTextView fieldPassword,
            AppCompatImageView toggleIcon) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.divider = divider;
        this.inputLayoutEmail = inputLayoutEmail;
        this.containerEmail = containerEmail;
        this.fieldEmail = fieldEmail;
        this.inputLayoutPassword = inputLayoutPassword;
        this.containerPassword = containerPassword;
        this.fieldPassword = fieldPassword;
        this.toggleIcon = toggleIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and attachToRoot false, which leaves the new
        // root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent goes to the inflater only for layout params. Passing false makes the inflater
        // return the inflated view rather than the parent, so bind always receives the new root;
        // attachment happens in the addView below.
        View root2 = inflater.inflate(R.layout.m, root, false);
        // A true attachToRoot requires a non-null root, since addView is invoked on it directly in
        // that branch.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static LoginFormBinding2 bind(@NonNull View rootView) {
        // Lookup order is R.id.s, R.id.t, R.id.z, R.id.V, R.id.W, R.id.Y, R.id.a1, R.id.b1,
        // R.id.c1, R.id.G1. Each assignment to id happens before its lookup, so id names the most
        // recent attempt.
        int id = R.id.s;
        // Each cast assumes the view under that ID has the declared type; a view of another type
        // throws ClassCastException rather than the missing-view exception.
        AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconStart != null) {
            id = R.id.t;
            AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconEnd != null) {
                id = R.id.z;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.V;
                    TextInputLayout inputLayoutEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayoutEmail != null) {
                        id = R.id.W;
                        RelativeLayout containerEmail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (containerEmail != null) {
                            id = R.id.Y;
                            AutoCompleteTextView fieldEmail = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                            if (fieldEmail != null) {
                                id = R.id.a1;
                                TextInputLayout inputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (inputLayoutPassword != null) {
                                    id = R.id.b1;
                                    RelativeLayout containerPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (containerPassword != null) {
                                        id = R.id.c1;
                                        AutoCompleteTextView fieldPassword = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (fieldPassword != null) {
                                            id = R.id.G1;
                                            AppCompatImageView toggleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (toggleIcon != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; the root cast additionally requires the
                                                // bound view to be a ConstraintLayout.
                                                return new LoginFormBinding2(
                                                        (ConstraintLayout) rootView,
                                                        iconStart, iconEnd, divider,
                                                        inputLayoutEmail,
                                                        containerEmail,
                                                        fieldEmail,
                                                        inputLayoutPassword,
                                                        containerPassword,
                                                        fieldPassword,
                                                        toggleIcon);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first six lookups succeed and R.id.a1 finds nothing, id is R.id.a1 and
        // the last four lookups never run. The message then ends with the resource name of
        // R.id.a1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
