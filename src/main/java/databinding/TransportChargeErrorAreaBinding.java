/*
 * Binds the four views of this layout, one image and three text views, to final fields over a
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks each id in turn,
 * throws through missing on the first absent one and then constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_charge_error_area, the failure state of the transport charge screen.
 */
public final class TransportChargeErrorAreaBinding implements ViewBinding {
    /**
     * bind casts the root only after all four lookups succeed, so a wrong root class shows up as
     * ClassCastException only when every child is present.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescs;

    @NonNull
    public final TextView btnClose;

    private TransportChargeErrorAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle, @NonNull TextView tvTitle, @NonNull TextView tvDescs, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.tvTitle = tvTitle;
        this.tvDescs = tvDescs;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportChargeErrorAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportChargeErrorAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, and attaching happens only through the explicit addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.transport_charge_error_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportChargeErrorAreaBinding bind(@NonNull View rootView) {
        // Returns null when no view below rootView has the id; the first such id ends bind, so
        // later ids are never checked.
        ImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.iv_title);
        if (ivTitle == null) {
            throw missing(rootView, R.id.iv_title);
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_title);
        }
        TextView tvDescs = ViewBindings.findChildViewById(rootView, R.id.tv_descs);
        if (tvDescs == null) {
            throw missing(rootView, R.id.tv_descs);
        }
        TextView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        if (btnClose == null) {
            throw missing(rootView, R.id.btn_close);
        }
        return new TransportChargeErrorAreaBinding((LinearLayout) rootView, ivTitle, tvTitle, tvDescs, btnClose);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the resource entry, such as id/btn_close, instead of its integer
        // value.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
