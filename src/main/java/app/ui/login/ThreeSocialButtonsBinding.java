/*
 * Binds a ConstraintLayout-rooted layout that holds three social login round buttons. bind
 * resolves the buttons in order and stops at the first missing one with a NullPointerException
 * naming its ID. The inflate overloads create the view, optionally add it to the parent, and then
 * call bind.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeSocialButtonsBinding implements ViewBinding {
    @NonNull
    public final NidSocialLoginRoundButton socialView1;
    @NonNull
    public final NidSocialLoginRoundButton socialView2;
    @NonNull
    public final NidSocialLoginRoundButton socialView3;
    public final ConstraintLayout rootView;

    /**
     * The three button parameters have the same type, so position decides which field each one
     * fills: bind passes the views for R.id.E, N and d0 as socialView1, socialView2 and
     * socialView3.
     */
    public ThreeSocialButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull NidSocialLoginRoundButton socialView1, @NonNull NidSocialLoginRoundButton socialView2, @NonNull NidSocialLoginRoundButton socialView3) {
        this.rootView = rootView;
        this.socialView1 = socialView1;
        this.socialView2 = socialView2;
        this.socialView3 = socialView3;
    }

    @NonNull
    public static ThreeSocialButtonsBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so if R.id.E and R.id.N are found but R.id.d0 is
        // not, the message names R.id.d0's resource.
        int i = R.id.E;
        NidSocialLoginRoundButton socialView1 = (NidSocialLoginRoundButton) ViewBindings.findChildViewById(rootView, i);
        if (socialView1 != null) {
            i = R.id.N;
            NidSocialLoginRoundButton socialView2 = (NidSocialLoginRoundButton) ViewBindings.findChildViewById(rootView, i);
            if (socialView2 != null) {
                i = R.id.d0;
                NidSocialLoginRoundButton socialView3 = (NidSocialLoginRoundButton) ViewBindings.findChildViewById(rootView, i);
                if (socialView3 != null) {
                    // Reached only when all three buttons are non-null; the root cast throws
                    // ClassCastException if the layout root is not a ConstraintLayout.
                    return new ThreeSocialButtonsBinding((ConstraintLayout)rootView, socialView1, socialView2, socialView3);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ThreeSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return ThreeSocialButtonsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeSocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching the view; with the one-argument inflate
        // it is null, so the view gets no layout params from a parent.
        final View view = inflater.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ThreeSocialButtonsBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, typed as a ConstraintLayout.
        return rootView;
    }
}
