/*
 * Wraps a LinearLayout root and three required children, found by resource ID, in a ViewBinding
 * whose final fields never change after construction. Both inflate overloads end in bind, which
 * looks the children up one after another. bind either returns a complete binding or throws a
 * NullPointerException naming the first ID that came back null, so it never hands out a partly
 * filled binding.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

import androidx.annotation.Nullable;

/**
 * 구분 뷰와 두 TextView로 구성된 레이아웃의 ViewBinding.
 */
public final class LoginDividerBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public LoginDividerBinding(
            LinearLayout rootView,
            View separatorView,
            TextView primaryText,
            TextView secondaryText) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginDividerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is passed only so the inflater can build layout params. Attaching is done by the
        // explicit addView below, and only when attachToRoot is true, which also requires root to
        // be non-null.
        View view = inflater.inflate(R.layout.m, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginDividerBinding bind(@NonNull View rootView) {
        int id = R.id.z;
        View separatorView = ViewBindings.findChildViewById(rootView, id);
        if (separatorView != null) {
            id = R.id.K;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = R.id.L;
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    return new LoginDividerBinding(
                            (LinearLayout) rootView, separatorView, primaryText, secondaryText);
                }
            }
        }
        // id still holds the ID of the lookup that failed; for example, if only R.id.L is missing,
        // the message ends with the resource name of R.id.L.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
