/*
 * Base for the offer detail screens. It reads the user info, app key and direct-detail flag from
 * saved state or the launch intent, and closes at once if the user info or key is missing.
 * Otherwise it binds the shared views and registers observers on two view models. Every onResume
 * requests the detail again; applyDetail stores the result and updateUi renders it, while
 * subclasses supply the layout, header, reward and status texts, footer color, banner height and
 * extra setup. Confirm taps pick a participation action from getButtonState, and participation
 * errors usually end the screen with a result carrying the app key.
 */
package com.eltetec.offerwall.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactLandscapeActivity;
import com.eltetec.offerwall.ui.model.OfferDetailModel;
import com.eltetec.offerwall.ui.model.OfferwallViewModel2;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;
import com.eltetec.offerwall.util.cache.ImageLoader2;
import offer.OfferDetail;
import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import offerwall.StyleConstants;
import request.RequestResult;
import error.ApiError;
import userdata.UserInfo;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

/**
 * 오퍼월 디테일 페이지의 공통 요소를 처리 하는 베이스 클래스
 */
public abstract class EltetecBaseDetailActivity extends EltetecRootActivity {

    /**
     * Comes from saved state or the intent; null makes init close the screen. applyDetail also
     * replaces its publisher design with each loaded detail's design.
     */
    protected UserInfo item;
    /**
     * Null until the first detail response arrives, so handlers that run from taps check it first.
     */
    protected OfferDetail detailInfo;
    private String appKey;
    private int screenWidth;
    /**
     * When true, onDestroy restores orientation from the item's status.
     */
    private boolean directDetail = false;
    /**
     * Set at the end of init and settable from outside; updateUi applies the design color to the
     * reward text only while this is true.
     */
    private boolean initialized;
    private Dialog loadingDialog;
    private OfferwallViewModel2 participationModel;
    private OfferDetailModel viewModel;
    private ImageLoader2 imageLoader;
    private ActivityResultLauncher<Intent> resultLauncher;

    private RelativeLayout headerContainer;
    private AppCompatImageButton backButton;
    private RelativeLayout typeContainer;
    private AppCompatTextView typeText;
    private AppCompatTextView titleText;
    private AppCompatTextView contentText;
    private CardView bannerContainer;
    private AppCompatImageView bannerImage;
    private AppCompatImageView iconImage;
    private AppCompatTextView rewardText;
    private CardView confirmButton;
    private AppCompatTextView confirmText;
    private AppCompatTextView explanationText;
    private AppCompatTextView noticeDesc;
    private FrameLayout contactButton;
    private RelativeLayout bannerLayout;
    private AppCompatTextView bannerTitle;
    private RelativeLayout footerContainer;
    private AppCompatTextView footerLogo;
    private AppCompatTextView headerTitle;

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, which is
     * why onCreate does this rather than a click handler.
     */
    private void initResultLauncher() {
        resultLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::handleContactResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation, saved state wins over the original intent; the keys match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            item = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
            appKey = savedInstanceState.getString("ELTETEC_OFFERWALL_APP_KEY");
            directDetail = savedInstanceState.getBoolean("ELTETEC_OFFERWALL_DIRECT_DETAIL", false);
        } else if (getIntent() != null) {
            item = (UserInfo) getIntent().getSerializableExtra(UserInfo.EXTRA_NAME);
            appKey = getIntent().getStringExtra("ELTETEC_OFFERWALL_APP_KEY");
            directDetail = getIntent().getBooleanExtra("ELTETEC_OFFERWALL_DIRECT_DETAIL", false);
        }

        Logger2.info(EltetecBaseDetailActivity.class.getSimpleName(), "detail appkey=" + appKey);
        // Applies the item's orientation setting before the layout is inflated.
        trackScreen();

        initResultLauncher();

