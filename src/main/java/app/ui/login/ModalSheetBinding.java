/*
 * Collects the nine views of a modal sheet layout: a ConstraintLayout root, three nested
 * ConstraintLayouts, a LinearLayoutCompat, a modal handle view, a rounded button view and two text
 * views. bind resolves the eight children one after another in a fixed order, each step nested
 * inside the previous success. It constructs the binding only at the innermost level. Any null
 * lookup falls through to a single error path that reports the ID held in i.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModalSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final NidModalHandleView modalHandle;
    @NonNull
    public final NidRoundedButtonView roundedButton;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    public final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field order and follows the order in which bind finds
     * the views. Swapping two arguments of the same type, such as two of the three
     * ConstraintLayouts or the two text views, would still compile and would store each view in
     * the wrong field.
     */
    public ModalSheetBinding(@NonNull ConstraintLayout rootView, @NonNull NidRoundedButtonView roundedButton, @NonNull LinearLayoutCompat linearLayout, @NonNull ConstraintLayout firstLayout, @NonNull NidModalHandleView modalHandle, @NonNull ConstraintLayout secondLayout, @NonNull AppCompatTextView firstText, @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.linearLayout = linearLayout;
        this.modalHandle = modalHandle;
        this.roundedButton = roundedButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ModalSheetBinding bind(@NonNull View rootView) {
        // The lookup order is R.id.f, g, m, O, Z, T0, j1 and then t1. i is reassigned just before
        // each one, so a failure at the sixth step leaves i equal to R.id.T0 and the message names
        // that resource.
        int i = R.id.f;
        NidRoundedButtonView roundedButton = (NidRoundedButtonView) ViewBindings.findChildViewById(rootView, i);
        if (roundedButton != null) {
            i = R.id.g;
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                i = R.id.m;
                // firstLayout is a child ConstraintLayout found by ID; it is a different view from
                // the root, which is cast separately when the binding is built.
                ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (firstLayout != null) {
                    i = R.id.O;
                    NidModalHandleView modalHandle = (NidModalHandleView) ViewBindings.findChildViewById(rootView, i);
                    if (modalHandle != null) {
                        i = R.id.Z;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (secondLayout != null) {
                            i = R.id.T0;
                            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (firstText != null) {
                                i = R.id.j1;
                                ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                if (thirdLayout != null) {
                                    i = R.id.t1;
                                    AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (secondText != null) {
                                        // Every child was non-null to get here, so each @NonNull
                                        // field holds a real view; the root cast throws
                                        // ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        return new ModalSheetBinding((ConstraintLayout)rootView, roundedButton, linearLayout, firstLayout, modalHandle, secondLayout, firstText, thirdLayout, secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single exit for all eight failure branches; the NullPointerException it
        // throws carries the resource name, not the numeric ID.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ModalSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return ModalSheetBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ModalSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so it is added at most once, by addView.
        final View view = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ModalSheetBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
