/*
 * Binds the card-info layout: inflate creates the view tree from its layout resource, and bind
 * finds eleven descendant views by id and stores them, with the FrameLayout root, in final fields.
 * Field names differ from the ids they come from, and the constructor carries that mapping. For
 * example, the view with id first_icon is kept in cardBgImage and the one with id container in
 * installmentInfoView. Lookups run in a fixed order, and the first id not found stops binding with
 * a NullPointerException naming that resource.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appconfig.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsCreditCardInfoView;

public final class CardInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView cardBgImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final WelriTecTextView cardErrorText;

    @NonNull
    public final WelriTecPaymentsCreditCardInfoView cardInfoView;

    @NonNull
    public final FrameLayout installmentInfoView;

    @NonNull
    public final WelriTecTextView subText;

    @NonNull
    public final WelriTecTextView payAllAtOnceText;

    @NonNull
    public final WelriTecTextView titleText;

    @NonNull
    public final WelriTecTextView valueText;

    @NonNull
    public final View divider;

    /**
     * Arguments are stored as given. Several share a type, so swapped WelriTecTextView or View
     * arguments still compile and bind the wrong views.
     */
    public CardInfoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstIcon,
            @NonNull View bottomDivider, @NonNull ImageView secondIcon,
            @NonNull WelriTecTextView footerText,
            @NonNull WelriTecPaymentsCreditCardInfoView cardInfoView,
            @NonNull FrameLayout container, @NonNull WelriTecTextView subText,
            @NonNull WelriTecTextView labelText, @NonNull WelriTecTextView titleText,
            @NonNull WelriTecTextView valueText, @NonNull View divider) {
        this.root = rootView;
        this.cardBgImage = firstIcon;
        this.bottomDivider = bottomDivider;
        this.alertIcon = secondIcon;
        this.cardErrorText = footerText;
        this.cardInfoView = cardInfoView;
        this.installmentInfoView = container;
        this.subText = subText;
        this.payAllAtOnceText = labelText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so layout attributes on the layout's root are not turned into
     * layout params. The root is returned unattached for the caller to place.
     */
    @NonNull
    public static CardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only borrows parent for layout
        // params. The explicit addView below attaches the root when asked, and with attachToParent
        // true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.v2_layout_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardInfoLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the first missing
        // view. For example, if footer_text is absent, the first three lookups succeed, id is
        // R.id.footer_text, and the exception message carries that resource's name.
        int id;
        missingId: {
            id = R.id.first_icon;
            // findChildViewById searches the children of rootView, so the root's own id never
            // matches. The result is cast to the declared type, so a view of another class under
            // this id fails with ClassCastException rather than returning null.
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.footer_text;
            WelriTecTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.card_info_view;
            WelriTecPaymentsCreditCardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.sub_text;
            WelriTecTextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            id = R.id.label_text;
            WelriTecTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.title_text;
            WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            WelriTecTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so bind on a root of another class throws
            // ClassCastException even when all eleven children are present. The arguments must
            // follow the constructor's parameter order.
            return new CardInfoLayoutBinding((FrameLayout) rootView, firstIcon, bottomDivider,
                    secondIcon, footerText, cardInfoView, container, subText, labelText, titleText,
                    valueText, divider);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
