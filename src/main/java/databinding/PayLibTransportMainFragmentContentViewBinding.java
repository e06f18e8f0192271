/*
 * Binds the transport home content: a CoordinatorLayout root holding a close button, a guide text,
 * a dimming view and two included sub-layouts. Each included sub-layout is wrapped in its own
 * binding type. bind finds each child in a fixed order, throwing through the helper missing at the
 * first absent one. For the two included views, it first checks that the include root exists and
 * then delegates to that type's own bind. inflate builds
 * R.layout.pay_lib_transport_main_fragment_content_view and routes the result through the same
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;
import databinding.TransportChargeCardBinding;
import databinding.TransportPaymentHistorySectionBinding;

/**
 * View binding of the layout pay_lib_transport_main_fragment_content_view, the transport home: card on top, history as a bottom sheet.
 */
public final class PayLibTransportMainFragmentContentViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    /**
     * A nested binding instead of a plain view: its fields come from
     * TransportChargeCardBinding.bind run on the included root.
     */
    @NonNull
    public final TransportChargeCardBinding includeChargeCard;

    @NonNull
    public final TextView viewGuide;

    /**
     * Held as a plain View because only its View-level behaviour is exposed, with no narrower
     * type.
     */
    @NonNull
    public final View historyDimmedView;

    @NonNull
    public final TransportPaymentHistorySectionBinding includePaymentHistorySection;

    private PayLibTransportMainFragmentContentViewBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView buttonClose, @NonNull TransportChargeCardBinding includeChargeCard, @NonNull TextView viewGuide, @NonNull View historyDimmedView, @NonNull TransportPaymentHistorySectionBinding includePaymentHistorySection) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.includeChargeCard = includeChargeCard;
        this.viewGuide = viewGuide;
        this.historyDimmedView = historyDimmedView;
        this.includePaymentHistorySection = includePaymentHistorySection;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLibTransportMainFragmentContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayLibTransportMainFragmentContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout parameters without attaching, so bind receives the
        // CoordinatorLayout root and not the parent.
        View root = inflater.inflate(R.layout.pay_lib_transport_main_fragment_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayLibTransportMainFragmentContentViewBinding bind(@NonNull View rootView) {
        // Lookups run in order: button_close, include_charge_card, view_guide,
        // history_dimmed_view, include_payment_history_section. The first miss ends the bind.
        ImageView buttonClose = ViewBindings.findChildViewById(rootView, R.id.button_close);
        if (buttonClose == null) {
            throw missing(rootView, R.id.button_close);
        }
        View includeChargeCardView = ViewBindings.findChildViewById(rootView, R.id.include_charge_card);
        if (includeChargeCardView == null) {
            throw missing(rootView, R.id.include_charge_card);
        }
        // Only the existence of the included root is checked here; any failure inside the nested
        // bind propagates from that call.
        TransportChargeCardBinding includeChargeCard = TransportChargeCardBinding.bind(includeChargeCardView);
        TextView viewGuide = ViewBindings.findChildViewById(rootView, R.id.view_guide);
        if (viewGuide == null) {
            throw missing(rootView, R.id.view_guide);
        }
        View historyDimmedView = ViewBindings.findChildViewById(rootView, R.id.history_dimmed_view);
        if (historyDimmedView == null) {
            throw missing(rootView, R.id.history_dimmed_view);
        }
        View includePaymentHistorySectionView = ViewBindings.findChildViewById(rootView, R.id.include_payment_history_section);
        if (includePaymentHistorySectionView == null) {
            throw missing(rootView, R.id.include_payment_history_section);
        }
        // The second nested binding is built last, so a missing history section is reported only
        // after every earlier view has been found.
        TransportPaymentHistorySectionBinding includePaymentHistorySection = TransportPaymentHistorySectionBinding.bind(includePaymentHistorySectionView);
        return new PayLibTransportMainFragmentContentViewBinding((CoordinatorLayout) rootView, buttonClose, includeChargeCard, viewGuide, historyDimmedView, includePaymentHistorySection);
    }

    /**
     * Builds the exception without throwing it, so each call site writes throw and the compiler
     * sees the branch end.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
