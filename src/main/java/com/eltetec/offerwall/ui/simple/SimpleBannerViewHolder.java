/*
 * Renders the banner header row of the simple offerwall list: an optional check-in card, a paged
 * image banner with a position indicator, and a paged text banner. The constructor stores the
 * data, creates a main-looper AutoScrollHandler and calls bindViews; refresh then runs bindData
 * and setClickListeners. A queued handler message fires after 3000 ms and advances both pagers one
 * page. The page-selection callback of one pager queues the next message, and the listener from
 * getStateListener cancels it on a slide. Clicks are forwarded to the CustomViewProvider.
 */
package com.eltetec.offerwall.ui.simple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.content.ContextCompat;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;
import com.eltetec.offerwall.ui.common.banner.AutoScrollHandler;
import com.eltetec.offerwall.ui.common.banner.BannerListener;
import com.eltetec.offerwall.ui.common.banner.ImageBannerAdapter;
import com.eltetec.offerwall.ui.common.banner.OnAutoScrollListener;
import com.eltetec.offerwall.ui.common.banner.OnBannerSlideListener;
import com.eltetec.offerwall.ui.common.banner.TextBannerAdapter;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.cache.ImageLoader2;
import offerwall.OfferwallUtils;

import checkin.CheckInInfo;
import offerlist.CustomViewProvider;

import java.util.ArrayList;

