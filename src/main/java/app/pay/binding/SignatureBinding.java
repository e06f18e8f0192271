/*
 * Binds the signature layout's ConstraintLayout root and six child views: an icon, a content
 * container, title and subtitle texts, a box button and a WelriTecPaymentsSignatureView. inflate
 * creates layout_signature and hands its root to bind. bind resolves each view by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.payments.core.signature.WelriTecPaymentsSignatureView;

public final class SignatureBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final WelriTecTextView titleText;

    @NonNull
    public final WelriTecBoxButton actionButton;

    @NonNull
    public final WelriTecTextView subtitleText;

    @NonNull
    public final WelriTecPaymentsSignatureView signatureView;

    public SignatureBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
            @NonNull ConstraintLayout contentLayout, @NonNull WelriTecTextView titleText,
            @NonNull WelriTecBoxButton actionButton, @NonNull WelriTecTextView subtitleText,
            @NonNull WelriTecPaymentsSignatureView signatureView) {
        this.root = root;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.signatureView = signatureView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root and not the parent. addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureBinding bind(@NonNull View rootView) {
        int id;
        // Most field names differ from the layout ids: contentLayout comes from
        // signatureContentLayout, titleText from signatureTitleText, actionButton from
        // signatureButton and subtitleText from signatureSubtitleText. For example, if iconView,
        // contentLayout and titleText are found but signatureButton is not, the break leaves id at
        // R.id.signatureButton and the message names it.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.signatureContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.signatureTitleText;
            WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.signatureButton;
            WelriTecBoxButton actionButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.signatureSubtitleText;
            WelriTecTextView subtitleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.signatureView;
            WelriTecPaymentsSignatureView signatureView = (WelriTecPaymentsSignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            // titleText and subtitleText are both WelriTecTextView, so swapping them here still
            // compiles but puts each view in the other's field. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new SignatureBinding((ConstraintLayout) rootView, iconView, contentLayout,
                    titleText, actionButton, subtitleText, signatureView);
        }
        // getResourceName turns the missing id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
