package com.eltetec.offerwall.ui.ticket.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import userdata.UserInfo;
import offerwall.OfferwallUtils;
import error.ApiError;
import ticket.CouponItem;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.TicketViewModel;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.ToastUtil;
import com.eltetec.offerwall.util.cache.ImageLoader2;

/**
 * 티켓 쿠폰 상세 기본 Activity
 *
 * 쿠폰 상세 정보 표시 및 교환 신청 기능을 제공
 *
 * 하위 클래스 구현 필수 메서드:
 * - getLayoutResId(): 레이아웃 리소스 ID 반환
 * - createCouponIntent(): 포인트가 충분할 때 이동할 Activity Intent 생성
 * - createNextIntent(): 메뉴 버튼 클릭 시 이동할 Activity Intent 생성
 *
 * Intent extras 또는 저장된 상태로 쿠폰 index와 보유 포인트를 전달받음
 */
public abstract class EltetecBaseTicketCouponDetailActivity extends EltetecCommonTicketActivity {

    /**
     * 하위 클래스에서 레이아웃 리소스 ID 반환
     * @return 레이아웃 리소스 ID
     */
    public abstract int getLayoutResId();

    /**
     * 포인트가 충분할 때 이동할 Activity Intent 생성
     * @param context 컨텍스트
     * @return Intent
     */
    public abstract Intent createCouponIntent(Context context);

    /**
     * 메뉴 버튼 클릭 시 이동할 Activity Intent 생성
     * @param context 컨텍스트
     * @return Intent
     */
    public abstract Intent createNextIntent(Context context);

    protected CardView confirmButton;
    /**
     * Stays 0 until bindTicket receives a detail item, so the exchange check compares against 0
     * before the detail has loaded.
     */
    protected int requiredPoint;
    protected int ownedPoint;
    protected int couponIndex;
    protected AppCompatTextView pointText;
    protected AppCompatTextView nameText;
    protected AppCompatTextView descText;
    protected TicketViewModel viewModel;
    private AppCompatImageView image;
    private AppCompatTextView brand;
    private Dialog loadingDialog;
    private ImageLoader2 imageLoader;

    /**
     * Activity 시작
     * @param activity 현재 Activity
     * @param intent 시작 Intent
     */
    public static void startTicket(EltetecBaseTicketCouponDetailActivity activity, Intent intent) {
        // Both start helpers call startWithTicket, so the coupon screen and the menu screen open
        // the same way.
        activity.startWithTicket(intent);
    }

