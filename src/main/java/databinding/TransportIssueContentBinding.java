/*
 * Gives typed, non-null access to the nine views of the transport_issue_content layout under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the views one by one in declaration order and stops at the first missing id by throwing
 * a NullPointerException that names it. Only bind calls the constructor, so a built instance holds
 * every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRectGreenButton;

/**
 * View binding of the layout transport_issue_content, the terms consent part of the transport card issue screen.
 */
public final class TransportIssueContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView transportIssueLottieView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView termsGuideTitleView;

    @NonNull
    public final TextView termsGuideDescView;

    @NonNull
    public final ImageView checkAllIconView;

    @NonNull
    public final TextView checkAllButton;

    @NonNull
    public final RecyclerView termsRecyclerView;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final WelriTecPaymentsRectGreenButton confirmButton;

    /**
     * Private, so the non-null promise on the public fields rests on the checks in bind.
     */
    private TransportIssueContentBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView transportIssueLottieView, @NonNull ImageView closeButton, @NonNull TextView termsGuideTitleView, @NonNull TextView termsGuideDescView, @NonNull ImageView checkAllIconView, @NonNull TextView checkAllButton, @NonNull RecyclerView termsRecyclerView, @NonNull TextView skipButton, @NonNull WelriTecPaymentsRectGreenButton confirmButton) {
        this.rootView = rootView;
        this.transportIssueLottieView = transportIssueLottieView;
        this.closeButton = closeButton;
        this.termsGuideTitleView = termsGuideTitleView;
        this.termsGuideDescView = termsGuideDescView;
        this.checkAllIconView = checkAllIconView;
        this.checkAllButton = checkAllButton;
        this.termsRecyclerView = termsRecyclerView;
        this.skipButton = skipButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportIssueContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportIssueContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout root, which bind needs.
        // addView then attaches it by hand when asked. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.transport_issue_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportIssueContentBinding bind(@NonNull View rootView) {
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when none has the id. Its generic result is cast on assignment, so a view with the
        // right id but another class throws ClassCastException here.
        LottieAnimationView transportIssueLottieView = ViewBindings.findChildViewById(rootView, R.id.transport_issue_lottie_view);
        if (transportIssueLottieView == null) {
            throw missing(rootView, R.id.transport_issue_lottie_view);
        }
        // Checks run in field order. If several ids are missing, the earliest one in this sequence
        // is the one reported.
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            throw missing(rootView, R.id.close_button);
        }
        TextView termsGuideTitleView = ViewBindings.findChildViewById(rootView, R.id.terms_guide_title_view);
        if (termsGuideTitleView == null) {
            throw missing(rootView, R.id.terms_guide_title_view);
        }
        TextView termsGuideDescView = ViewBindings.findChildViewById(rootView, R.id.terms_guide_desc_view);
        if (termsGuideDescView == null) {
            throw missing(rootView, R.id.terms_guide_desc_view);
        }
        ImageView checkAllIconView = ViewBindings.findChildViewById(rootView, R.id.check_all_icon_view);
        if (checkAllIconView == null) {
            throw missing(rootView, R.id.check_all_icon_view);
        }
        TextView checkAllButton = ViewBindings.findChildViewById(rootView, R.id.check_all_button);
        if (checkAllButton == null) {
            throw missing(rootView, R.id.check_all_button);
        }
        RecyclerView termsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.terms_recycler_view);
        if (termsRecyclerView == null) {
            throw missing(rootView, R.id.terms_recycler_view);
        }
        TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skip_button);
        if (skipButton == null) {
            throw missing(rootView, R.id.skip_button);
        }
        // The cast on assignment requires the confirm_button view to be a
        // WelriTecPaymentsRectGreenButton or a subclass of it.
        WelriTecPaymentsRectGreenButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        if (confirmButton == null) {
            throw missing(rootView, R.id.confirm_button);
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new TransportIssueContentBinding((LinearLayout) rootView, transportIssueLottieView, closeButton, termsGuideTitleView, termsGuideDescView, checkAllIconView, checkAllButton, termsRecyclerView, skipButton, confirmButton);
    }

    /**
     * Built but not thrown here, so each call site can write throw missing(...). The message
     * carries the full resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