public class SimpleBannerViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "a";
    private final Context context;
    private final CustomViewProvider listInterface;
    private final ImageLoader2 imageLoader;
    private final ArrayList<BannerLinkItem> imageBanners;
    private final ArrayList<BannerSummaryItem> textBanners;
    private final CheckInInfo checkInInfo;

    // 체크인 view
    private CardView eventButton;
    private RelativeLayout eventContainer;
    private AppCompatTextView eventTitle;
    private AppCompatTextView eventButtonText;
    private AppCompatImageView eventIcon;

    // 이미지 배너 view
    private FrameLayout imageBannerContainer;
    private ViewPager2 bannerViewPager;
    private AppCompatTextView imageIndicator;
    private ImageBannerAdapter imageAdapter;

    // 텍스트 배너 view
    private LinearLayoutCompat textBannerContainer;
    private ViewPager2 textViewPager;
    private TextBannerAdapter textAdapter;
    /**
     * Bound to the main looper so onAutoScroll can touch the ViewPager2 instances directly.
     */
    private final AutoScrollHandler autoScroller;
    /**
     * Decides which pager's page changes reschedule the timer, so only one of them drives it.
     */
    private boolean autoScroll = false;

    public SimpleBannerViewHolder(@NonNull View view, ArrayList<BannerLinkItem> imageBanners, ArrayList<BannerSummaryItem> textBanners, CheckInInfo checkInInfo, CustomViewProvider listInterface) {
        super(view);
        this.context = view.getContext();
        this.listInterface = listInterface;
        this.imageBanners = imageBanners;
        this.textBanners = textBanners;
        this.checkInInfo = checkInInfo;
        this.imageLoader = new ImageLoader2(context);
        int imageSize = imageBanners != null ? imageBanners.size() : 0;
        int textSize = textBanners != null ? textBanners.size() : 0;
        // The longer list drives rescheduling, and a tie goes to the image pager: 3 images and 5
        // texts give false, so the text pager drives, while 0 and 0 give true.
        autoScroll = imageSize >= textSize;


        autoScroller = new AutoScrollHandler(Looper.getMainLooper(), new OnAutoScrollListener() {

            @Override
            public void onAutoScroll() {
                // The pagers are read when the message fires, after bindViews has run in the
                // constructor. Each one moves forward only while the next index stays below
                // Integer.MAX_VALUE.
                if ((bannerViewPager.getCurrentItem() + 1) < Integer.MAX_VALUE) {
                    bannerViewPager.setCurrentItem(bannerViewPager.getCurrentItem() + 1);
                }

                if ((textViewPager.getCurrentItem() + 1) < Integer.MAX_VALUE) {
                    textViewPager.setCurrentItem(textViewPager.getCurrentItem() + 1);
                }
            }
        });

        bindViews(view);
    }

    private void scheduleAutoScroll() {
        // Removing any pending message first keeps at most one tick queued, so repeated page
        // selections restart the 3000 ms delay instead of stacking ticks.
        cancelAutoScroll();
        if (autoScroller != null) {
            // The message code must match the one removed in cancelAutoScroll.
            autoScroller.sendEmptyMessageDelayed(2024, 3000L);
        }
    }

    private void cancelAutoScroll() {
        if (autoScroller != null) {
            autoScroller.removeMessages(2024);
        }
    }

    /**
     * Called from the constructor; bindData uses most of these fields without checking them, so
     * the layout must contain these ids.
     */
    public void bindViews(View view) {
        eventButton = view.findViewById(R.id.eltetec_event_button);
        eventContainer = view.findViewById(R.id.eltetec_event_container);
        eventTitle = view.findViewById(R.id.eltetec_event_title);
        eventButtonText = view.findViewById(R.id.eltetec_event_button_text);
        eventIcon = view.findViewById(R.id.eltetec_event_icon);
        imageBannerContainer = view.findViewById(R.id.eltetec_image_banner_container);
        bannerViewPager = view.findViewById(R.id.eltetec_viewpager);
        imageIndicator = view.findViewById(R.id.eltetec_image_indicator);
        textBannerContainer = view.findViewById(R.id.eltetec_banner_container);
        textViewPager = view.findViewById(R.id.eltetec_viewpager_text);
    }

    // 리스너 등록
    public void setClickListeners() {

        // Without a provider the check-in button gets no listener. With one, each refresh installs
        // a new debounced listener that sends the CheckInInfo captured at construction.
        if (listInterface != null) {

            // 이벤트 진행하기
            eventButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    listInterface.onCheckInClick(checkInInfo);
                }
            });

        }
    }

    /**
     * Created by a field initializer, so it exists before the constructor body runs and is ready
     * to be handed to both adapters.
     */
    private final BannerListener bannerClickListener = new BannerListener() {

        @Override
        public void onImageBannerClick(BannerLinkItem bannerItem) {
            if (listInterface != null) {
                listInterface.onImageBannerClick(bannerItem);
            }
        }

        @Override
        public void onTextBannerClick(BannerSummaryItem bannerSummaryItem) {
            if (listInterface != null) {
                listInterface.onTextBannerClick(bannerSummaryItem);
            }
        }
    };

    /**
     * Returned by getStateListener; a slide cancels the queued tick until the driving pager's next
     * page selection schedules it again.
     */
    private final OnBannerSlideListener stateListener = new OnBannerSlideListener() {
        @Override
        public void onSlide() {
            cancelAutoScroll();
        }
    };

    public OnBannerSlideListener getStateListener() {
        return stateListener;
    }

    // 초기 UI 세팅
    public void bindData() {

        // 체크인
        if (checkInInfo != null && checkInInfo.getStatus() != 0) {

            // Shown only for a non-null check-in whose status is not 0; otherwise the else branch
            // hides it.
            eventButton.setVisibility(View.VISIBLE);

            Drawable eventButtonStroke = ContextCompat.getDrawable(context, R.drawable.bg_eltetec_check_in_border);
            if (eventButtonStroke != null && eventContainer != null) {
                // The border drawable is applied only when hasBorder is true; otherwise the
                // container keeps its existing background.
                if (checkInInfo.hasBorder()) {
                    eventContainer.setBackground(eventButtonStroke);
                }
            }

            if (eventIcon != null) {
                ImageLoader2 imageLoader = this.imageLoader;
                if (imageLoader != null) {
                    // A URL rejected by OfferwallUtils.isValidUrl is not loaded, so the icon keeps
                    // whatever drawable it already has.
                    if (OfferwallUtils.isValidUrl(checkInInfo.getIconUrl())) {
                        imageLoader.load(checkInInfo.getIconUrl(), eventIcon);
                    }
                }
            }

            eventTitle.setText(checkInInfo.getTitle());
            eventButtonText.setText(checkInInfo.getButtonText());

        } else {

            eventButton.setVisibility(View.GONE);

        }

        // 이미지 배너
        if (imageBanners != null && !imageBanners.isEmpty()) {

            imageBannerContainer.setVisibility(View.VISIBLE);

            // 이미지 배너 개수가 1개인 경우에는 인디케이터 미노출 처리
            if (imageBanners.size() == 1) {
                // One banner hides the indicator; with more, it starts at the first banner, e.g. 1
                // and 4 for four banners.
                imageIndicator.setVisibility(View.GONE);
            } else {
                imageIndicator.setVisibility(View.VISIBLE);
                imageIndicator.setText(context.getString(R.string.eltetec_offerwall_banner_indicator, "1", String.valueOf(imageBanners.size())));
            }

            // 이미지 배너 무한 스크롤 구조 설정
            if (imageAdapter == null) {

                // This block runs only while imageAdapter is null. The height, adapter and
                // callback are therefore set once per holder, and later refresh calls only update
                // visibility and the indicator.
                bannerViewPager.getLayoutParams().height = OfferwallUtils.getItemWidth(context, 32);

                imageAdapter = new ImageBannerAdapter(context, imageBanners, bannerClickListener);
                bannerViewPager.setAdapter(imageAdapter);
                bannerViewPager.setCurrentItem(0);
                bannerViewPager.setOffscreenPageLimit(1);
                bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Positions map back to banners by modulo: with 3 banners, position 7
                        // gives 7 % 3 + 1 = 2, shown as 2 of 3.
                        imageIndicator.setText(context.getString(R.string.eltetec_offerwall_banner_indicator,
                                String.valueOf((position % imageBanners.size()) + 1),
                                String.valueOf(imageBanners.size())));
                        // The image pager reschedules only when it is the driving pager, i.e.
                        // autoScroll is true.
                        if (autoScroll && (position < Integer.MAX_VALUE)) {
                            scheduleAutoScroll();
                        }
                    }
                });


                // The first tick is queued here once the image pager is set up; the text block
                // below makes no such initial call.
                scheduleAutoScroll();
            }
        } else {
            imageBannerContainer.setVisibility(View.GONE);
        }

        // 텍스트 배너
        if (textBanners != null && !textBanners.isEmpty()) {

            textBannerContainer.setVisibility(View.VISIBLE);

            // 텍스트 배너 무한 스크롤 구조 설정
            if (textAdapter == null) {
                textAdapter = new TextBannerAdapter(context, textBanners, bannerClickListener);
                textViewPager.setAdapter(textAdapter);
                textViewPager.setCurrentItem(0);
                textViewPager.setOffscreenPageLimit(1);
                textViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The mirror of the image pager's check: the text pager reschedules only
                        // when it has more items than the image list.
                        if (!autoScroll && (position < Integer.MAX_VALUE)) {
                            scheduleAutoScroll();
                        }
                    }
                });
            }

        } else {
            textBannerContainer.setVisibility(View.GONE);
        }
    }

    public void refresh() {
        // Repeated calls keep the existing pager adapters, but they set the check-in text, icon,
        // visibility and click listener again each time.
        bindData();        // UI 기본 세팅
        setClickListeners();
    }
}
