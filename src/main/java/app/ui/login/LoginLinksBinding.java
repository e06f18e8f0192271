/*
 * Binds a ConstraintLayout root to three required TextView children located by resource ID in the
 * order R.id.G0, R.id.H0, R.id.I0. Both inflate overloads inflate the layout detached, add it to
 * the parent when attachToRoot is true, and then rely on bind. bind either returns a binding with
 * every field set or throws, naming the first ID not found.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

import androidx.annotation.Nullable;

/**
 * 세 개의 TextView로 구성된 레이아웃의 ViewBinding.
 */
public final class LoginLinksBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    @NonNull public final TextView linkFirst;
    @NonNull public final TextView linkSecond;
    @NonNull public final TextView linkThird;

    public LoginLinksBinding(
            ConstraintLayout rootView,
            TextView linkFirst,
            TextView linkSecond,
            TextView linkThird) {
        this.rootView = rootView;
        this.linkFirst = linkFirst;
        this.linkSecond = linkSecond;
        this.linkThird = linkThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLinksBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the return value the inflated view itself instead of the parent,
        // which is what bind needs; root still lends layout params.
        View root2 = inflater.inflate(R.layout.n, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static LoginLinksBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so the exception below can name the exact view that
        // was missing.
        int id = R.id.G0;
        TextView linkFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (linkFirst != null) {
            id = R.id.H0;
            TextView linkSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkSecond != null) {
                id = R.id.I0;
                TextView linkThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (linkThird != null) {
                    return new LoginLinksBinding((ConstraintLayout) rootView, linkFirst, linkSecond, linkThird);
                }
            }
        }
        // Example: if R.id.H0 finds nothing, R.id.I0 is skipped and the message carries the
        // resource name of R.id.H0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
