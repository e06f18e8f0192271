package com.eltetec.offerwall.ui.ticket.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import callback.LoadListener;
import offerwall.OfferwallUtils;
import error.ApiError;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.rest.local.AdvertisingIdLoader;
import com.eltetec.offerwall.ui.model.OfferWallViewModel;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.ToastUtil;

/**
 * 티켓 약관 동의 기본 Activity
 *
 * 티켓 사용 전 필수 약관 동의를 처리하는 화면
 *
 * 하위 클래스 구현 필수 메서드:
 * - getLayoutResId(): 레이아웃 리소스 ID 반환
 * - getCountryCode(): 약관 URL 경로에 사용할 코드 반환
 * - createNextIntent(): 다음 Activity 전환 Intent 생성
 *
 * 기본 동작:
 * - 두 약관 모두 동의 시 동의 여부를 저장하고 동의 요청
 * - 요청 결과 수신 후 다음 화면 전환
 */
public abstract class EltetecBaseTicketTermActivity extends EltetecCommonTicketActivity {
    /**
     * 하위 클래스에서 레이아웃 리소스 ID 반환
     * @return 레이아웃 리소스 ID
     */
    public abstract int getLayoutResId();

    /**
     * 약관 URL 경로에 사용할 코드 반환
     * @return 국가 코드
     */
    public abstract String getCountryCode();

    /**
     * 다음 Activity 전환 Intent 생성
     * @param context 컨텍스트
     * @return Intent
     */
    public abstract Intent createNextIntent(Context context);

    protected AppCompatTextView contentText;
    private CardView okCard;
    private CardView cancelCard;
    private AppCompatCheckBox checkFirst;
    private AppCompatCheckBox checkSecond;
    private Dialog loadingDialog;
    private OfferWallViewModel viewModel;
    private AppCompatImageButton term1Button;
    private AppCompatImageButton term2Button;

