package offerlist;

import android.app.Dialog;

import com.eltetec.offerwall.ui.common.banner.OnBannerSlideListener;

import java.util.ArrayList;

import checkin.CheckInInfo;

/**
 * The tab host shared by the offer list pages: pages close the offerwall, borrow its progress
 * dialog, record removed offers, show or hide the footer while scrolling, ask for a reload, report
 * user actions, hand over check-in results and the banner timer, and tell whether the first row is
 * visible.
 */
public interface OfferItemGroup {
    void onClose();

    Dialog getProgressDialog();

    ArrayList<String> getRemovedIds();

    void showFooter();

    void hideFooter();

    void reloadList();

    void onAction();

    void onCheckInInfo(CheckInInfo info);

    void setBannerTimer(OnBannerSlideListener impl);

    void onFirstItemVisible(boolean visible);
}
