package com.eltetec.offerwall.ui.ticket.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import offerwall.OfferwallUtils;
import error.ApiError;
import filter.SearchListener;
import search.SearchTextItem;
import search.SearchTitleItem;
import history.HistoryItem;
import ticket.PointHistory;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.TicketViewModel;
import com.eltetec.offerwall.ui.ticket.base.adapter.TicketHistoryAdapter;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.ToastUtil;

import java.util.List;

/**
 * 티켓 내역 조회 기본 Activity
 *
 * 티켓 사용 내역을 필터링하여 조회하는 기능을 제공
 *
 * 하위 클래스 구현 필수 메서드:
 * - getLayoutResId(): 레이아웃 리소스 ID 반환
 * - createNextIntent(): 다른 Activity 이동 Intent 생성
 * - createSortDialog(): 정렬 필터 다이얼로그 생성
 *
 * 기본 동작:
 * - RecyclerView를 통한 내역 목록 표시
 * - 기간 및 상태별 필터링 기능 제공
 * - 보유 포인트 표시
 */
public abstract class EltetecBaseTicketHistoryActivity extends EltetecCommonTicketActivity {

    /**
     * 하위 클래스에서 레이아웃 리소스 ID 반환
     * @return 레이아웃 리소스 ID
     */
    public abstract int getLayoutResId();

    /**
     * 다른 Activity 이동 Intent 생성
     * @param context 컨텍스트
     * @return Intent
     */
    public abstract Intent createNextIntent(Context context);

    /**
     * 정렬 필터 다이얼로그  생성
     * @return 정렬 필터 Dialog
     */
    public abstract Dialog createSortDialog();

    protected AppCompatTextView myPointText;
    protected AppCompatTextView pointText;
    private CardView filterCard;
    private AppCompatTextView dateText;
    private AppCompatTextView conditionText;
    private RelativeLayout notFoundLayout;
    private AppCompatTextView startEndText;
    private RecyclerView recyclerView;
    private TicketHistoryAdapter adapter;
    private Dialog loadingDialog;
    private TicketViewModel viewModel;
    private List<HistoryItem> tickets;
    private int periodIndex;
    private int conditionIndex;

    /**
     * Activity 시작
     * @param activity 현재 Activity
     * @param intent 시작 Intent
     */
    public static void startIntent(EltetecBaseTicketHistoryActivity activity, Intent intent) {
        // Unlike the other ticket screens, the menu target is opened through launchForResult.
        activity.launchForResult(intent);
    }

    /**
     * conditionIndex 반환 시 사용
     * @param activity 현재 Activity
     * @return conditionIndex
     */
    public static int getConditionIndex(final EltetecBaseTicketHistoryActivity activity) {
        return activity.conditionIndex;
    }

    /**
     * TextView 반환 시 사용
     * @param activity 현재 Activity
     * @return dateText
     */
    public static AppCompatTextView getDateText(final EltetecBaseTicketHistoryActivity activity) {
        return activity.dateText;
    }

    /**
     * TextView 반환 시 사용
     * @param activity 현재 Activity
     * @return conditionText
     */
    public static AppCompatTextView getConditionText(final EltetecBaseTicketHistoryActivity activity) {
        return activity.conditionText;
    }

