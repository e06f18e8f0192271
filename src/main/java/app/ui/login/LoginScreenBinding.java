/*
 * Binds a ConstraintLayout root to thirteen required child views and exposes them as final fields:
 * four linear containers, seven custom widget types, a ViewStub and a nested ConstraintLayout.
 * Each inflate overload inflates the layout without attaching it, adds it to the given parent only
 * when asked, and passes the new view to bind. bind resolves the children one by one by resource
 * ID, each lookup nested inside the previous success. It builds a binding only when all thirteen
 * are present and otherwise throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.idp.ui.view.NidSocialLoginContainer;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidFindIdGuideMessageView;
import com.navercorp.nid.login.ui.widget.DorvoTecFormView;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

import androidx.annotation.Nullable;

/**
 * 로그인 폼, 패스키 버튼, 소셜 로그인 컨테이너를 묶는 ViewBinding.
 */
public final class LoginScreenBinding implements ViewBinding {

    /**
     * Not annotated, but bind always sets it to the cast input view, so it is non-null in any
     * binding bind returns.
     */
    public final ConstraintLayout rootView;

    @NonNull public final LinearLayoutCompat buttonGroup;
    /**
     * Required here: bind throws if the R.id.m lookup returns null.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Captured while the stub is still in the hierarchy. Because bind requires it, binding must
     * happen before the stub is inflated, since an inflated ViewStub removes itself from its
     * parent and the lookup would then fail.
     */
    @NonNull public final ViewStub placeholderStub;
    @NonNull public final NidFindIdGuideMessageView findIdGuideMessage;
    @NonNull public final NidModalHandleView modalHandle;
    @NonNull public final NidModalHeaderView modalHeader;
    @NonNull public final NidRoundedButtonView roundedButton;
    @NonNull public final DorvoTecFormView loginForm;
    @NonNull public final LinearLayout extraLayout;
    @NonNull public final PasskeyButton passkeyButton;
    @NonNull public final NidSocialLoginContainer socialLoginContainer;
    @NonNull public final LinearLayoutCompat sectionOne;
    @NonNull public final LinearLayoutCompat sectionTwo;

    public LoginScreenBinding(
            ConstraintLayout rootView,
            LinearLayoutCompat buttonGroup,
            ConstraintLayout contentLayout,
            ViewStub placeholderStub,
            NidFindIdGuideMessageView findIdGuideMessage,
            NidModalHandleView modalHandle,
            NidModalHeaderView modalHeader,
            NidRoundedButtonView roundedButton,
            DorvoTecFormView loginForm,
            LinearLayout extraLayout,
            PasskeyButton passkeyButton,
            NidSocialLoginContainer socialLoginContainer,
            LinearLayoutCompat sectionOne,
            LinearLayoutCompat sectionTwo) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.contentLayout = contentLayout;
        this.placeholderStub = placeholderStub;
        this.findIdGuideMessage = findIdGuideMessage;
        this.modalHandle = modalHandle;
        this.modalHeader = modalHeader;
        this.roundedButton = roundedButton;
        this.loginForm = loginForm;
        this.extraLayout = extraLayout;
        this.passkeyButton = passkeyButton;
        this.socialLoginContainer = socialLoginContainer;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment: the result has no container
        // layout params and sits outside any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false is passed so the inflater returns the new view rather than the parent; root only
        // contributes layout params, and attaching is done by addView below.
        View view = inflater.inflate(R.layout.n, root, false);
        if (attachToRoot) {
            // Reached only with attachToRoot true, which requires root to be non-null.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginScreenBinding bind(@NonNull View rootView) {
        // Lookup order is R.id.g, R.id.m, R.id.o, R.id.H, R.id.O, R.id.P, R.id.g0, R.id.h0,
        // R.id.i0, R.id.Z0, R.id.k1, R.id.l1, R.id.u1. id is reassigned before each lookup so it
        // holds the ID currently being resolved.
        int id = R.id.g;
        // The casts assume each ID maps to the declared widget type; a mismatch throws
        // ClassCastException instead of the missing-view exception.
        LinearLayoutCompat buttonGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (buttonGroup != null) {
            id = R.id.m;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.o;
                // Like every lookup here, this searches below rootView and returns null when
                // nothing matches, which sends control straight to the exception.
                ViewStub placeholderStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (placeholderStub != null) {
                    id = R.id.H;
                    NidFindIdGuideMessageView findIdGuideMessage = (NidFindIdGuideMessageView) ViewBindings.findChildViewById(rootView, id);
                    if (findIdGuideMessage != null) {
                        id = R.id.O;
                        NidModalHandleView modalHandle = (NidModalHandleView) ViewBindings.findChildViewById(rootView, id);
                        if (modalHandle != null) {
                            id = R.id.P;
                            NidModalHeaderView modalHeader = (NidModalHeaderView) ViewBindings.findChildViewById(rootView, id);
                            if (modalHeader != null) {
                                id = R.id.g0;
                                NidRoundedButtonView roundedButton = (NidRoundedButtonView) ViewBindings.findChildViewById(rootView, id);
                                if (roundedButton != null) {
                                    id = R.id.h0;
                                    DorvoTecFormView loginForm = (DorvoTecFormView) ViewBindings.findChildViewById(rootView, id);
                                    if (loginForm != null) {
                                        id = R.id.i0;
                                        LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (extraLayout != null) {
                                            id = R.id.Z0;
                                            PasskeyButton passkeyButton = (PasskeyButton) ViewBindings.findChildViewById(rootView, id);
                                            if (passkeyButton != null) {
                                                id = R.id.k1;
                                                NidSocialLoginContainer socialLoginContainer = (NidSocialLoginContainer) ViewBindings.findChildViewById(rootView, id);
                                                if (socialLoginContainer != null) {
                                                    id = R.id.l1;
                                                    LinearLayoutCompat sectionOne = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                    if (sectionOne != null) {
                                                        id = R.id.u1;
                                                        LinearLayoutCompat sectionTwo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                        if (sectionTwo != null) {
                                                            // All thirteen lookups succeeded; the cast then
                                                            // requires the bound view to be a ConstraintLayout
                                                            // itself.
                                                            return new LoginScreenBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    buttonGroup,
                                                                    contentLayout,
                                                                    placeholderStub,
                                                                    findIdGuideMessage,
                                                                    modalHandle,
                                                                    modalHeader,
                                                                    roundedButton,
                                                                    loginForm,
                                                                    extraLayout,
                                                                    passkeyButton,
                                                                    socialLoginContainer,
                                                                    sectionOne,
                                                                    sectionTwo);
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
                }
            }
        }
        // Example: if the first ten lookups succeed and R.id.k1 is absent, id is R.id.k1 and the
        // lookups for R.id.l1 and R.id.u1 never run. The message then ends with R.id.k1's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