    /**
     * 다음 Activity 시작
     * @param activity 현재 Activity
     * @param intent 시작 Intent
     */
    public static void startNextTicket(EltetecBaseTicketCouponDetailActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    /**
     * 쿠폰 상세 정보 reload
     */
    private void loadCoupon() {
        // Skips the request if the view model has not been created yet.
        if (viewModel != null) {
            viewModel.loadProductDetail(this, ticketData, couponIndex);
        }
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        menuButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                startTicket(EltetecBaseTicketCouponDetailActivity.this, createNextIntent(EltetecBaseTicketCouponDetailActivity.this));
            }
        });

        // 교환하기 버튼 클릭 시 point 충분 여부에 따라 처리
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Equal points count as enough.
                if (ownedPoint >= requiredPoint) {
                    // 보유한 포인트가 쿠폰 교환에 필요한 포인트보다 크거나 같은 경우 다음 화면으로 이동
                    Intent intent = createCouponIntent(EltetecBaseTicketCouponDetailActivity.this);
                    // The index is forwarded under the same key onCreate reads, so the next screen
                    // gets the coupon shown here.
                    intent.putExtra("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", couponIndex);
                    startNextTicket(EltetecBaseTicketCouponDetailActivity.this, intent);
                } else {
                    // 보유한 포인트가 쿠폰 교환에 필요한 포인트보다 부족한 경우 토스트 메시지 노출
                    String unitWord = OfferwallUtils.appendJosa(OfferwallUtils.getPointUnit(getAccount(EltetecBaseTicketCouponDetailActivity.this)),
                            getString(R.string.point_unit_endword3),
                            getString(R.string.point_unit_endword4));
                    // The point unit with the particle chosen by appendJosa fills the placeholder
                    // of the not-enough message.
                    String toastString = String.format(getString(R.string.eltetec_offerwall_ticket_coupon_point_not_enough), unitWord);
                    ToastUtil.makeText(EltetecBaseTicketCouponDetailActivity.this, toastString).show();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        image = (AppCompatImageView) findViewById(R.id.eltetec_image);
        brand = (AppCompatTextView) findViewById(R.id.eltetec_brand);
        nameText = (AppCompatTextView) findViewById(R.id.eltetec_name);
        pointText = (AppCompatTextView) findViewById(R.id.eltetec_point);
        descText = (AppCompatTextView) findViewById(R.id.eltetec_desc);

        confirmButton = (CardView) findViewById(R.id.eltetec_confirm);

        loadingDialog = DialogUtils.createProgressDialog(this);
        imageLoader = new ImageLoader2(this);
        viewModel = new TicketViewModel(this);

        // viewModel is created just above. loadCoupon sends nothing while it is null.
        loadCoupon();
        observeViewModel();
    }

    @Override
    public boolean requiresAgreement() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Saved state takes priority over the launching intent's extras. getInt yields 0 for a
        // missing key.
        if (bundle != null) {
            couponIndex = bundle.getInt("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX");
            ownedPoint = bundle.getInt("ELTETEC_OFFERWALL_TICKET_POINT");
        } else {
            if (getIntent() != null) {
                // Missing extras default to 0, so with no point extra any coupon needing more than
                // 0 points shows the toast.
                couponIndex = getIntent().getIntExtra("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", 0);
                ownedPoint = getIntent().getIntExtra("ELTETEC_OFFERWALL_TICKET_POINT", 0); // point 정보 수신
            }
        }

        // bindViews must run first. setupBackButton and applyTheme use confirmButton, menuButton
        // and pointText, and bindViews also sends the detail request.
        bindViews();
        setupBackButton();
        applyTheme();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", couponIndex);
        outState.putSerializable("ELTETEC_OFFERWALL_TICKET_POINT", ownedPoint);
    }

    /**
     * 테마 적용
     */
    public void applyTheme() {
        updateMenuVisibility();

        // 초기 타이틀
        setTitleRes(R.string.eltetec_offerwall_ticket_coupon);
        // Forced visible after updateMenuVisibility, overriding whatever that call chose.
        menuButton.setVisibility(View.VISIBLE);

        int pointColor = OfferwallUtils.getPointOrDefault(ticketData);
        confirmButton.setCardBackgroundColor(pointColor);
        if (pointText != null) {
            pointText.setTextColor(pointColor);
        }
    }

    /**
     * ViewModel 데이터 관찰
     */
    public void observeViewModel() {

        // 쿠폰 상세 정보 관찰
        viewModel.getProductDetail().observe(this, this::handleTicket);

        // 에러 이벤트 관찰
        viewModel.getErrorEvent().observe(this, this::handleActivityResult);

        // 로딩 상태 관찰
        viewModel.getLoading().observe(this, this::setLoadingVisible);
    }

    /**
     * 티켓 사용자 정보 반환
     * @param activity 현재 Activity
     * @return UserInfo
     */
    public static UserInfo getAccount(EltetecBaseTicketCouponDetailActivity activity) {
        // Returns the ticketData held by the common base, which is also used for the point unit
        // and color.
        return activity.ticketData;
    }

    /**
     * UI 상태 처리
     * @param item
     */
    private void handleTicket(CouponItem item) {
        // A null item is ignored, so the last binding stays on screen.
        if (item != null) {
            bindTicket(item);
        }
    }

    /**
     * 예외 상황 시 UI 처리
     * @param apiError
     */
    private void handleActivityResult(ApiError apiError) {
        if (apiError != null && !TextUtils.isEmpty(apiError.getMessage())) {
            ToastUtil.makeText(this, apiError.getMessage()).show();
        }
        // Any error event closes the screen, even when there is no message to show.
        finish();
    }

    /**
     * 로딩 상태에 따른 UI 처리
     * @param isLoading
     */
    private void setLoadingVisible(Boolean isLoading) {
        // Unboxing expects a non-null value; a null Boolean would throw here.
        if (isLoading) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }

    /**
     * 데이터 binding 처리
     * @param item
     */
    public void bindTicket(CouponItem item) {
        // point 값 추출
        requiredPoint = item.getMinusPoint();

        // Image, brand, name and point views are optional in the layout. descText is used
        // unchecked, so the layout must contain eltetec_desc.
        if (image != null) {
            imageLoader.load(item.getImageUrl(), image);
        }

        if (brand != null) {
            brand.setText(item.getBrand());
        }

        if (nameText != null) {
            nameText.setText(item.getName());
        }

        descText.setText(item.getDescription());

        if (pointText != null) {
            // The number is formatted with the unit from ticketData, the same source used for the
            // not-enough message.
            String formatted = OfferwallUtils.formatPointWithUnit(requiredPoint, ticketData);
            pointText.setText(formatted);
        }
    }
}