    /**
     * RecyclerView.Adapter 설정
     */
    private void setupRecyclerView() {
        // The adapter and layout manager are created once. Later loads pass the new list to the
        // existing adapter.
        if (adapter == null) {
            adapter = new TicketHistoryAdapter(this, tickets);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(tickets);
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * ViewModel 데이터 관찰
     */
    private void observeViewModel() {
        // point 관찰
        viewModel.getTotalPoint().observe(this, this::showPoint);

        // history list 관찰
        viewModel.getPointHistory().observe(this, this::showHistory);

        // 에러 이벤트 관찰
        viewModel.getErrorEvent().observe(this, this::handleActivityResult);

        // 로딩 상태 관찰
        viewModel.getLoading().observe(this, this::setLoadingVisible);
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        menuButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                startIntent(EltetecBaseTicketHistoryActivity.this, createNextIntent(EltetecBaseTicketHistoryActivity.this));
            }
        });
        filterCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A new dialog is built by the subclass on every tap.
                createSortDialog().show();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        filterCard = (CardView) findViewById(R.id.eltetec_search_filter);
        dateText = (AppCompatTextView) findViewById(R.id.eltetec_date);
        conditionText = (AppCompatTextView) findViewById(R.id.eltetec_condition);
        startEndText = (AppCompatTextView) findViewById(R.id.eltetec_start_end);
        recyclerView = (RecyclerView) findViewById(R.id.eltetec_recycler);
        notFoundLayout = (RelativeLayout) findViewById(R.id.eltetec_not_found);
        myPointText = (AppCompatTextView) findViewById(R.id.eltetec_my_point);
        pointText = (AppCompatTextView) findViewById(R.id.eltetec_point);
        loadingDialog = DialogUtils.createProgressDialog(this);
        viewModel = new TicketViewModel(this);

