/*
 * Binds the split_panel_alt layout: a LinearLayout root and two RelativeLayout children stored as
 * firstPanel and secondPanel. bind looks up firstPanel and then secondPanel, keeping the current
 * id in i so that a failure names the first missing one, and inflate routes through bind. The ids
 * and structure match SplitPanelBinding; only the inflated layout differs.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplitPanelAltBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout firstPanel;

    @NonNull
    public final RelativeLayout secondPanel;

    public SplitPanelAltBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2) {
        this.root = linearLayout;
        this.firstPanel = relativeLayout;
        this.secondPanel = relativeLayout2;
    }

    @NonNull
    public static SplitPanelAltBinding bind(@NonNull View view) {
        // If firstPanel is missing, secondPanel is never searched and the message reports
        // firstPanel's resource name.
        int i = R.id.firstPanel;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.secondPanel;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout2 != null) {
                // The root is taken by cast, so a root that is not a LinearLayout throws
                // ClassCastException after both panels were found.
                return new SplitPanelAltBinding((LinearLayout) view, relativeLayout, relativeLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SplitPanelAltBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with no attach: the caller has to add getRoot() to a parent itself.
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * The view is attached only after inflating with attachToRoot false. attachToParent true with a null
     * viewGroup throws NullPointerException.
     */
    @NonNull
    public static SplitPanelAltBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.split_panel_alt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
