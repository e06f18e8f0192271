/*
 * Binds a ConstraintLayout root to eight children: four NidRadioButtonViews, two LinearLayouts and
 * two AppCompatTextViews, each exposed as a final field. Callers inflate through either overload
 * or bind an existing tree, and every route converges on bind. bind checks each child in a fixed
 * order and throws for the first id it cannot find. Lookups follow field order, so when several
 * children are missing, the earliest one in that order is reported.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidRadioButtonView;

/** Java ViewBinding for a radio-button option panel. */
public final class RadioOptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final NidRadioButtonView radioFirst;

    @NonNull
    public final NidRadioButtonView radioSecond;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final NidRadioButtonView radioThird;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final NidRadioButtonView radioFourth;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Parameters are positional and several share a type, so swapping two NidRadioButtonView or
     * AppCompatTextView arguments still compiles but binds the wrong views.
     */
    public RadioOptionsBinding(
            ConstraintLayout rootView,
            NidRadioButtonView radioFirst,
            NidRadioButtonView radioSecond,
            LinearLayout firstLayout,
            AppCompatTextView firstText,
            NidRadioButtonView radioThird,
            LinearLayout secondLayout,
            NidRadioButtonView radioFourth,
            AppCompatTextView secondText
    ) {
        this.rootView = rootView;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.radioThird = radioThird;
        this.secondLayout = secondLayout;
        this.radioFourth = radioFourth;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, then adds the root itself so that bind gets the layout's
        // root. A null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionsBinding bind(@NonNull View view) {
        int id;
        // Each assignment to id comes before its lookup, so a break leaves id on the failing
        // child. If radioFirst through radioThird resolve but R.id.l0 does not, the message names
        // R.id.l0 and the last two lookups are skipped.
        missingId: {
            id = R.id.q;
            // The declared type fixes the generic result of findChildViewById, so a view with this
            // id that is not an NidRadioButtonView throws ClassCastException.
            NidRadioButtonView radioFirst = ViewBindings.findChildViewById(view, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.r;
            NidRadioButtonView radioSecond = ViewBindings.findChildViewById(view, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.u;
            LinearLayout firstLayout = ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.v;
            AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.k0;
            NidRadioButtonView radioThird = ViewBindings.findChildViewById(view, id);
            if (radioThird == null) {
                break missingId;
            }

            id = R.id.l0;
            LinearLayout secondLayout = ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.S0;
            NidRadioButtonView radioFourth = ViewBindings.findChildViewById(view, id);
            if (radioFourth == null) {
                break missingId;
            }

            id = R.id.t1;
            AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed.
            return new RadioOptionsBinding(
                    (ConstraintLayout) view,
                    radioFirst,
                    radioSecond,
                    firstLayout,
                    firstText,
                    radioThird,
                    secondLayout,
                    radioFourth,
                    secondText
            );
        }

        // The message joins the fixed prefix with the resource name of the id left by the break.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