        // The first load uses week and all. Period is sent as an ordinal and condition as a code,
        // matching the reload in onSearch.
        int defaultPeriodIndex = SearchTextItem.week.ordinal();
        int defaultConditionIndex = SearchTitleItem.all.getCode();
        // periodIndex and conditionIndex are not set here. They stay 0 until onSearch stores a
        // choice, and the filter dialog opens with those values.
        loadTickets(defaultPeriodIndex, defaultConditionIndex);
        // setupHeader runs after the views are bound because it writes to filterCard and
        // myPointText.
        setupHeader();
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
        // bindViews must precede setupBackButton, which attaches listeners to menuButton and
        // filterCard.
        bindViews();
        setupBackButton();
    }

    /**
     * 기간별 정렬 필터 다이얼로그 생성
     * @return Dialog
     */
    public Dialog createSearchFilterDialog() {
        return createFilterDialog(
                3,
                R.string.eltetec_offerwall_ticket_history_search_filter,
                R.string.eltetec_offerwall_ticket_history_search_ok
        );
    }

    /**
     * 헤더 UI 설정
     */
    public void setupHeader() {
        updateMenuVisibility();

        // 초기 타이틀
        setTitleRes(R.string.eltetec_offerwall_ticket_menu_category2);

        int pointColor = OfferwallUtils.getPointOrDefault(ticketData);
        filterCard.setCardBackgroundColor(pointColor);

        // myPoint text
        String unit = OfferwallUtils.getPointUnit(ticketData);
        String myTicketString = getString(R.string.eltetec_offerwall_ticket_history_my_ticket, unit);
        myPointText.setText(myTicketString);
    }

    /**
     * periodIndex 반환 시 사용
     * @param activity 현재 Activity
     * @return periodIndex
     */
    public static int getPeriodIndex(final EltetecBaseTicketHistoryActivity activity) {
        return activity.periodIndex;
    }

    /**
     * 상태별 필터 설정
     * @param activity 현재 Activity
     * @param conditionIndex 필터 index
     * @return conditionIndex
     */
    public static int setConditionIndex(final EltetecBaseTicketHistoryActivity activity, final int conditionIndex) {
        // The setters return the stored value, so callers can chain the read.
        activity.conditionIndex = conditionIndex;
        return activity.conditionIndex;
    }

    /**
     * 기간별 정렬 설정
     * @param activity 현재 Activity
     * @param periodIndex 기간 index
     * @return periodIndex
     */
    public static int setPeriodIndex(final EltetecBaseTicketHistoryActivity activity, final int periodIndex) {
        activity.periodIndex = periodIndex;
        return activity.periodIndex;
    }

    /**
     * 필터 정보에 따른 히스토리 reload
     * @param periodIndex 기간 index
     * @param conditionIndex 필터 index
     */
    public static void reloadTickets(EltetecBaseTicketHistoryActivity activity, int periodIndex, int conditionIndex) {
        activity.loadTickets(periodIndex, conditionIndex);
    }

    /**
     * 필터 정보에 따른 히스토리 load
     * @param periodIndex 기간 index
     * @param conditionIndex 필터 index
     */
    private void loadTickets(int periodIndex, int conditionIndex) {
        if (viewModel != null) {
            viewModel.loadPointHistory(this, ticketData, periodIndex, conditionIndex);
        }
    }

    /**
     * 응답 point 값 UI 반영
     * @param point 응답 point
     */
    private void showPoint(Integer point) {
        String formatted = OfferwallUtils.formatPointWithUnit(point, ticketData);
        pointText.setText(formatted);
    }

    /**
     * 응답 HistoryData UI 반영
     * @param history 응답 PointHistory
     */
    private void showHistory(PointHistory history) {
        // A null history changes nothing, including the date range text.
        if (history != null) {
            // 날짜 설정
            String formattedRangeDate = getString(R.string.eltetec_offerwall_history_date, history.getStartDate(), history.getEndDate());
            startEndText.setText(formattedRangeDate);

            // 내역 데이터

            if (history.getItems() != null && history.getItems().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                notFoundLayout.setVisibility(View.GONE);

                tickets = history.getItems();
                setupRecyclerView();
            } else {
                recyclerView.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 예외 처리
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
     * 로딩 상태 처리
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
     * 정렬 필터 다이얼로그 생성
     * @param titleIndex 타이틀 index
     * @param titleStringId 타이틀 텍스트 ID
     * @param okStringId 확인 버튼 텍스트 ID
     * @return Dialog
     */
    public Dialog createFilterDialog(int titleIndex, int titleStringId, int okStringId) {
        return DialogUtils.createTicketSearchDialog(
                this,
                titleIndex,
                periodIndex,
                conditionIndex,
                ticketData,
                titleStringId,
                okStringId,
                new SearchListener() {
                    // Cancelling keeps the current filters and list.
                    @Override
                    public void onCancel() {
                    }

                    /**
                     * 필터 적용 처리
                     * @param periodIndex 기간 index
                     * @param conditionIndex 필터 index
                     */
                    @Override
                    public void onSearch(final int periodIndex, final int conditionIndex) {
                        // Both indexes are stored first because the lines below read them back
                        // through the getters. periodIndex must be a valid position in
                        // SearchTextItem.values() and conditionIndex in SearchTitleItem.values(),
                        // or the array access throws. The reload sends the period's ordinal but
                        // the condition's getCode, not its position.
                        EltetecBaseTicketHistoryActivity.setPeriodIndex(EltetecBaseTicketHistoryActivity.this, periodIndex);
                        EltetecBaseTicketHistoryActivity.setConditionIndex(EltetecBaseTicketHistoryActivity.this, conditionIndex);

                        // 검색 기간 설정
                        EltetecBaseTicketHistoryActivity.getDateText(EltetecBaseTicketHistoryActivity.this).setText(
                                SearchTextItem.values()[EltetecBaseTicketHistoryActivity.getPeriodIndex(EltetecBaseTicketHistoryActivity.this)].getText()
                        );

                        // 검색 종류 설정
                        EltetecBaseTicketHistoryActivity.getConditionText(EltetecBaseTicketHistoryActivity.this).setText(
                                SearchTitleItem.values()[EltetecBaseTicketHistoryActivity.getConditionIndex(EltetecBaseTicketHistoryActivity.this)].getText()
                        );

                        // reload
                        EltetecBaseTicketHistoryActivity.reloadTickets(
                                EltetecBaseTicketHistoryActivity.this,
                                SearchTextItem.values()[EltetecBaseTicketHistoryActivity.getPeriodIndex(EltetecBaseTicketHistoryActivity.this)].ordinal(),
                                SearchTitleItem.values()[EltetecBaseTicketHistoryActivity.getConditionIndex(EltetecBaseTicketHistoryActivity.this)].getCode()
                        );
                    }
                });
    }
}