        // Must precede init, because bindViews looks views up in this layout and the subclass
        // layout must contain eltetec_root_view.
        setContentView(getContentLayout());
        setupEdgeToEdge(findViewById(R.id.eltetec_root_view));
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including rotation, but only acts for direct-detail entries.
        releaseDirectDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh detail on every resume, so returning from the contact screen or another
        // app refreshes the state. viewModel stays null when init closed early, which makes this a
        // no-op.
        loadDetailData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Item is written only when present; appKey may be null and is stored as is.
        if (item != null) {
            outState.putSerializable(UserInfo.EXTRA_NAME, item);
        }
        outState.putString("ELTETEC_OFFERWALL_APP_KEY", appKey);
        outState.putBoolean("ELTETEC_OFFERWALL_DIRECT_DETAIL", directDetail);
    }

    private void trackScreen() {
        OfferwallUtils.applyOrientationIfNeeded(this, item);
    }

    /**
     * 화면 초기화 및 설정을 담당합니다.
     */
    private void init() {
        // Returning here leaves every view, view model and observer unset, so nothing below may
        // assume init has run.
        if (item == null || TextUtils.isEmpty(appKey)) {
            finish();
            return;
        }

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Width in pixels of the usable display area, later passed to resolveBannerHeight.
        display.getSize(size);
        screenWidth = size.x;

        // Order matters: bindViews creates the view models that observeViewModels subscribes to,
        // and bindClickListeners needs backButton and confirmButton bound.
        bindViews();
        bindClickListeners();
        observeViewModels();

        headerTitle.setText(getHeaderTitle());
        // Tablets get a 20dp bold header title; phones keep the layout's style.
        if (DeviceUtils.isTablet(this)) {
            headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            headerTitle.setTypeface(headerTitle.getTypeface(), Typeface.BOLD);
        }

        initialized = true;
    }

    /**
     * XML 레이아웃의 View를 초기화합니다.
     */
    private void bindViews() {
        // backButton, confirmButton, headerTitle, typeContainer, typeText, titleText, contentText,
        // bannerImage, iconImage and explanationText are used without null checks, so every
        // subclass layout must define them; the rest are optional.
        headerContainer = (RelativeLayout) findViewById(R.id.eltetec_header_container);
        backButton = (AppCompatImageButton) findViewById(R.id.eltetec_back);
        typeContainer = (RelativeLayout) findViewById(R.id.eltetec_type_container);
        headerTitle = (AppCompatTextView) findViewById(R.id.eltetec_header_title);
        typeText = (AppCompatTextView) findViewById(R.id.eltetec_type);
        titleText = (AppCompatTextView) findViewById(R.id.eltetec_title);
        contentText = (AppCompatTextView) findViewById(R.id.eltetec_content);
        bannerContainer = (CardView) findViewById(R.id.eltetec_detail_banner_container);
        bannerImage = (AppCompatImageView) findViewById(R.id.eltetec_banner);
        iconImage = (AppCompatImageView) findViewById(R.id.eltetec_image_icon);
        rewardText = (AppCompatTextView) findViewById(R.id.eltetec_reward);
        confirmButton = (CardView) findViewById(R.id.eltetec_confirm);
        confirmText = (AppCompatTextView) findViewById(R.id.eltetec_confirm_text);
        explanationText = (AppCompatTextView) findViewById(R.id.eltetec_explanation);
        noticeDesc = (AppCompatTextView) findViewById(R.id.eltetec_notice_desc);
        contactButton = (FrameLayout) findViewById(R.id.eltetec_contact);
        bannerLayout = (RelativeLayout) findViewById(R.id.eltetec_layout_banner);
        bannerTitle = (AppCompatTextView) findViewById(R.id.eltetec_banner_title);
        footerContainer = (RelativeLayout) findViewById(R.id.eltetec_footer_container);
        AppCompatTextView footerContact = (AppCompatTextView) findViewById(R.id.eltetec_footer_contact);
        footerLogo = (AppCompatTextView) findViewById(R.id.eltetec_footer_logo);

        // Only device variants matched by DeviceUtils get a replacement contact text; others keep
        // the layout text.
        if (footerContact != null) {
            if (DeviceUtils.isSpc(this)) {
                footerContact.setText(R.string.eltetec_offerwall_contact_spc);
            } else if (DeviceUtils.isNaverPay(this)) {
                footerContact.setText(R.string.eltetec_offerwall_contact_naverpay);
                footerContact.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.eltetec_offerwall_naver_color));
            }
        }

        // One dialog serves both view models' loading flags.
        loadingDialog = DialogUtils.createProgressDialog(this);
        imageLoader = new ImageLoader2(this);
        participationModel = new OfferwallViewModel2(this);
        viewModel = new OfferDetailModel(this);

        applyHeaderGravity();
        applyFooterBackground();
        // Runs last so subclasses see every view, the loader and both view models ready.
        setupContent();
    }

    private void applyHeaderGravity() {
        // Openable items align the header title to the start; others keep the layout gravity.
        if (OfferwallUtils.isOpenable(item)) {
            headerTitle.setGravity(Gravity.START);
        }
    }

    /**
     * 화면 클릭 이벤트를 등록합니다.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // Ignores taps that arrive before the first detail response.
                if (detailInfo == null) return;
                int buttonState = getButtonState();
                // State 1 is "not yet tried": a CPI offer whose package is already installed only
                // shows a toast, otherwise the first action starts.
                if (buttonState == 1) {
                    if (detailInfo.getType().getAdFlag().equals("CPI")) {
                        if (OfferwallUtils.isPackageInstalled(EltetecBaseDetailActivity.this,
                                detailInfo.getApp().getPackageName())) {
                            ToastUtil.makeText(EltetecBaseDetailActivity.this,
                                    R.string.eltetec_offerwall_already_installed).show();
                            return;
                        }
                    }
                    invokeFirstAction(EltetecBaseDetailActivity.this);
                } else if (buttonState == 2) {
                    // State 2 is "tried": if a CPI app is not installed yet, the user is told and
                    // the first action is started again instead of the second; state 0 does
                    // nothing.
                    if (detailInfo.getType().getAdFlag().equals("CPI")) {
                        if (!OfferwallUtils.isPackageInstalled(EltetecBaseDetailActivity.this,
                                detailInfo.getApp().getPackageName())) {
                            ToastUtil.makeText(EltetecBaseDetailActivity.this,
                                    R.string.eltetec_offerwall_not_installed).show();
                            invokeFirstAction(EltetecBaseDetailActivity.this);
                            return;
                        }
                    }
                    invokeSecondAction(EltetecBaseDetailActivity.this);
                }
            }
        });

        if (contactButton != null) {
            // The contact button is optional in the layout; its click starts the contact screen
            // through resultLauncher.
            contactButton.setOnClickListener(this::launchContact);
        }

        if (footerLogo != null) {
            footerLogo.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    // Opens the design's bottom URL only after detail has loaded and the URL
                    // passes isValidUrl.
                    if (detailInfo != null && OfferwallUtils.isValidUrl(detailInfo.getDesign().getBottomUrl())) {
                        OfferwallUtils.openUrl(EltetecBaseDetailActivity.this,
                                detailInfo.getDesign().getBottomUrl());
                    }
                }
            });
        }
    }

    /**
     * 현재 오퍼의 버튼 표시 상태를 반환합니다.
     * @return 0, 1 또는 2
     */
    public int getButtonState() {
        // Completion wins over tryFlag and also records the app key as completed, a side effect
        // repeated on every call. Otherwise tryFlag 0 gives 1, tryFlag 1 gives 2, and any other
        // value, e.g. 3, falls back to 1.
        if (detailInfo.getOffer().isCompleted()) {
            AppUtils.getInstance().setCompletedKey(this, appKey);
            return 0;
        }
        if (detailInfo.getOffer().getTryFlag() == 0) {
            return 1;
        }
        if (detailInfo.getOffer().getTryFlag() == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * 디테일 페이지에 노출하는 문구를 반환합니다.
     *
     * @return 디테일 페이지에 노출되는 문구
     */
    public String getDetailText() {
        // Fills the coin text template from the point info using the current user info; detailInfo
        // must already be loaded.
        return OfferwallUtils.formatText(this, detailInfo.getPointInfo().getCoinText(), item);
    }

    /**
     * 기본 디테일 레이아웃 리소스 ID를 반환합니다.
     */
    public int getDefaultLayout() {
        return R.layout.eltetec_detail_activity_default;
    }

    /**
     * 기본 디테일 페이지 타이틀을 반환합니다.
     */
    public String getDefaultTitle() {
        return getString(R.string.eltetec_offerwall_detail_title);
    }

    /**
     * 배너 이미지 높이를 반환합니다.
     *
     * @param screenWidth 스크린 너비 값
     * @return (스크린 너비 - 32dp) 값의 1.083 배율인 픽셀 반환
     */
    public int calcBannerHeight(int screenWidth) {
        // Width minus 32dp of margin, scaled by 1.083 and truncated. Example: 1080 px wide where
        // 32dp is 96 px gives (1080 - 96) * 1.083 = 1065.672, so 1065.
        return (int) ((float) (screenWidth - OfferwallUtils.dpToPx(this, 32)) * 1.083f);
    }

    /**
     * 뷰 초기화가 완료된 후 컨텐츠 설정을 수행합니다.
     * 각 상세페이지마다 다른 UI 설정을 담당합니다.
     */
    public abstract void setupContent();

    /**
     * 디테일 페이지의 레이아웃 리소스 ID를 반환합니다.
     */
    public abstract int getContentLayout();

    /**
     * Returning 0 keeps the layout's footer background.
     */
    public abstract int getFooterColor();

    private void applyFooterBackground() {
        // Zero is the "no color" sentinel, so a fully transparent black color cannot be applied
        // this way.
        if (getFooterColor() != 0 && footerContainer != null) {
            footerContainer.setBackgroundColor(getFooterColor());
        }
    }

    /**
     * 디테일 페이지의 헤더 타이틀을 반환합니다.
     */
    public abstract String getHeaderTitle();

    /**
     * 적립금 텍스트를 반환합니다.
     */
    public abstract String getRewardText();

    /**
     * 상태 텍스트 뷰를 바인딩합니다.
     *
     * @param statusText 상태 텍스트를 표시하는 AppCompatTextView
     */
    public abstract void bindStatusText(AppCompatTextView statusText);

    public void bindConfirmButton(AppCompatTextView confirmText) {
        // Text and color follow the same states as the click handler: state 1 uses the design's
        // all-attempt text or a default, state 2 uses the install-complete text for CPI offers,
        // and state 0 shows a gray completed button.
        int state = getButtonState();
        String text;
        int bgColor;

        switch (state) {
            case 1:
                // An empty or null design text falls back to the string resource.
                text = TextUtils.isEmpty(detailInfo.getDesign().getAllAttemptText())
                        ? getString(R.string.eltetec_offerwall_participation_complete)
                        : detailInfo.getDesign().getAllAttemptText();
                bgColor = detailInfo.getDesign().getColor();
                break;
            case 2:
                // TextUtils.equals tolerates a null ad flag here.
                if (TextUtils.equals(detailInfo.getType().getAdFlag(), "CPI")) {
                    text = TextUtils.isEmpty(detailInfo.getDesign().getInstallCompleteText())
                            ? getString(R.string.eltetec_offerwall_participation_confirm)
                            : detailInfo.getDesign().getInstallCompleteText();
                } else {
                    text = getString(R.string.eltetec_offerwall_participation_complete);
                }
                bgColor = detailInfo.getDesign().getColor();
                break;
            default:
                text = getString(R.string.eltetec_offerwall_participation_complete);
                bgColor = androidx.core.content.ContextCompat.getColor(this, R.color.eltetec_offerwall_gray_04);
                break;
        }

        confirmText.setText(text);
        // Devices flagged for black text get a fixed black label; otherwise the label keeps its
        // layout color.
        if (DeviceUtils.useBlackText(this)) {
            confirmText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(this, R.color.eltetec_offerwall_kb_black_color));
        }
        confirmButton.setCardBackgroundColor(bgColor);
    }

    /**
     * 문의 버튼 클릭 시 고객센터 화면으로 이동합니다.
     */
    private void launchContact(View view) {
        // Landscape-only items open the landscape contact screen so orientation stays consistent.
        Intent intent = OfferwallUtils.isLandscapeOnly(item)
                ? new Intent(this, EltetecContactLandscapeActivity.class)
                : new Intent(this, EltetecContactActivity.class);
        intent.putExtra(UserInfo.EXTRA_NAME, item);
        resultLauncher.launch(intent);
    }

    /**
     * 고객센터 Activity 결과를 처리합니다.
     *
     * @param result Activity 결과값
     */
    private void handleContactResult(ActivityResult result) {
        // Only an OK result with extras is examined; anything else leaves this screen as it is.
        if (result == null) return;
        if (result.getResultCode() != RESULT_OK) return;
        if (result.getData() == null || result.getData().getExtras() == null) return;

        // When the contact screen asks for a forced close, the whole offerwall is closed rather
        // than only this screen.
        if (result.getData().getBooleanExtra("ELTETEC_OFFERWALL_FORECE_CLOSE", false)) {
            OfferwallUtils.closeWithForce(this);
        }
    }

    /**
     * 뷰모델의 데이터 변경을 관찰합니다.
     * 초기 데이터 로드는 onResume에서 수행 (화면 복귀 시 새로고침)
     */
    private void observeViewModels() {
        // All observers follow this activity's lifecycle. Both loading streams drive the same
        // dialog, so whichever reports false last hides it even if the other is still loading.
        viewModel.getOfferDetail().observe(this, this::applyDetail);
        viewModel.getError().observe(this, this::handleApiError);
        viewModel.getLoading().observe(this, this::setLoadingVisible);
        participationModel.getAttp().observe(this, this::handleRequestResult);
        participationModel.getComp().observe(this, this::handleActionResult);
        participationModel.getError().observe(this, this::handleApiErrorAction);
        participationModel.getLoading().observe(this, this::setLoadingVisible2);
    }

    /**
     * 서버로부터 상세 정보를 불러옴
     */
    private void loadDetailData() {
        if (viewModel != null) {
            viewModel.requestDetail(this, item, appKey);
        }
    }

    public void releaseDirectDetail() {
        // Only screens opened directly as detail pages restore orientation from the item's status.
        if (item != null && directDetail) {
            OfferwallUtils.applyOrientationFromStatus(item);
        }
    }

    private void applyDetail(OfferDetail detail) {
        detailInfo = detail;
        // The old publisher gets the design color first, then the design object replaces it as
        // publisher.
        if (item != null && item.getPublisher() != null) {
            item.getPublisher().setColor(detailInfo.getDesign().getColor());
            item.setPublisher(detailInfo.getDesign());
        }
        updateUi();
    }

    /**
     * Any detail load error closes the screen, with a toast only when the message is non-empty.
     */
    private void handleApiError(ApiError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.makeText(this, error.getMessage()).show();
        }
        finish();
    }

    private void setLoadingVisible(Boolean loadingVisible) {
        if (loadingVisible) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }

    /**
     * A successful first action opens the URL returned by the server.
     */
    private void handleRequestResult(RequestResult requestResult) {
        if (requestResult != null) {
            OfferwallUtils.openUrl(EltetecBaseDetailActivity.this,
                    requestResult.getUrl());
        }
    }

    /**
     * A successful second action shows any message, then tries to launch the offer's app; launch
     * failures are only printed.
     */
    private void handleActionResult(RequestResult requestResult) {
        if (requestResult != null) {
            if (!TextUtils.isEmpty(requestResult.getMessage())) {
                ToastUtil.makeText(this, requestResult.getMessage()).show();
            }
            try {
                OfferwallUtils.launchApp(EltetecBaseDetailActivity.this,
                        detailInfo.getApp().getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleApiErrorAction(ApiError error) {
        // A null error or empty message returns the result immediately without a toast.
        if (error == null || TextUtils.isEmpty(error.getMessage())) {
            finishWithResult();
            return;
        }
        // Removal codes may also save or drop the stored app key, depending on the code, before
        // the message is shown.
        if (error.shouldRemoveItem(error.getCode())) {
            if (error.shouldSaveAppKey(error.getCode())) {
                AppUtils.getInstance().saveAppKey(this, error.getAppKey());
            } else if (error.shouldRemoveAppKey(error.getCode())) {
                AppUtils.getInstance().removeAppKey(this, error.getAppKey());
            }
            ToastUtil.makeText(this, error.getMessage()).show();
        } else if (error.getCode() == 9999) {
            DialogUtils.createConfirmDialog(this, error.getMessage(),
                    (dialogInterface, i) -> EltetecBaseDetailActivity.this.onConfirmDismiss(dialogInterface, i)).show();
            return;
        } else {
            ToastUtil.makeText(this, error.getMessage()).show();
        }
        // Code 88 leaves the screen open after showing the message. Code 9999 closes it once the
        // dialog is answered.
        if (error.getCode() == 88) {
            return;
        }
        finishWithResult();
    }

    private void onConfirmDismiss(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finishWithResult();
    }

    /**
     * Returns RESULT_OK with the app key so the caller can tell which offer this screen handled.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("ELTETEC_OFFERWALL_APP_KEY", appKey);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Same behavior as setLoadingVisible, fed by the participation model.
     */
    private void setLoadingVisible2(Boolean loadingVisible) {
        if (loadingVisible) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }

    private void startFirstAction() {
        // Both actions route through OfferwallUtils with participationModel, whose attp, comp and
        // error streams deliver the outcome to the observers above.
        OfferwallUtils.invokeAction(participationModel, this, item, appKey);
    }

    private void startSecondAction() {
        OfferwallUtils.dispatchItemAction(participationModel, this, item, appKey);
    }

    /**
     * Static entry points that let anonymous listeners call the private start methods on a given
     * screen.
     */
    public static void invokeFirstAction(EltetecBaseDetailActivity target) {
        target.startFirstAction();
    }

    public static void invokeSecondAction(EltetecBaseDetailActivity target) {
        target.startSecondAction();
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void updateUi() {
        // A no-op until detail has loaded.
        if (detailInfo == null) {
            return;
        }

        if (headerContainer != null) {
            headerContainer.setVisibility(View.VISIBLE);
        }

        // 전달된 포인트 값이 있으면 디자인 정보에 반영
        if (item != null) {
            // A nonzero point value that differs from the preview constant overrides the design
            // color, which the reward text then uses.
            int previewPointValue = OfferwallUtils.getPointValue(item);
            if (previewPointValue != 0
                    && previewPointValue != StyleConstants.PREVIEW_OFFER_POINT_VALUE) {
                detailInfo.getDesign().setColor(previewPointValue);
            }
        }

        // 배너 이미지
        if (!TextUtils.isEmpty(detailInfo.getOffer().getPremiumImage())
                && detailInfo.getOffer().isPremium()
                && !OfferwallUtils.isBannerHidden(item)) {
            // 배너 영역 표시
            if (bannerLayout != null) {
                // The banner is shown only for premium offers with a non-empty image when the item
                // does not hide banners. The subclass height goes on bannerLayout when the layout
                // has it, otherwise on bannerImage.
                bannerLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = bannerLayout.getLayoutParams();
                layoutParams.height = resolveBannerHeight(screenWidth);
                bannerLayout.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
                layoutParams.height = resolveBannerHeight(screenWidth);
                bannerImage.setLayoutParams(layoutParams);
            }
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.VISIBLE);
            }
            bannerImage.setVisibility(View.VISIBLE);
            imageLoader.load(detailInfo.getOffer().getPremiumImage(), bannerImage);
        } else {
            // 배너 영역 숨김
            if (bannerLayout != null) {
                // Hiding every banner view keeps a non-premium refresh from showing a stale
                // banner.
                bannerLayout.setVisibility(View.GONE);
            }
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            bannerImage.setVisibility(View.GONE);
        }

        // The app icon loads on every refresh, whatever the banner state.
        imageLoader.load(detailInfo.getApp().getIconUrl(), iconImage);
        int typeColor = OfferwallUtils.getTypeColor(this, detailInfo.getType());

        // The type container's background must be a GradientDrawable; it gets a 1dp stroke in the
        // type color.
        GradientDrawable gradientDrawable = (GradientDrawable) typeContainer.getBackground();
        gradientDrawable.setStroke(OfferwallUtils.dpToPxInt(this, 1), typeColor);
        typeText.setTextColor(typeColor);
        typeText.setText(detailInfo.getType().getAdCategory());

        // Premium offers in mode three show the premium title; every other case shows the app
        // name, on the banner title too when present.
        if (detailInfo.getOffer().isPremium() && OfferwallUtils.isModeThree(item)) {
            if (bannerTitle != null) {
                bannerTitle.setText(detailInfo.getOffer().getPremiumTitle());
            }
            titleText.setText(detailInfo.getOffer().getPremiumTitle());
        } else {
            if (bannerTitle != null) {
                bannerTitle.setText(detailInfo.getApp().getAppName());
            }
            titleText.setText(detailInfo.getApp().getAppName());
        }

        // Content text is hidden when the premium description is empty.
        if (!TextUtils.isEmpty(detailInfo.getOffer().getPremiumDesc())) {
            contentText.setText(detailInfo.getOffer().getPremiumDesc());
        } else {
            contentText.setVisibility(View.GONE);
        }

        if (rewardText != null) {
            rewardText.setText(getRewardText());
            // Black-text devices always get black; otherwise the design color is applied only
            // after init has completed.
            if (DeviceUtils.useBlackText(this)) {
                rewardText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.eltetec_black));
            } else if (initialized) {
                rewardText.setTextColor(detailInfo.getDesign().getColor());
            }
        }

        explanationText.setText(detailInfo.getOffer().getActionText());
        if (noticeDesc != null) {
            noticeDesc.setText(detailInfo.getOffer().getNoticeDesc());
        }
        // Subclasses decide how the confirm label shows the offer status.
        bindStatusText(confirmText);

        // Replaces the footer logo text only when the design supplies bottom text.
        if (!TextUtils.isEmpty(detailInfo.getDesign().getBottomText())) {
            footerLogo.setText(detailInfo.getDesign().getBottomText());
        }
    }

    /**
     * Subclasses may build this on calcBannerHeight; the result is set as a pixel height.
     */
    public abstract int resolveBannerHeight(int screenWidth);
}
