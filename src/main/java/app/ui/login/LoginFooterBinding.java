/*
 * Binds a LinearLayout root to four required TextView children that bind locates by resource ID in
 * a fixed order (R.id.j, R.id.C, R.id.b0, R.id.v1). Either inflate overload inflates the layout,
 * optionally attaches it, and hands the view to bind. bind returns a binding only when all four
 * lookups succeed and otherwise throws, naming the first missing ID.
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
 * 네 개의 TextView로 구성된 레이아웃의 ViewBinding.
 */
public final class LoginFooterBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;

    public LoginFooterBinding(
            LinearLayout rootView,
            TextView labelFirst,
            TextView labelSecond,
            TextView labelThird,
            TextView labelFourth) {
        this.rootView = rootView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root receives no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.l, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginFooterBinding bind(@NonNull View rootView) {
        // The nested checks stop at the first null result, so IDs after it are never looked up and
        // id keeps the failing one.
        int id = R.id.j;
        TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelFirst != null) {
            id = R.id.C;
            TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond != null) {
                id = R.id.b0;
                TextView labelThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelThird != null) {
                    id = R.id.v1;
                    TextView labelFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelFourth != null) {
                        // The cast demands that the view passed to bind is itself a LinearLayout;
                        // another type throws ClassCastException.
                        return new LoginFooterBinding(
                                (LinearLayout) rootView, labelFirst, labelSecond, labelThird, labelFourth);
                    }
                }
            }
        }
        // Example: with R.id.j and R.id.C present but R.id.b0 absent, id equals R.id.b0 and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
