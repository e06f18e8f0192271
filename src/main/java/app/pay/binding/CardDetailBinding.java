/*
 * Holds typed references to the views of the card_detail layout, so callers can reach them without
 * doing their own lookups. inflate() builds the view tree and hands its root to bind(). bind()
 * finds nineteen required children by id in a fixed order and passes them to the constructor. The
 * first id that is not found ends the search with a NullPointerException that names it. After
 * storing those views, the constructor resolves ten more ids from the root card's own tree, and
 * every field is final, so a binding points at the one tree it was built from.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The layout's root must be a CardView: bind() casts rootView to it twice, once for rootCard and
 * once for the badge card argument, and any other root type fails with ClassCastException.
 */
public final class CardDetailBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView firstSubtitleText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstTitleText;

    @NonNull
    public final TextView firstValueText;

    /**
     * When the binding comes from bind(), this refers to the same CardView object as rootCard,
     * because bind() passes the cast root in the badgeCardView slot.
     */
    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final TextView extraFirstText;

    @NonNull
    public final ImageView extraFirstIcon;

    @NonNull
    public final LinearLayout extraLinearLayout;

    @NonNull
    public final TextView extraSecondText;

    @NonNull
    public final ImageView extraSecondIcon;

    @NonNull
    public final TextView footerFirstText;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final LinearLayout footerLinearLayout;

    @NonNull
    public final TextView footerSecondText;

    @NonNull
    public final ConstraintLayout topLayout;

    // The flex widget's point card reads these views too; they are looked up under the root card.
    @NonNull
    public final View accountClickArea;

    @NonNull
    public final View chargePointFrame;

    @NonNull
    public final TextView chargeableAccountText;

    @NonNull
    public final View payMoneyAccountFrame;

    @NonNull
    public final ImageView payMoneyLogo;

    @NonNull
    public final ImageView payPointErrorIcon;

    @NonNull
    public final View bankAccountFrame;

    @NonNull
    public final ImageView payPointErrorArrow;

    @NonNull
    public final View payPointErrorFrame;

    @NonNull
    public final View fnCompanyMaintenanceFrame;

    /**
     * Parameter order is not field order, and several neighbours share a type, such as
     * firstTitleText and firstSubtitleText, so swapped arguments still compile; any call must
     * match this list exactly.
     */
    public CardDetailBinding(
        @NonNull CardView rootCard,
        @NonNull ConstraintLayout topLayout,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull TextView firstTitleText,
        @NonNull TextView firstSubtitleText,
        @NonNull ImageView firstIcon,
        @NonNull TextView firstValueText,
        @NonNull ConstraintLayout actionLayout,
        @NonNull TextView actionText,
        @NonNull ConstraintLayout badgeLayout,
        @NonNull TextView badgeText,
        @NonNull CardView badgeCardView,
        @NonNull LinearLayout extraLinearLayout,
        @NonNull TextView extraFirstText,
        @NonNull TextView extraSecondText,
        @NonNull ImageView extraFirstIcon,
        @NonNull ImageView extraSecondIcon,
        @NonNull LinearLayout footerLinearLayout,
        @NonNull ImageView footerIcon,
        @NonNull TextView footerFirstText,
        @NonNull TextView footerSecondText
    ) {
        this.rootCard = rootCard;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstTitleText = firstTitleText;
        this.firstSubtitleText = firstSubtitleText;
        this.firstIcon = firstIcon;
        this.firstValueText = firstValueText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        // The badgeCardView parameter lands in secondaryCard; no field carries the parameter's
        // name.
        this.secondaryCard = badgeCardView;
        this.extraLinearLayout = extraLinearLayout;
        this.extraFirstText = extraFirstText;
        this.extraSecondText = extraSecondText;
        this.extraFirstIcon = extraFirstIcon;
        this.extraSecondIcon = extraSecondIcon;
        this.footerLinearLayout = footerLinearLayout;
        this.footerIcon = footerIcon;
        this.footerFirstText = footerFirstText;
        this.footerSecondText = footerSecondText;
        // bind() never checks these ten ids. The constructor resolves them from rootCard's tree,
        // where findViewById also tests rootCard itself, so they are filled the same way whether
        // the binding came from bind() or from a direct constructor call.
        this.accountClickArea = rootCard.findViewById(R.id.account_click_area);
        this.chargePointFrame = rootCard.findViewById(R.id.charge_point_frame);
        this.chargeableAccountText = rootCard.findViewById(R.id.chargeable_account_text);
        this.payMoneyAccountFrame = rootCard.findViewById(R.id.pay_money_account_frame);
        this.payMoneyLogo = rootCard.findViewById(R.id.pay_money_logo);
        this.payPointErrorIcon = rootCard.findViewById(R.id.pay_point_error_icon);
        this.bankAccountFrame = rootCard.findViewById(R.id.bank_account_frame);
        this.payPointErrorArrow = rootCard.findViewById(R.id.pay_point_error_arrow);
        this.payPointErrorFrame = rootCard.findViewById(R.id.pay_point_error_frame);
        this.fnCompanyMaintenanceFrame = rootCard.findViewById(R.id.fn_company_maintenance_frame);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params that fit it.
        // attachToRoot is false so that inflate returns the layout's root rather than the parent,
        // which is what bind() needs.
        View root = inflater.inflate(R.layout.card_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any attachment, so a missing view throws with the root already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static CardDetailBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the lookup that failed, which the exception message reports.
        int id;
        // Each break leaves the block at the first missing view. For example, if top_layout is
        // found but bottom_layout is not, id equals R.id.bottom_layout when control reaches the
        // throw, and none of the later lookups run.
        missingId: {
            id = R.id.top_layout;
            // A view with the right id but another class makes this cast throw ClassCastException
            // instead of the missing-view exception; the same holds for each cast below.
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.first_title_text;
            TextView firstTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTitleText == null) {
                break missingId;
            }

            id = R.id.first_subtitle_text;
            TextView firstSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstSubtitleText == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.first_value_text;
            TextView firstValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstValueText == null) {
                break missingId;
            }

            id = R.id.action_layout;
            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.badge_layout;
            ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.badge_text;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // No lookup happens here: the root itself is cast to CardView and reused as the badge
            // card argument, so id still holds R.id.badge_text and no missing-view check applies.
            CardView badgeCardView = (CardView) rootView;

            id = R.id.extra_linear_layout;
            LinearLayout extraLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraLinearLayout == null) {
                break missingId;
            }

            id = R.id.extra_first_text;
            TextView extraFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraFirstText == null) {
                break missingId;
            }

            id = R.id.extra_second_text;
            TextView extraSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraSecondText == null) {
                break missingId;
            }

            id = R.id.extra_first_icon;
            ImageView extraFirstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (extraFirstIcon == null) {
                break missingId;
            }

            id = R.id.extra_second_icon;
            ImageView extraSecondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (extraSecondIcon == null) {
                break missingId;
            }

            id = R.id.footer_linear_layout;
            LinearLayout footerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLinearLayout == null) {
                break missingId;
            }

            id = R.id.footer_icon;
            ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) {
                break missingId;
            }

            id = R.id.footer_first_text;
            TextView footerFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerFirstText == null) {
                break missingId;
            }

            id = R.id.footer_second_text;
            TextView footerSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerSecondText == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the arguments follow the
            // constructor's parameter order, with the root appearing both first and in the
            // badgeCardView slot.
            return new CardDetailBinding(
                (CardView) rootView, topLayout,
                bottomLayout, firstTitleText, firstSubtitleText, firstIcon, firstValueText,
                actionLayout, actionText, badgeLayout, badgeText, badgeCardView,
                extraLinearLayout, extraFirstText, extraSecondText, extraFirstIcon,
                extraSecondIcon, footerLinearLayout, footerIcon, footerFirstText,
                footerSecondText);
        }

        // getResourceName turns the failing id into its full resource name, one ending in
        // id/bottom_layout in the example above, and throws Resources.NotFoundException itself if
        // the id has no name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
