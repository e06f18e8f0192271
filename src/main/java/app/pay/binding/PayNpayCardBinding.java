/*
 * Exposes the pay_npay_card layout through its CardView root and five children: an
 * NPayCardBgImageView, three TextViews and a ConstraintLayout. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind looks each child up by ID in a fixed
 * order and constructs the binding only when all are found. The first one missing ends the search
 * and is reported by name in a NullPointerException.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.core.ui.NPayCardBgImageView;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayNpayCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final NPayCardBgImageView bgImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView footerText;

    public PayNpayCardBinding(@NonNull CardView rootView, @NonNull NPayCardBgImageView bgImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PayNpayCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayNpayCardBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root rather than parent,
        // which is the view bind needs. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pay_npay_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayNpayCardBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order sets which ID is reported. If card_bg_image is present but
        // card_title_text and card_footer_text are both absent, the message names card_title_text.
        missingId: {
            id = R.id.card_bg_image;
            NPayCardBgImageView bgImage = (NPayCardBgImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.card_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.card_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.card_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root must be a CardView; the cast runs only after all five children are found.
            return new PayNpayCardBinding((CardView) rootView, bgImage, titleText, subtitleText,
                contentLayout, footerText);
        }
        // getResourceName turns the int ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
