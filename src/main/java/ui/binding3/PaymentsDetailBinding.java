/*
 * Binds the payments_detail layout, a NestedScrollView tree with 36 distinct views, to final
 * fields. inflate creates the tree and passes its root to bind. bind looks up each child by ID in
 * a fixed order, stops with a NullPointerException naming the first ID not found, and casts the
 * root partway through that sequence. It then passes all views positionally to a 38-argument
 * constructor, where the root fills two slots. Several field names differ from the IDs that fill
 * them, so the lookup code, not the field name, tells which layout view a field holds.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.common.recyclerview.NonClickableRecyclerView;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsCommonRefreshIconView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsPaySwitch;

import app.welritec.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class PaymentsDetailBinding implements ViewBinding {

    /**
     * The same object as contentScroll; bind passes the cast root into both slots.
     */
    @NonNull
    public final NestedScrollView scrollRoot;
    /**
     * Filled from detailTitleText.
     */
    @NonNull
    public final WelriTecTextView autoChargeText;
    /**
     * Filled from detailContentLayout, and bankAccountListErrorLottie from detailLoadingAnimation.
     */
    @NonNull
    public final ConstraintLayout bankAccountListErrorLayout;
    @NonNull
    public final LottieAnimationView bankAccountListErrorLottie;
    @NonNull
    public final WelriTecBoxButton actionButton;
    @NonNull
    public final WelriTecTextView subtitleText;
    /**
     * Filled from detailItemList and must be a NonClickableRecyclerView.
     */
    @NonNull
    public final NonClickableRecyclerView bankAccountListView;
    /**
     * Filled from detailHeaderLayout, and bankAccountsTitle from detailLabelText.
     */
    @NonNull
    public final ConstraintLayout bankAccountsLayout;
    @NonNull
    public final WelriTecTextView bankAccountsTitle;
    /**
     * Filled from detailDivider and typed as plain View, so any view class satisfies it.
     */
    @NonNull
    public final View bottomBar;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Filled from detailPaySwitch, and hideBalanceText from detailValueText.
     */
    @NonNull
    public final WelriTecPaymentsPaySwitch hideBalanceSwitch;
    @NonNull
    public final WelriTecTextView hideBalanceText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final NestedScrollView contentScroll;
    /**
     * Filled from detailBodyLayout.
     */
    @NonNull
    public final ConstraintLayout payMoneyAccountLayout;
    @NonNull
    public final WelriTecTextView captionText;
    /**
     * Filled from detailArrowImage, and payMoneyAmount from detailDetailText.
     */
    @NonNull
    public final ImageView payMoneyAlertIcon;
    @NonNull
    public final WelriTecTextView payMoneyAmount;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final WelriTecTextView amountText;
    @NonNull
    public final WelriTecTextView feeText;
    /**
     * Filled from detailBadgeImage, and payPointAmount from detailStatusText.
     */
    @NonNull
    public final ImageView payPointAlertIcon;
    @NonNull
    public final WelriTecTextView payPointAmount;
    @NonNull
    public final WelriTecTextView noticeText;
    @NonNull
    public final WelriTecTextView hintText;
    /**
     * Filled from detailRowLayout through the constructor parameter rowLayout.
     */
    @NonNull
    public final ConstraintLayout pointAndMoneyInfoLayout;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final WelriTecTextView infoText;
    @NonNull
    public final WelriTecTextView helpText;
    @NonNull
    public final ImageView chevronImage;
    @NonNull
    public final WelriTecTextView footnoteText;
    @NonNull
    public final WelriTecPaymentsCommonRefreshIconView refreshIcon;
    /**
     * Filled from detailHistoryList, and voucherPointList from detailOptionList.
     */
    @NonNull
    public final RecyclerView voucherGroupList;
    @NonNull
    public final NonClickableRecyclerView voucherPointList;

    /**
     * Views are positional and many share a type, so swapping two WelriTecTextView or
     * ConstraintLayout arguments still compiles but binds the wrong views. Argument order in bind
     * must track this parameter list exactly.
     */
    public PaymentsDetailBinding(
            @NonNull NestedScrollView scrollRoot,
            @NonNull WelriTecTextView autoChargeText,
            @NonNull ConstraintLayout bankAccountListErrorLayout,
            @NonNull LottieAnimationView bankAccountListErrorLottie,
            @NonNull WelriTecBoxButton actionButton,
            @NonNull WelriTecTextView subtitleText,
            @NonNull NonClickableRecyclerView bankAccountListView,
            @NonNull ConstraintLayout bankAccountsLayout,
            @NonNull WelriTecTextView bankAccountsTitle,
            @NonNull View bottomBar,
            @NonNull FrameLayout frameContainer,
            @NonNull WelriTecPaymentsPaySwitch hideBalanceSwitch,
            @NonNull WelriTecTextView hideBalanceText,
            @NonNull ImageView iconImage,
            @NonNull View dividerBottom,
            @NonNull NestedScrollView contentScroll,
            @NonNull ConstraintLayout payMoneyAccountLayout,
            @NonNull WelriTecTextView captionText,
            @NonNull ImageView payMoneyAlertIcon,
            @NonNull WelriTecTextView payMoneyAmount,
            @NonNull ConstraintLayout footerLayout,
            @NonNull WelriTecTextView amountText,
            @NonNull WelriTecTextView feeText,
            @NonNull ImageView payPointAlertIcon,
            @NonNull WelriTecTextView payPointAmount,
            @NonNull WelriTecTextView noticeText,
            @NonNull WelriTecTextView hintText,
            @NonNull ConstraintLayout rowLayout,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull ConstraintLayout bannerLayout,
            @NonNull ImageView checkImage,
            @NonNull WelriTecTextView infoText,
            @NonNull WelriTecTextView helpText,
            @NonNull ImageView chevronImage,
            @NonNull WelriTecTextView footnoteText,
            @NonNull WelriTecPaymentsCommonRefreshIconView refreshIcon,
            @NonNull RecyclerView voucherGroupList,
            @NonNull NonClickableRecyclerView voucherPointList) {
        this.scrollRoot = scrollRoot;
        this.autoChargeText = autoChargeText;
        this.bankAccountListErrorLayout = bankAccountListErrorLayout;
        this.bankAccountListErrorLottie = bankAccountListErrorLottie;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.bankAccountListView = bankAccountListView;
        this.bankAccountsLayout = bankAccountsLayout;
        this.bankAccountsTitle = bankAccountsTitle;
        this.bottomBar = bottomBar;
        this.frameContainer = frameContainer;
        this.hideBalanceSwitch = hideBalanceSwitch;
        this.hideBalanceText = hideBalanceText;
        this.iconImage = iconImage;
        this.dividerBottom = dividerBottom;
        this.contentScroll = contentScroll;
        this.payMoneyAccountLayout = payMoneyAccountLayout;
        this.captionText = captionText;
        this.payMoneyAlertIcon = payMoneyAlertIcon;
        this.payMoneyAmount = payMoneyAmount;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.payPointAlertIcon = payPointAlertIcon;
        this.payPointAmount = payPointAmount;
        this.noticeText = noticeText;
        this.hintText = hintText;
        // This is the only field whose constructor parameter has a different name.
        this.pointAndMoneyInfoLayout = rowLayout;
        this.summaryLayout = summaryLayout;
        this.bannerLayout = bannerLayout;
        this.checkImage = checkImage;
        this.infoText = infoText;
        this.helpText = helpText;
        this.chevronImage = chevronImage;
        this.footnoteText = footnoteText;
        this.refreshIcon = refreshIcon;
        this.voucherGroupList = voucherGroupList;
        this.voucherPointList = voucherPointList;
    }

    @NonNull
    public static PaymentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can create layout params; attaching is done
        // separately so that the root, not the parent, is bound.
        View root = inflater.inflate(R.layout.payments_detail, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsDetailBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom, and the first null ends bind. With two IDs missing, only the
        // earlier one is named in the exception.
        final int idTitle = R.id.detailTitleText;
        WelriTecTextView autoChargeText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idTitle);
        if (autoChargeText == null) {
            throw missing(rootView, idTitle);
        }

        final int idContentLayout = R.id.detailContentLayout;
        // The cast is unchecked: a view under this ID of another class throws ClassCastException
        // rather than being reported as missing.
        ConstraintLayout bankAccountListErrorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idContentLayout);
        if (bankAccountListErrorLayout == null) {
            throw missing(rootView, idContentLayout);
        }

        final int idLottie = R.id.detailLoadingAnimation;
        LottieAnimationView bankAccountListErrorLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, idLottie);
        if (bankAccountListErrorLottie == null) {
            throw missing(rootView, idLottie);
        }

        final int idActionButton = R.id.detailActionButton;
        WelriTecBoxButton actionButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, idActionButton);
        if (actionButton == null) {
            throw missing(rootView, idActionButton);
        }

        final int idSubtitle = R.id.detailSubtitleText;
        WelriTecTextView subtitleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idSubtitle);
        if (subtitleText == null) {
            throw missing(rootView, idSubtitle);
        }

        final int idItemList = R.id.detailItemList;
        NonClickableRecyclerView bankAccountListView = (NonClickableRecyclerView) ViewBindings.findChildViewById(rootView, idItemList);
        if (bankAccountListView == null) {
            throw missing(rootView, idItemList);
        }

        final int idHeaderLayout = R.id.detailHeaderLayout;
        ConstraintLayout bankAccountsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idHeaderLayout);
        if (bankAccountsLayout == null) {
            throw missing(rootView, idHeaderLayout);
        }

        final int idLabelText = R.id.detailLabelText;
        WelriTecTextView bankAccountsTitle = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idLabelText);
        if (bankAccountsTitle == null) {
            throw missing(rootView, idLabelText);
        }

        final int idDivider = R.id.detailDivider;
        // No cast is needed, because the field type is View.
        View bottomBar = ViewBindings.findChildViewById(rootView, idDivider);
        if (bottomBar == null) {
            throw missing(rootView, idDivider);
        }

        final int idFrameContainer = R.id.detailFrameContainer;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, idFrameContainer);
        if (frameContainer == null) {
            throw missing(rootView, idFrameContainer);
        }

        final int idPaySwitch = R.id.detailPaySwitch;
        WelriTecPaymentsPaySwitch hideBalanceSwitch = (WelriTecPaymentsPaySwitch) ViewBindings.findChildViewById(rootView, idPaySwitch);
        if (hideBalanceSwitch == null) {
            throw missing(rootView, idPaySwitch);
        }

        final int idValueText = R.id.detailValueText;
        WelriTecTextView hideBalanceText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idValueText);
        if (hideBalanceText == null) {
            throw missing(rootView, idValueText);
        }

        final int idIconImage = R.id.detailIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            throw missing(rootView, idIconImage);
        }

        final int idDividerBottom = R.id.detailDividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(rootView, idDividerBottom);
        if (dividerBottom == null) {
            throw missing(rootView, idDividerBottom);
        }

        // The root cast sits mid-sequence. A root that is not a NestedScrollView fails here, after
        // the lookups above succeed, and before the lookups below run.
        NestedScrollView contentScroll = (NestedScrollView) rootView;

        final int idBodyLayout = R.id.detailBodyLayout;
        ConstraintLayout payMoneyAccountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idBodyLayout);
        if (payMoneyAccountLayout == null) {
            throw missing(rootView, idBodyLayout);
        }

        final int idCaptionText = R.id.detailCaptionText;
        WelriTecTextView captionText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idCaptionText);
        if (captionText == null) {
            throw missing(rootView, idCaptionText);
        }

        final int idArrowImage = R.id.detailArrowImage;
        ImageView payMoneyAlertIcon = (ImageView) ViewBindings.findChildViewById(rootView, idArrowImage);
        if (payMoneyAlertIcon == null) {
            throw missing(rootView, idArrowImage);
        }

        final int idDetailText = R.id.detailDetailText;
        WelriTecTextView payMoneyAmount = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idDetailText);
        if (payMoneyAmount == null) {
            throw missing(rootView, idDetailText);
        }

        final int idFooterLayout = R.id.detailFooterLayout;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idFooterLayout);
        if (footerLayout == null) {
            throw missing(rootView, idFooterLayout);
        }

        final int idAmountText = R.id.detailAmountText;
        WelriTecTextView amountText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idAmountText);
        if (amountText == null) {
            throw missing(rootView, idAmountText);
        }

        final int idFeeText = R.id.detailFeeText;
        WelriTecTextView feeText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idFeeText);
        if (feeText == null) {
            throw missing(rootView, idFeeText);
        }

        final int idBadgeImage = R.id.detailBadgeImage;
        ImageView payPointAlertIcon = (ImageView) ViewBindings.findChildViewById(rootView, idBadgeImage);
        if (payPointAlertIcon == null) {
            throw missing(rootView, idBadgeImage);
        }

        final int idStatusText = R.id.detailStatusText;
        WelriTecTextView payPointAmount = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idStatusText);
        if (payPointAmount == null) {
            throw missing(rootView, idStatusText);
        }

        final int idNoticeText = R.id.detailNoticeText;
        WelriTecTextView noticeText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idNoticeText);
        if (noticeText == null) {
            throw missing(rootView, idNoticeText);
        }

        final int idHintText = R.id.detailHintText;
        WelriTecTextView hintText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idHintText);
        if (hintText == null) {
            throw missing(rootView, idHintText);
        }

        final int idRowLayout = R.id.detailRowLayout;
        // Stored in pointAndMoneyInfoLayout, not in a field named rowLayout.
        ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRowLayout);
        if (rowLayout == null) {
            throw missing(rootView, idRowLayout);
        }

        final int idSummaryLayout = R.id.detailSummaryLayout;
        ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idSummaryLayout);
        if (summaryLayout == null) {
            throw missing(rootView, idSummaryLayout);
        }

        final int idBannerLayout = R.id.detailBannerLayout;
        ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idBannerLayout);
        if (bannerLayout == null) {
            throw missing(rootView, idBannerLayout);
        }

        final int idCheckImage = R.id.detailCheckImage;
        ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, idCheckImage);
        if (checkImage == null) {
            throw missing(rootView, idCheckImage);
        }

        final int idInfoText = R.id.detailInfoText;
        WelriTecTextView infoText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idInfoText);
        if (infoText == null) {
            throw missing(rootView, idInfoText);
        }

        final int idHelpText = R.id.detailHelpText;
        WelriTecTextView helpText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idHelpText);
        if (helpText == null) {
            throw missing(rootView, idHelpText);
        }

        final int idChevronImage = R.id.detailChevronImage;
        ImageView chevronImage = (ImageView) ViewBindings.findChildViewById(rootView, idChevronImage);
        if (chevronImage == null) {
            throw missing(rootView, idChevronImage);
        }

        final int idFootnoteText = R.id.detailFootnoteText;
        WelriTecTextView footnoteText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, idFootnoteText);
        if (footnoteText == null) {
            throw missing(rootView, idFootnoteText);
        }

        final int idRefreshIcon = R.id.detailRefreshIcon;
        // This must be a WelriTecPaymentsCommonRefreshIconView or a subclass, or the cast throws.
        WelriTecPaymentsCommonRefreshIconView refreshIcon =
                (WelriTecPaymentsCommonRefreshIconView) ViewBindings.findChildViewById(rootView, idRefreshIcon);
        if (refreshIcon == null) {
            throw missing(rootView, idRefreshIcon);
        }

        final int idHistoryList = R.id.detailHistoryList;
        // Typed as plain RecyclerView, so any RecyclerView fits here. bankAccountListView and voucherPointList, by
        // contrast, require NonClickableRecyclerView.
        RecyclerView voucherGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, idHistoryList);
        if (voucherGroupList == null) {
            throw missing(rootView, idHistoryList);
        }

        final int idOptionList = R.id.detailOptionList;
        // This list, like bankAccountListView, must be a NonClickableRecyclerView.
        NonClickableRecyclerView voucherPointList = (NonClickableRecyclerView) ViewBindings.findChildViewById(rootView, idOptionList);
        if (voucherPointList == null) {
            throw missing(rootView, idOptionList);
        }

        // contentScroll appears twice, first as scrollRoot and again as contentScroll. rowLayout
        // lands in pointAndMoneyInfoLayout.
        return new PaymentsDetailBinding(
                contentScroll,
                autoChargeText,
                bankAccountListErrorLayout,
                bankAccountListErrorLottie,
                actionButton,
                subtitleText,
                bankAccountListView,
                bankAccountsLayout,
                bankAccountsTitle,
                bottomBar,
                frameContainer,
                hideBalanceSwitch,
                hideBalanceText,
                iconImage,
                dividerBottom,
                contentScroll,
                payMoneyAccountLayout,
                captionText,
                payMoneyAlertIcon,
                payMoneyAmount,
                footerLayout,
                amountText,
                feeText,
                payPointAlertIcon,
                payPointAmount,
                noticeText,
                hintText,
                rowLayout,
                summaryLayout,
                bannerLayout,
                checkImage,
                infoText,
                helpText,
                chevronImage,
                footnoteText,
                refreshIcon,
                voucherGroupList,
                voucherPointList);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // Gives names such as package:id/detailTitleText. Resources.NotFoundException is thrown
        // instead if the ID is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The cast root, the same object as contentScroll.
        return scrollRoot;
    }
}
