/*
 * Binds the switch_row layout: a ConstraintLayout root holding two text views and a SwitchCompat.
 * inflate creates the tree and passes the root to bind. bind looks up the three children by ID and
 * throws a NullPointerException naming the first one it cannot find. Only after all three are
 * found does it cast the root and build the holder, whose fields are final and read directly by
 * callers.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.design.WelriTecTextView;

import app.welritec.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class SwitchRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Filled from switchRowTitleText, and switchOffText from switchRowSubtitleText.
     */
    @NonNull
    public final WelriTecTextView switchOnText;
    @NonNull
    public final WelriTecTextView switchOffText;
    /**
     * Filled from switchRowSwitch and must be a SwitchCompat or a subclass.
     */
    @NonNull
    public final SwitchCompat switchControl;

    public SwitchRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull WelriTecTextView switchOnText,
            @NonNull WelriTecTextView switchOffText,
            @NonNull SwitchCompat switchControl) {
        this.root = root;
        this.switchOnText = switchOnText;
        this.switchOffText = switchOffText;
        this.switchControl = switchControl;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout params are made and the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params here; attaching happens below, so bind gets the
        // inflated root.
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        final int idTitle = R.id.switchRowTitleText;
        // Searches below rootView; the first missing ID ends bind, and the rest are not looked up.
        WelriTecTextView switchOnText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idTitle);
        if (switchOnText == null) {
            throw missing(rootView, idTitle);
        }

        final int idSubtitle = R.id.switchRowSubtitleText;
        WelriTecTextView switchOffText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idSubtitle);
        if (switchOffText == null) {
            throw missing(rootView, idSubtitle);
        }

        final int idSwitchControl = R.id.switchRowSwitch;
        // A view under this ID that is not a SwitchCompat throws ClassCastException rather than
        // being treated as missing.
        SwitchCompat switchControl = (SwitchCompat) ViewBindings.findChildViewById(rootView, idSwitchControl);
        if (switchControl == null) {
            throw missing(rootView, idSwitchControl);
        }

        // The root cast happens inline, so a root of the wrong type is detected only after all
        // three child lookups succeed.
        return new SwitchRowBinding(
                (ConstraintLayout) rootView,
                switchOnText,
                switchOffText,
                switchControl);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // A message looks like Missing required view with ID: package:id/switchRowSwitch. An ID
        // these resources do not know throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The view given to bind, cast to ConstraintLayout.
        return root;
    }
}
