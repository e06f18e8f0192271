/*
 * Binds seven child views of this layout, including a custom banner view class, to final fields
 * over a LinearLayout root. Both inflate variants end in bind, which resolves each id in a fixed
 * order, throws through missing on the first absent one and only then calls the private
 * constructor. Because bind is public, it also works on a tree inflated elsewhere, as long as its
 * root is a LinearLayout and every id is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;
import com.pririnor.welritec.payments.transport.ui.widget.WelriTecPaymentsPowerOptimizationSettingBannerView;

/**
 * View binding of the layout transport_charge_info_area, the completion state of the transport charge screen.
 */
public final class TransportChargeInfoAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView finishTitleView;

    @NonNull
    public final TextView tvChargeAmount;

    @NonNull
    public final LinearLayout autoChargeInfoContainerView;

    @NonNull
    public final TextView tvMaxDescs;

    @NonNull
    public final TextView tvAutoDescs;

    /**
     * Typed as the banner view class, so the layout must declare that class or a subclass under
     * this id; any other view class fails the cast in bind.
     */
    @NonNull
    public final WelriTecPaymentsPowerOptimizationSettingBannerView powerOptimizationSettingBanner;

    @NonNull
    public final TextView btnComplete;

    /**
     * Called only from bind, after every argument has been checked against null.
     */
    private TransportChargeInfoAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView finishTitleView, @NonNull TextView tvChargeAmount, @NonNull LinearLayout autoChargeInfoContainerView, @NonNull TextView tvMaxDescs, @NonNull TextView tvAutoDescs, @NonNull WelriTecPaymentsPowerOptimizationSettingBannerView powerOptimizationSettingBanner, @NonNull TextView btnComplete) {
        this.rootView = rootView;
        this.finishTitleView = finishTitleView;
        this.tvChargeAmount = tvChargeAmount;
        this.autoChargeInfoContainerView = autoChargeInfoContainerView;
        this.tvMaxDescs = tvMaxDescs;
        this.tvAutoDescs = tvAutoDescs;
        this.powerOptimizationSettingBanner = powerOptimizationSettingBanner;
        this.btnComplete = btnComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportChargeInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout attributes have no container to
        // resolve against and the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportChargeInfoAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; the view is attached only by the explicit addView below.
        View root = inflater.inflate(R.layout.transport_charge_info_area, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportChargeInfoAreaBinding bind(@NonNull View rootView) {
        // Each lookup searches below rootView and returns null when no descendant has the id; the
        // first null ends bind with that id's error, so later ids are never checked.
        TextView finishTitleView = ViewBindings.findChildViewById(rootView, R.id.finish_title_view);
        if (finishTitleView == null) {
            throw missing(rootView, R.id.finish_title_view);
        }
        TextView tvChargeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_charge_amount);
        if (tvChargeAmount == null) {
            throw missing(rootView, R.id.tv_charge_amount);
        }
        LinearLayout autoChargeInfoContainerView = ViewBindings.findChildViewById(rootView, R.id.auto_charge_info_container_view);
        if (autoChargeInfoContainerView == null) {
            throw missing(rootView, R.id.auto_charge_info_container_view);
        }
        TextView tvMaxDescs = ViewBindings.findChildViewById(rootView, R.id.tv_max_descs);
        if (tvMaxDescs == null) {
            throw missing(rootView, R.id.tv_max_descs);
        }
        TextView tvAutoDescs = ViewBindings.findChildViewById(rootView, R.id.tv_auto_descs);
        if (tvAutoDescs == null) {
            throw missing(rootView, R.id.tv_auto_descs);
        }
        // The assignment casts to the banner class, so a view of another class under this id
        // throws ClassCastException here before the null check.
        WelriTecPaymentsPowerOptimizationSettingBannerView powerOptimizationSettingBanner = ViewBindings.findChildViewById(rootView, R.id.power_optimization_setting_banner);
        if (powerOptimizationSettingBanner == null) {
            throw missing(rootView, R.id.power_optimization_setting_banner);
        }
        TextView btnComplete = ViewBindings.findChildViewById(rootView, R.id.btn_complete);
        if (btnComplete == null) {
            throw missing(rootView, R.id.btn_complete);
        }
        // Reached only when all seven lookups succeed; the root cast to LinearLayout is the last
        // thing that can fail.
        return new TransportChargeInfoAreaBinding((LinearLayout) rootView, finishTitleView, tvChargeAmount, autoChargeInfoContainerView, tvMaxDescs, tvAutoDescs, powerOptimizationSettingBanner, btnComplete);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds the error with the full resource name, for example one ending in id/btn_complete,
        // instead of the integer id; it is returned so callers can write throw missing(...).
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
