/*
 * Binds the pay_switch layout, whose root is a LinearLayout holding a payments switch, a frame and
 * a text view. inflate builds the tree, and bind fills the binding or throws a
 * NullPointerException that names the first id it cannot find. body is not a separate child: bind
 * sets it to the root, so body and rootView are the same object.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsPaySwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaySwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final WelriTecPaymentsPaySwitch paySwitch;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView text;

    public PaySwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
            @NonNull WelriTecPaymentsPaySwitch paySwitch, @NonNull FrameLayout frame,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.body = body;
        this.paySwitch = paySwitch;
        this.frame = frame;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySwitchBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.pay_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaySwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is a cast of the root, not a lookup, so body has no missing-id path. A root of
            // another type fails here with ClassCastException before any id is checked.
            LinearLayout body = (LinearLayout) rootView;

            // For example, if the switch is missing, id is R.id.pay_switch_switch when the block
            // breaks, and the frame and text are never searched.
            id = R.id.pay_switch_switch;
            WelriTecPaymentsPaySwitch welriTecPaymentsPaySwitch;
            welriTecPaymentsPaySwitch = (WelriTecPaymentsPaySwitch) ViewBindings.findChildViewById(rootView, id);
            if (welriTecPaymentsPaySwitch == null) {
                break missingId;
            }

            id = R.id.pay_switch_frame;
            FrameLayout frame;
            frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.pay_switch_text;
            TextView text;
            text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is cast a second time for the root argument, and both casts yield the same
            // LinearLayout.
            return new PaySwitchBinding((LinearLayout) rootView, body, welriTecPaymentsPaySwitch, frame, text);
        }
        // Converts the id of the lookup that failed into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
