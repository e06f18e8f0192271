/*
 * Binds the two_text layout and exposes its two text views as fields. inflate and inflateInto
 * inflate R.layout.two_text and pass the root to bind. bind looks up twoTextPrimary and then
 * twoTextSecondary, throwing a NullPointerException with the resource name of the first missing
 * id. The constructor takes the views in lookup order and stores them as given.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.design.WelriTecTextView;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

/**
 * Two required WelriTecTextViews under a ConstraintLayout root.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WelriTecTextView primaryText;

    @NonNull
    public final WelriTecTextView secondaryText;

    /**
     * Both text parameters share a type, so exchanging them compiles and puts each view in the
     * other's field.
     */
    public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull WelriTecTextView primaryText,
                          @NonNull WelriTecTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        // When both ids are absent, only twoTextPrimary is reported, because the block is left at
        // the first failed lookup.
        missingId: {
            id = R.id.twoTextPrimary;
            WelriTecTextView primaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.twoTextSecondary;
            WelriTecTextView secondaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after both
            // children were found.
            return new TwoTextBinding((ConstraintLayout) rootView, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static TwoTextBinding inflateInto(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the layout root itself for bind.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
