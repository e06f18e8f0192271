package offerlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;

import checkin.CheckInInfo;
import offer.OfferItem;

/**
 * Views and clicks of one offer list: the header and row views (null for the default ones), and
 * clicks on an offer, the sort label, the check-in button and the banners.
 */
public interface CustomViewProvider {
    View getHeaderView(ViewGroup parent);

    View getItemView(ViewGroup parent);

    void onItemClick(OfferItem item);

    void onSortClick(AppCompatTextView sortText);

    void onCheckInClick(CheckInInfo item);

    void onImageBannerClick(BannerLinkItem item);

    void onTextBannerClick(BannerSummaryItem item);
}