    /**
     * Activity 시작
     * @param activity 현재 Activity
     * @param intent 시작 Intent
     */
    public static void startIntent(EltetecBaseTicketTermActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    /**
     * 다음 Activity 시작
     * @param activity 현재 Activity
     * @param nextIntent 다음 Activity Intent
     */
    public static void startNextIntent(EltetecBaseTicketTermActivity activity, Intent nextIntent) {
        activity.startWithTicket(nextIntent);
    }

    /**
     * ViewModel을 통한 약관 동의 요청
     * @param activity 현재 Activity
     */
    public static void reloadTerms(EltetecBaseTicketTermActivity activity) {
        activity.loadTermsData();
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();

        term1Button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The country code fills the path segment of the terms page. A null code would be
                // formatted as the text "null".
                String url = String.format("https://service.example/etc/%s/agree.html", getCountryCode());
                OfferwallUtils.openWebViewActivity(EltetecBaseTicketTermActivity.this, url);
            }
        });

        term2Button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String url = String.format("https://service.example/etc/%s/privacy.html", getCountryCode());
                OfferwallUtils.openWebViewActivity(EltetecBaseTicketTermActivity.this, url);
            }
        });

        cancelCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Cancelling closes the screen without storing agreement.
                finish();
            }
        });

        okCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both boxes must be checked. The local agreed flag is written before the request,
                // so it stays true even if the request fails.
                boolean isFirstChecked = checkFirst.isChecked();
                boolean isSecondChecked = checkSecond.isChecked();

                // 두 개의 체크박스 모두 선택되었는 지 확인
                if (isFirstChecked && isSecondChecked) {
                    // 로컬에 체크 여부를 backup
                    AppUtils.getInstance().setTermAgreed(EltetecBaseTicketTermActivity.this, true);

                    // 약관 동의 요청
                    reloadTerms(EltetecBaseTicketTermActivity.this);
                } else {
                    // 선택되지 않았을 경우 토스트 메시지 노출
                    ToastUtil.makeText(EltetecBaseTicketTermActivity.this, R.string.eltetec_offerwall_ticket_term_waring).show();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        contentText = (AppCompatTextView) findViewById(R.id.eltetec_term_content);
        checkFirst = (AppCompatCheckBox) findViewById(R.id.eltetec_check1);
        checkSecond = (AppCompatCheckBox) findViewById(R.id.eltetec_check2);
        term1Button = (AppCompatImageButton) findViewById(R.id.eltetec_term1);
        term2Button = (AppCompatImageButton) findViewById(R.id.eltetec_term2);
        cancelCard = (CardView) findViewById(R.id.eltetec_term_cancel);
        okCard = (CardView) findViewById(R.id.eltetec_term_ok);
        loadingDialog = DialogUtils.createProgressDialog(this);
        viewModel = new OfferWallViewModel(this);
        // Observers are attached in bindViews, before the OK button can send a request.
        observeViewModel();
    }

    @Override
    public boolean requiresAgreement() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bindViews must precede setupBackButton and setupTheme, which use the checkboxes, buttons
        // and cards it looks up.
        bindViews();
        setupBackButton();
        setupTheme();
    }

    @Override
    public void onDestroy() {
        OfferwallUtils.dismissDialog(loadingDialog);
        super.onDestroy();

        // After the screen is gone, orientation is reapplied from ticketData's status.
        OfferwallUtils.applyOrientationFromStatus(ticketData);
    }

    /**
     * 테마 적용
     */
    public void setupTheme() {
        // agree state 정보를 반영
        ticketData.getPublisher().setColor(agreeState.getMainColor());
        ticketData.getPublisher().setSubColor(agreeState.getSubColor());
        ticketData.getPublisher().setTextColor(agreeState.getTextColor());

        // Read after the publisher colors are overwritten from agreeState just above, so the point
        // color reflects those values.
        int pointColor = OfferwallUtils.getPointOrDefault(ticketData);
        okCard.setCardBackgroundColor(pointColor);

        // 체크 박스 색상 적용
        OfferwallUtils.applyCheckBoxTint(this, checkFirst, pointColor);
        OfferwallUtils.applyCheckBoxTint(this, checkSecond, pointColor);

        // 서브 타이틀 적용
        updateTitle();
        // buildTitle is called after updateTitle. The particle is chosen to fit the title's final
        // character.
        String unitWord = OfferwallUtils.appendJosa(buildTitle(),
                getString(R.string.point_unit_endword1),
                getString(R.string.point_unit_endword2));

        String subTitle = getString(R.string.eltetec_offerwall_ticket_term_sub_title, unitWord);

        contentText.setText(subTitle);
    }

    /**
     * checkBox1 반환
     * @param activity 현재 Activity
     * @return AppCompatCheckBox
     */
    public static AppCompatCheckBox getCheckFirst(final EltetecBaseTicketTermActivity activity) {
        return activity.checkFirst;
    }

    /**
     * checkBox2 반환
     * @param activity 현재 Activity
     * @return AppCompatCheckBox
     */
    public static AppCompatCheckBox getCheckSecond(final EltetecBaseTicketTermActivity activity) {
        return activity.checkSecond;
    }

    /**
     * ViewModel 데이터 관찰
     */
    private void observeViewModel() {

        // 약관 동의 결과 관찰
        viewModel.getAgreed().observe(this, this::onAgreementUpdated);

        // 에러 이벤트 관찰
        viewModel.getError().observe(this, this::handleActivityResult);

        // 로딩 상태 관찰
        viewModel.getLoading().observe(this, this::setLoadingVisible);
    }

    /**
     * ViewModel 약관 동의 요청
     */
    private void loadTermsData() {
        // Skips the request if the view model has not been created.
        if (viewModel != null) {
            viewModel.requestAgree(this, ticketData);
        }
    }

    /**
     * 로컬 처리 후 다음 화면 전환 및 종료
     */
    private void submitTerms() {
        // Both callbacks open the same createNextIntent target through startWithTicket and then
        // finish. The advertising id result changes only what the loader did internally.
        new AdvertisingIdLoader().load(this, ticketData, new LoadListener() {
            @Override
            public void onLoaded() {
                startNextIntent(EltetecBaseTicketTermActivity.this, createNextIntent(EltetecBaseTicketTermActivity.this));
                finish();
            }

            @Override
            public void onFailed() {
                startIntent(EltetecBaseTicketTermActivity.this, createNextIntent(EltetecBaseTicketTermActivity.this));
                finish();
            }
        });
    }

    /**
     * 약관 동의 결과 수신 시 다음 화면 전환
     * @param agreed
     */
    private void onAgreementUpdated(Boolean agreed) {
        // The agreed value is not inspected. Any result, like any error at handleActivityResult,
        // leads to submitTerms.
        submitTerms();
    }

    /**
     * 로딩 상태 처리
     * @param isLoading
     */
    private void setLoadingVisible(Boolean isLoading) {
        if (isLoading) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }

    /**
     * 예외 상황 시에도 다음 화면 전환
     * @param apiError
     */
    private void handleActivityResult(ApiError apiError) {
        // An error also advances to the next screen, so the request outcome never blocks the flow.
        submitTerms();
    }
}
