/*
 * Runs the KT ticket home screen. After the base onCreate it creates an image loader, a view model
 * whose sdk key LiveData drives openFeeUrl, and a main-thread handler for banner auto-scroll.
 * bindTicketData fills the top banner pager and the single banner from ticketInfo,
 * updateTicketViews refreshes the title, the points and the new badge, and setupBackButton wires
 * the coupon box, the two tabs and the two fee cards. Both tabs share one coupon list, which
 * filterCoupons narrows by product type according to isCouponTab. The isRecMode flag set by the
 * fee cards decides which address openFeeUrl builds, and static accessors expose private state to
 * the anonymous listeners and the handler.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;
import com.eltetec.offerwall.ui.model.OfferwallViewModel2;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketActivity;
import com.eltetec.offerwall.ui.ticket.base.adapter.TicketCouponAdapter;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;
import com.eltetec.offerwall.util.cache.ImageLoader2;
import androidx.core.content.ContextCompat;
import listener.CouponActionListener;
import offerwall.OfferwallUtils;
import app.session.SessionInfo;
import ticket.CouponItem;
import ticket.PointInfo;
import userdata.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class EltetecKtTicketActivity
        extends EltetecBaseTicketActivity {
    /**
     * Returns the common base TAG, so this screen logs under the same tag as the base class.
     */
    public static String getLogTag() {
        return EltetecCommonTicketActivity.TAG;
    }

    /**
     * The message code that scheduleAutoScroll posts and cancelAutoScroll removes; handleMessage
     * ignores any other code.
     */
    private static final int AUTO_SCROLL_MESSAGE = 2014;

    /**
     * Created in onCreate on the main looper and null before that, which is why scheduling and
     * cancelling check it for null.
     */
    private AutoScrollHandler handler;

    // Views
    private FrameLayout topBanner;
    private ViewPager2 viewPager;
    private EltetecKtTicketDot dotIndicator;
    private AppCompatImageView bannerImage;
    private CardView bannerContainer;
    private CardView exchangePointCard;
    private CardView phoneFeeCard;
    private AppCompatImageView couponBoxIcon;
    private AppCompatImageView newMobileBadge;
    private FrameLayout leftTab;
    private FrameLayout rightTab;
    private AppCompatTextView leftText;
    private AppCompatTextView rightText;
    private LinearLayoutCompat leftLine;
    private LinearLayoutCompat rightLine;

    // Adapter
    private BannerAdapter adapter;

    // Image loader
    private ImageLoader2 imageLoader;
    private OfferwallViewModel2 viewModel2;

    // For callback
    private boolean isCouponTab;        // 쿠폰함 / 유심 요금제 체크 flag
    /**
     * Set to true by the phone fee card and false by the exchange point card, then read by
     * openFeeUrl when the sdk key arrives.
     */
    private boolean isRecMode = false;  // 최근 클릭된 버튼 체크 boolean

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public int getListLayoutId() {
        return R.layout.eltetec_activity_ticket_kt;
    }

    @Override
    public void setCardBackground(int state) {
    }

    @Override
    public void setCardColor(int position) {
    }

    @Override
    public Intent createHistoryIntent(Context context) {
        return null;
    }

    @Override
    public Intent createDetailIntent(Context context) {
        return new Intent(context, EltetecKtTicketHistoryActivity.class);
    }

    /**
     * This Context overload returns the coupon screen intent and differs from the no-argument
     * createContactIntent in the common base, which builds the customer-service intent.
     */
    @Override
    public Intent createContactIntent(Context context) {
        return new Intent(context, EltetecKtTicketCouponActivity.class);
    }

    @Override
    public Intent createCouponIntent(Context context) {
        return new Intent(context, EltetecKtTicketCouponDetailActivity.class);
    }

    @Override
    public Intent createMainIntent(Context context) {
        // Calls the no-argument base version, so the main intent opens the customer-service screen
        // with ticketData, title and contact type; the context argument is not used.
        return createContactIntent();
    }

    @Override
    public void bindViews() {
        // The base binds the back, menu and title views first.
        super.bindViews();

        topBanner = findViewById(R.id.eltetec_top_banner);
        viewPager = findViewById(R.id.eltetec_viewpager);
        dotIndicator = findViewById(R.id.eltetec_dot_indicator);
        phoneFeeCard = findViewById(R.id.eltetec_phone_fee);
        bannerImage = findViewById(R.id.eltetec_banner);
        bannerContainer = findViewById(R.id.eltetec_banner_container);
        exchangePointCard = findViewById(R.id.eltetec_exchange_point);
        couponBoxIcon = findViewById(R.id.eltetec_coupon_box_icon);
        leftTab = findViewById(R.id.eltetec_tab_left);
        leftText = findViewById(R.id.eltetec_text_left);
        leftLine = findViewById(R.id.eltetec_left_line);
        rightTab = findViewById(R.id.eltetec_tab_right);
        rightText = findViewById(R.id.eltetec_text_right);
        rightLine = findViewById(R.id.eltetec_right_line);
        newMobileBadge = findViewById(R.id.eltetec_mobile_new);

        // Every bind starts on the left tab, and filterCoupons reads this flag, so it must be set
        // before showCoupons runs.
        isCouponTab = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate restores ticketData and sets the layout before the objects below are
        // created.
        super.onCreate(savedInstanceState);

        // 이미지 로더
        imageLoader = new ImageLoader2(this);
        viewModel2 = new OfferwallViewModel2(this);
        // auto scroll handler
        handler = new AutoScrollHandler(Looper.getMainLooper());

        // Observes with this activity as the lifecycle owner, so sdk key updates are delivered
        // only while the activity is active.
        observeViewModel();

        // Reads ticketData directly, so it must have been restored by the base onCreate.
        Logger2.info(getLogTag(), "[OFFERWALL] adid=" + ticketData.getAdvId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the callback and removing pending messages stops the handler from moving
        // the pager of a destroyed screen.
        if (viewPager != null) {
            Logger2.info(getLogTag(), "unregister callback");
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        cancelAutoScroll();
    }

    @Override
    public void bindTicketData() {
        // Nothing is shown until ticketInfo has been set.
        if (ticketInfo == null) {
            return;
        }

        setupPager();
        bindBanner();
    }

    @Override
    public void updateTicketViews() {
        super.updateTicketViews();

        // Update Title
        titleView.setText((ticketData.getPublisher().getTitle()));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        // Update Point
        pointText.setText(OfferwallUtils.formatPointWithUnit(ticketInfo.getPoint(), this.ticketData));
        myPointText.setText(R.string.eltetec_offerwall_kt_ticket_my_point);
        moreText.setText(R.string.eltetec_offerwall_kt_ticket_receive_point);
        // Update coupon box icon
        int pointValue = OfferwallUtils.getPointOrDefault(this.ticketData);
        OfferwallUtils.setImageTint(couponBoxIcon, pointValue);
        // Update new badge
        if (AppUtils.getInstance().isMobileAgreed(this)) {
            newMobileBadge.setVisibility(View.GONE);
        } else {
            newMobileBadge.setVisibility(View.VISIBLE);
        }

        switchTab(isCouponTab);
    }

    @Override
    public View createCouponView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eltetec_list_item_ticket_coupon_kt, parent, false);
    }

    @Override
    public void showCoupons(List<CouponItem> coupons) {
        // The layout manager and adapter are created on the first call only; later calls just hand
        // the adapter a newly filtered list.
        if (couponAdapter == null) {
            couponList.setLayoutManager(createLayoutManager());
            couponAdapter = new TicketCouponAdapter(
                    this,
                    this.ticketData,
                    filterCoupons(coupons),
                    true,
                    false,
                    new CouponActionListener() {
                        @Override
                        public void onCouponSelected(CouponItem item) {
                            // The coupon number and the current ticketInfo point go into the
                            // intent, and launchCouponDetail adds ticketData and starts it without
                            // waiting for a result.
                            Intent intent = createCouponIntent(EltetecKtTicketActivity.this);
                            intent.putExtra("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", item.getCpNo());
                            intent.putExtra("ELTETEC_OFFERWALL_TICKET_POINT", getPointInfo(EltetecKtTicketActivity.this).getPoint());
                            launchCouponDetail(EltetecKtTicketActivity.this, intent);
                        }

                        @Override
                        public void onCouponClick(CouponItem item) {
                            // A click and a selection take the same path.
                            onCouponSelected(item);
                        }

                        @Override
                        public View inflateCouponItem(ViewGroup parent) {
                            // Adapter rows use the KT coupon item layout.
                            return createCouponView(parent);
                        }

                        @Override
                        public void onMoreClick() {
                        }
                    }
            );
            couponList.setAdapter(couponAdapter);

        } else {
            couponAdapter.updateItems(filterCoupons(coupons));
        }
    }

    @Override
    public CouponItem getTicketItem() {
        return null;
    }

    @Override
    public void setCouponList(List<CouponItem> couponList) {
        // Goes through showCoupons so the tab filter is applied.
        showCoupons(couponList);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();

        // The coupon box is opened through launchForResult, so a force-close result from it closes
        // the offerwall through the base result handler.
        couponCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
             Intent couponBoxIntent = new Intent(EltetecKtTicketActivity.this, EltetecKtTicketCouponBoxActivity.class);
             startActivityWithIntent(EltetecKtTicketActivity.this, couponBoxIntent);
            }
        });

        leftTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setCouponTab(EltetecKtTicketActivity.this, false);
            }
        });

        rightTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 우측 탭 클릭 상태 저장
                AppUtils.getInstance().setMobileAgreed(EltetecKtTicketActivity.this, true);
                setCouponTab(EltetecKtTicketActivity.this, true);
            }
        });

        phoneFeeCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Nothing happens when the view model is not yet created.
                if (getViewModel(EltetecKtTicketActivity.this) != null) {
                    // Rec mode is set before the action, so openFeeUrl builds the rec registration
                    // address; the exchange point card sets it to false, which gives the fee
                    // address.
                    setRecMode(EltetecKtTicketActivity.this, true);
                    OfferwallUtils.invokeSimpleAction(getViewModel(EltetecKtTicketActivity.this), EltetecKtTicketActivity.this,
                            getTicketData(EltetecKtTicketActivity.this).getPubKey());
                }
            }
        });

        exchangePointCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getViewModel(EltetecKtTicketActivity.this) != null) {
                    setRecMode(EltetecKtTicketActivity.this, false);
                    OfferwallUtils.invokeSimpleAction(getViewModel(EltetecKtTicketActivity.this), EltetecKtTicketActivity.this,
                            getActiveTicketData(EltetecKtTicketActivity.this).getPubKey());
                }
            }
        });
    }

    /*===============================================================================================*
     *============================= Set BANNER UI =================================*
     *===============================================================================================*/
    private void bindBanner() {
        // A missing or invalid image URL hides the whole banner container and skips the click
        // wiring.
        if (ticketInfo.getBannerImage() == null ||
                !OfferwallUtils.isValidUrl(ticketInfo.getBannerImage())) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        // 배너 height 설정
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        // The height is set to the card width from OfferwallUtils by changing the existing params
        // object.
        layoutParams.height = OfferwallUtils.getCardWidth(this);
        imageLoader.load(ticketInfo.getBannerImage(), bannerImage);
        Logger2.info(getLogTag(), "banner=" + ticketInfo.getBannerImage());

        // The click is added only when the link is valid, and the link is read from ticketInfo
        // again at tap time.
        if (OfferwallUtils.isValidUrl(ticketInfo.getBannerLink())) {
            bannerContainer.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    OfferwallUtils.openUrl(
                            EltetecKtTicketActivity.this,
                            getSelectedPointInfo(EltetecKtTicketActivity.this).getBannerLink());
                }
            });
        }
    }

    /*===============================================================================================*
     *===============================================================================================*
     *===============================================================================================*
     *==== VIEW PAGER ====*/
    private void observeViewModel() {
        // Each new sdk key value calls openFeeUrl, which uses the isRecMode value current at that
        // moment.
        viewModel2.getSdkKey().observe(this, sdkKey -> {
            openFeeUrl(sdkKey);
        });
    }

    private void setupPager() {
        // When the banner list is null or empty, the top banner is hidden and no adapter or timer
        // is set up.
        if (ticketInfo.getBanners() == null ||
                ticketInfo.getBanners().isEmpty() ||
                ticketInfo.getBanners().size() <= 0 ) {
            topBanner.setVisibility(View.GONE);
            return;
        }

        // 배너 pager height 설정
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The pager height is half the screen width.
        layoutParams.height = OfferwallUtils.getHalfScreenWidth(this);

        // The adapter, callback, indicator and timer are set up only once; later calls just reset
        // the pager height.
        if (adapter == null) {
            adapter = new BannerAdapter(
                    this,
                    ticketInfo.getBanners(),
                    banner -> handleBannerClick(banner)
            );
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // Keeps one page ready on each side of the current page.
            viewPager.setOffscreenPageLimit(1);
            // callback 등록
            viewPager.registerOnPageChangeCallback(pageChangeCallback);
            // The indicator gets the page count, the off and on drawables, and start index 0,
            // which matches setCurrentItem(0).
            dotIndicator.setup(ticketInfo.getBanners().size(), R.drawable.ic_eltetec_indicator_off, R.drawable.ic_eltetec_indicator_on, 0);

            // The first automatic advance comes 3000 ms later.
            scheduleAutoScroll(); // timer start
        }
    }

    private void scheduleAutoScroll() {
        if (handler != null) {
            // Removing before posting keeps at most one pending auto-scroll message, so a repeated
            // call restarts the delay instead of stacking advances; for example, a call made 1 s
            // after the last one pushes the next advance to 3 s after that call.
            cancelAutoScroll();
            handler.sendEmptyMessageDelayed(AUTO_SCROLL_MESSAGE, 3000);
        }
    }

    private void cancelAutoScroll() {
        if (handler != null) {
            handler.removeMessages(AUTO_SCROLL_MESSAGE);
        }
    }

    /**
     * These static accessors are used by the anonymous listeners and the handler. getPointInfo and
     * getSelectedPointInfo both return ticketInfo, and getTicketData and getActiveTicketData both
     * return ticketData.
     */
    public static PointInfo getPointInfo(EltetecKtTicketActivity activity) {
        return activity.ticketInfo;
    }

    public static ViewPager2 getPager(EltetecKtTicketActivity activity) {
        return activity.viewPager;
    }

    public static OfferwallViewModel2 getViewModel(EltetecKtTicketActivity activity) {
        return activity.viewModel2;
    }

    public static UserInfo getTicketData(EltetecKtTicketActivity activity) {
        return activity.ticketData;
    }

    /*===== CALLBACK ===*/
    private final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Every page change, whether from a swipe or from auto-scroll, moves the dot
                    // and restarts the timer, so a manual swipe also delays the next advance by
                    // the full 3000 ms.
                    getDotIndicator(EltetecKtTicketActivity.this).setCurrentIndex(position);
                    Logger2.info(getLogTag(), "timer - position=" + position);
                    if (position < Integer.MAX_VALUE) {
                        restartAutoScroll(EltetecKtTicketActivity.this);
                    }
                }
            };

    public static void restartAutoScroll(EltetecKtTicketActivity activity) {
        activity.scheduleAutoScroll();
    }

    public static EltetecKtTicketDot getDotIndicator(EltetecKtTicketActivity activity) {
        return activity.dotIndicator;
    }

    public static UserInfo getActiveTicketData(EltetecKtTicketActivity activity) {
        return activity.ticketData;
    }

    /**
     * Starts through launchForResult, which attaches ticketData and sends the result to the base
     * handler.
     */
    public static void startActivityWithIntent(EltetecKtTicketActivity activity, Intent intent) {
        activity.launchForResult(intent);

    }

    /**
     * Starts through startWithTicket, with ticketData attached and no result expected.
     */
    public static void launchCouponDetail(EltetecKtTicketActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    public static void setCouponTab(EltetecKtTicketActivity activity, boolean value) {
        activity.switchTab(value);
    }

    private void switchTab(boolean isCoupon) {
        // Selecting the tab that is already shown redraws nothing and does not refilter the list.
        if (isCoupon == isCouponTab) {
            Logger2.info(getLogTag(), "return");
            return;
        }

        // Orientation is applied on every real tab change, whatever requiresAgreement returns.
        OfferwallUtils.applyOrientationIfNeeded(this, ticketData);
        if (isCoupon) {
            // Right tab: the badge is hidden, and the right label turns black with its underline
            // shown while the left label is greyed.
            newMobileBadge.setVisibility(View.GONE);
            // 좌측 탭 변경
            leftText.setTextColor(ContextCompat.getColor(this, R.color.eltetec_offerwall_gray_04));
            leftLine.setVisibility(View.GONE);
            // 우측 탭 변경
            rightText.setTextColor(ContextCompat.getColor(this, R.color.eltetec_black));
            rightLine.setVisibility(View.VISIBLE);
            isCouponTab = true;
        } else {
            // Left tab: the badge comes back only if the right tab has never been tapped.
            if (!AppUtils.getInstance().isMobileAgreed(this)) {
                newMobileBadge.setVisibility(View.VISIBLE);
            }

            // 좌측 탭 변경
            leftText.setTextColor(ContextCompat.getColor(this, R.color.eltetec_black));
            leftLine.setVisibility(View.VISIBLE);
            // 우측 탭 변경
            rightText.setTextColor(ContextCompat.getColor(this, R.color.eltetec_offerwall_gray_04));
            rightLine.setVisibility(View.GONE);
            isCouponTab = false;
        }

        // Refilters the ticketInfo items after the flag has changed, so filterCoupons sees the new
        // tab; ticketInfo must be non-null here.
        showCoupons(ticketInfo.getItems());
    }

    public static PointInfo getSelectedPointInfo(EltetecKtTicketActivity activity) {
        return activity.ticketInfo;
    }

    /**
     * Returns the value it assigned.
     */
    public static boolean setRecMode(EltetecKtTicketActivity activity, boolean value) {
        return activity.isRecMode = value;
    }

    /*===============================================================================================*
     *===================================== 쿠폰 필터링 ==============================================*
     *===============================================================================================*/
    private List<CouponItem> filterCoupons(List<CouponItem> coupons) {
        List<CouponItem> result = new ArrayList<>();

        // The coupon tab keeps prodType 0 and the other tab keeps prodType 1, so no other value
        // appears in either tab; for example, types [0, 1, 1, 2] give one coupon-tab item and two
        // left-tab items.
        if (isCouponTab) {
            for (CouponItem coupon : coupons) {
                if (coupon.getProdType() == 0) {
                    result.add(coupon);
                }
            }
        } else {
            for (CouponItem coupon : coupons) {
                if (coupon.getProdType() == 1) {
                    result.add(coupon);
                }
            }
        }

        return result;
    }

    /*===============================================================================================*
     *========================================== fee URL 열기 ==========================================*
     *===============================================================================================*/
    private void openFeeUrl(String sdkKey) {
        // Rejects an empty key, a key of 16 characters or fewer, or ticketData without the
        // required ids, showing a toast; a 16-character key is rejected and a 17-character one
        // passes.
        if (TextUtils.isEmpty(sdkKey) || !(sdkKey.length() > 16) || !ticketData.hasRequiredIds()) {
            ToastUtil.makeText(this, R.string.eltetec_offerwall_invalid_sdk_key).show();
            return;
        }

        String url = null;
        // Rec mode sends the pubkey with the encoded user id and key as dt; otherwise the same
        // encoded value goes as usrkey along with type 2. appendQueryParameter escapes each value.
        if (isRecMode) {
            url = Uri.parse("https://sdk.offerwall.example/mobile/rec_reg/index.html").buildUpon()
                    .appendQueryParameter("pubkey", ticketData.getPubKey())
                    .appendQueryParameter("dt", ticketData.encodeParams(ticketData.getUserId(), sdkKey))
                    .build().toString();

        } else {
            url = Uri.parse("https://api.offerwall.example/mobile/fee").buildUpon()
                    .appendQueryParameter("pubkey", ticketData.getPubKey())
                    .appendQueryParameter("usrkey", ticketData.encodeParams(ticketData.getUserId(), sdkKey))
                    .appendQueryParameter("type", "2")
                    .build().toString();
        }
        Logger2.info(getLogTag(), "[dev] feeUrl=" + url);
        OfferwallUtils.openUrl(this, url);
    }

    /*===============================================================================================*
     *========================================= 배너 클릭 처리 ==========================================*
     *===============================================================================================*/
    private void handleBannerClick(SessionInfo sessionInfo) {
        // An enabled session opens its subtitle when it is a valid URL; a disabled one with a
        // non-empty title opens the default detail screen with that title as the app key plus
        // ticketData. Any other case does nothing.
        if (sessionInfo.isEnabled()) {
            if (OfferwallUtils.isValidUrl(sessionInfo.getSubtitle())) {
                OfferwallUtils.openUrl(EltetecKtTicketActivity.this, sessionInfo.getSubtitle());
            }
        } else {
            if (!TextUtils.isEmpty(sessionInfo.getTitle())) {
                Intent spareIntent = new Intent(EltetecKtTicketActivity.this, EltetecDefaultDetailActivity.class);
                spareIntent.putExtra(UserInfo.EXTRA_NAME, ticketData);
                spareIntent.putExtra("ELTETEC_OFFERWALL_APP_KEY", sessionInfo.getTitle());
                startActivity(spareIntent);
            }
        }
    }

    /**
     * An inner class that reaches the activity's pager. Each message advances one page, and
     * onPageSelected then schedules the next message, so the banner keeps advancing every 3000 ms.
     */
    public class AutoScrollHandler extends Handler {
        public AutoScrollHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            // Messages with any other code are ignored.
            if (message.what == AUTO_SCROLL_MESSAGE &&
                    getPager(EltetecKtTicketActivity.this).getCurrentItem() + 1 < Integer.MAX_VALUE
            ) {
                getPager(EltetecKtTicketActivity.this).setCurrentItem(getPager(EltetecKtTicketActivity.this).getCurrentItem() + 1);
            }
        }
    }
}
