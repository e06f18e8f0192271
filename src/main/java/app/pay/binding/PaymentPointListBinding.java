/*
 * Wraps the payment_point_list layout in a typed holder whose final fields point at its root
 * ConstraintLayout and seven named children. Both inflate paths inflate without attaching, add the
 * view to a parent by hand when asked, and then call bind. bind looks each child up by id in a
 * fixed order. The first id not found stops the lookups and is reported by name in a
 * NullPointerException, so a binding returned from bind has every field filled.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.history.list.point.PaymentPointFlowModuleCircleIndicatorView;
import com.pririnor.welritec.design.WelriTecTextView;

public final class PaymentPointListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final PaymentPointFlowModuleCircleIndicatorView indicatorView;

    @NonNull public final WelriTecTextView titleText;

    @NonNull public final ImageView leftImage;

    @NonNull public final ImageView rightImage;

    @NonNull public final WelriTecTextView subtitleText;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final RecyclerView listView;

    public PaymentPointListBinding(@NonNull ConstraintLayout rootView,
        @NonNull PaymentPointFlowModuleCircleIndicatorView indicatorView,
        @NonNull WelriTecTextView titleText, @NonNull ImageView leftImage,
        @NonNull ImageView rightImage, @NonNull WelriTecTextView subtitleText,
        @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentPointListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build layout params for the root, and
        // nothing is attached.
        return inflateWithParent(inflater, null, /* attachToParent= */ false);
    }

    @NonNull
    public static PaymentPointListBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The
        // addView below does the attaching, and it needs a non-null parent whenever attachToParent
        // is true.
        View view = inflater.inflate(R.layout.payment_point_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PaymentPointListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.point_indicator_view;
            // findChildViewById searches below rootView and returns null when nothing matches. Its
            // result is cast to the declared type on assignment, so a view of another class under
            // this id raises ClassCastException instead of the missing-view error.
            PaymentPointFlowModuleCircleIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.point_title_text;
            WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.point_left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.point_right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.point_subtitle_text;
            WelriTecTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.point_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.point_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new PaymentPointListBinding((ConstraintLayout) rootView, indicatorView,
                titleText, leftImage, rightImage, subtitleText, contentLayout, listView);
        }
        // For example, if point_list_view is absent, id still holds R.id.point_list_view,
        // getResourceName turns it into its package:id/point_list_view name, and the message ends
        // with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
