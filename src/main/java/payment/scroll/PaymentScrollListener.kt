package payment.scroll

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.history.header.SearchOptionHeaderView
import com.pririnor.payapp.feature.pay.ui.history.pagenavigation.PaymentHistoryPageNavigationView
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType

import app.event.ListScreenEvent
import app.event.PaymentEvent

import logging.Logger

import recycler.PaymentScrollSpec

import di.provider.DynamicThemeApplier

import kotlin.math.abs

/**
 * 결제 화면의 스크롤 상태 및 UI 위치를 감지하는 리스너입니다.
 * RecyclerView의 스크롤 이벤트와 상태 변화를 처리하고,
 * 스크롤에 따른 헤더/메인 UI의 위치 및 가시성을 업데이트합니다.
 */
class PaymentScrollListener(
    private val paymentRecyclerView: PaymentRecyclerView,      // 결제 화면 RecyclerView
    private val dynamicThemeApplier: DynamicThemeApplier,      // 동적 테마 적용 객체
    private val currentFragment: Fragment,                     // 현재 프래그먼트 참조
    private val linearLayoutManager: LinearLayoutManager,      // 레이아웃 매니저
    private val paymentHeaderView: View,                       // 헤더 뷰
    private val paymentMiniView: View,                         // 미니 카드 뷰
    private val paymentHistoryMainHeaderView: View,            // 메인 헤더 뷰
    private val paymentViewModel: PaymentViewModel,            // 결제 ViewModel
    private val paymentEventBus: PaymentEventBus,              // 이벤트 버스 참조
    private val paymentScrollSpec: PaymentScrollSpec
) : RecyclerView.OnScrollListener() {

    /**
     * MAX_SHOW_OFFSET is compared with a dp value from onScrolled. RATIO_BASE is the dp distance
     * over which computeTranslation moves from ratio 1 to 0.
     */
    companion object {
        // 스크롤 가능 최대 오프셋 (dp 단위)
        const val MAX_SHOW_OFFSET = 100

        // 진행 비율 계산 기준값
        const val RATIO_BASE = 50
    }

    private var pendingEndTransition = false           // 애니메이션 종료 시 추가 전환 처리 여부
    private var locked = false                         // 스크롤 상태 고정 여부
    /**
     * Set to true on SETTLING and cleared only by markPendingEndTransition.
     */
    private var dragging = false                       // 스크롤 세틀링 진행 여부
    private var searchBarVisible = false               // 검색 바 가시성 상태
    private var historyTopVisible = false              // 내역 상단 가시성 상태
    private var bannerVisible = false                 // 배너 가시성 상태
    private var navigationVisible = false              // 네비게이션 가시성 상태

    private var lastScrollUp = false                   // 마지막 스크롤 방향이 위로인지 여부

    private var startTop = 0                           // 스크롤 시작 시 top값 (헤더 이동 계산용)
    private var startTranslationY = 0f                 // 스크롤 시작 시 paymentHistoryMainHeaderView의 translationY (헤더 이동 계산용)
    private var scrollOffset = 0                       // 특정 오프셋 (RecyclerView 기준 위로 몇 픽셀 위치인지)
    private var scrollDown = true                      // 정지 시 이전 위치로 스크롤할지 여부
    private var scrollUp = true                        // 정지 시 다음 위치로 스크롤할지 여부

    // 모듈별 가시성 상태 리스트
    private var expandedStates = mutableListOf<Boolean>()

    /**
     * 현재 스크롤 오프셋과 시작 위치 값을 기반으로
     * 메인 헤더 뷰의 translationY 값을 계산합니다.
     * 위로/아래로 스크롤 방향에 따라 자연스럽게 헤더 위치를 조절합니다.
     *
     * @param diffTop          스크롤 시작 시점 대비 top 좌표 변화량
     * @param prevTranslationY 스크롤 시작 시점의 translationY
     * @param scrollHeight     스크롤 대상 뷰의 높이 (헤더 최대 이동 길이)
     * @param density          디스플레이 밀도 (px → dp 변환용)
     * @param isUp             현재 스크롤 방향이 위로인지 여부
     *
     * @return 새로 설정할 translationY 값
     */
    private fun computeTranslation(
        diffTop: Int,
        prevTranslationY: Float,
        scrollHeight: Float,
        density: Float,
        isUp: Boolean
    ): Float {
        // diffTop is already absolute, so scrollDp is never negative, and the division truncates
        // toward zero. Example: density 2 and diffTop 50 px give 25 dp and a ratio of (50 - 25) /
        // 50 = 0.5. With scrollHeight -100, scrolling up from prevTranslationY -100 gives -50, and
        // scrolling down from 0 also gives -50.
        val scrollDp = (diffTop / density).toInt()

        // 진행률 (0.0 ~ 1.0)
        val ratio = (RATIO_BASE - scrollDp.coerceIn(0, RATIO_BASE)).toFloat() / RATIO_BASE

        // 상하 스크롤 방향에 따른 계산
        val calculated = if (isUp) {
            prevTranslationY - scrollHeight + (scrollHeight * ratio)  // 위로 이동
        } else {
            prevTranslationY + scrollHeight * (1f - ratio)            // 아래로 이동
        }

        // scrollHeight arrives negative because the caller negates the dimension, so the range is
        // scrollHeight..0. A positive scrollHeight would make coerceIn throw, since its minimum
        // would exceed its maximum.
        return calculated.coerceIn(scrollHeight, 0f)
    }

    // ===========================================================================================
    // UI 가시성 확인 함수 (이벤트 송신)
    // ===========================================================================================
    private fun checkHistoryTop(recyclerView: RecyclerView) {
        // runCatching drops any exception, and the return inside it leaves the whole method.
        runCatching {
            val historyScreen =
                recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)

            val historyList =
                historyScreen?.findViewById<ComposeView>(R.id.historyList) ?: return

            // historyList가 화면에서 얼마나 잘렸는지 확인
            val localRect = Rect()
            historyList.getLocalVisibleRect(localRect)

            // historyList 상단 좌표 계산
            val globalRect = Rect()
            historyList.getGlobalVisibleRect(globalRect)
            val historyListTop = globalRect.top

            // paymentMiniView하단 좌표 계산
            val miniViewRect = Rect()
            paymentMiniView.getGlobalVisibleRect(miniViewRect)
            val miniViewBottom = miniViewRect.bottom

            // The same event is sent on both transitions, so receivers see a toggle. The flag
            // keeps it to one event per crossing instead of one per scroll frame.
            if (!historyTopVisible && historyListTop < miniViewBottom) {
                historyTopVisible = true
                paymentEventBus.emitEvents(ListScreenEvent.NearbyMerchantListTopVisible)
            } else if (historyTopVisible && historyListTop >= miniViewBottom) {
                historyTopVisible = false
                paymentEventBus.emitEvents(ListScreenEvent.NearbyMerchantListTopVisible)
            }

            // A nonzero height equal to the local visible bottom means the list is not clipped at
            // the bottom. This event is sent on every scroll frame while that holds.
            if (historyList.height != 0 && historyList.height == localRect.bottom) {
                paymentEventBus.emitEvents(ListScreenEvent.NearbyMerchantListBottomVisible)
            }
        }
    }

    private fun checkBannerVisibility(recyclerView: RecyclerView) {
        runCatching {
            val historyRoot =
                recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)
            historyRoot?.let {

                val historyRecyclerView =
                    historyRoot.findViewById<RecyclerView>(R.id.historyRecyclerView)
                        ?: return

                val itemCount = historyRecyclerView.adapter?.itemCount ?: 0
                var combinedPosition = -1

                // 뷰 타입 2 또는 5인 마지막 포지션
                for (i in 0 until itemCount) {
                    val type = historyRecyclerView.adapter?.getItemViewType(i)
                    if (type == 2 || type == 5) {
                        combinedPosition = i
                    }
                }

                // With no item of view type 2 or 5, combinedPosition stays -1, no view is found,
                // and the method returns without an event.
                val bannerView =
                    historyRecyclerView.layoutManager?.findViewByPosition(combinedPosition)
                        ?: return

                val bannerRect = Rect()
                bannerView.getGlobalVisibleRect(bannerRect)
                val bannerTop = bannerRect.top

                val miniViewRect = Rect()
                paymentMiniView.getGlobalVisibleRect(miniViewRect)
                val miniViewBottom = miniViewRect.bottom

                if (!bannerVisible && bannerTop < miniViewBottom) {
                    bannerVisible = true
                    paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryModuleVisible(2))
                } else if (bannerVisible && bannerTop >= miniViewBottom) {
                    bannerVisible = false
                    paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryModuleVisible(2))
                }
            }
        }
    }

    private fun checkHeaderVisibility(recyclerView: RecyclerView) {
        val miniViewTopInRecyclerView =
            recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY_HEADER.position)
                ?.findViewById<ComposeView>(R.id.historyHeader)
        val historyTopInRecyclerView =
            recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)
        val paymentHistoryRoot =
            historyTopInRecyclerView?.findViewById<ComposeView>(R.id.historyRoot)

        // While historyRoot is visible, only the hide event is sent and searchBarVisible keeps its
        // previous value.
        if (paymentHistoryRoot?.visibility == View.VISIBLE) {
            paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryMainHeaderVisible(false))
            return
        }

        //전체 페이지의 miniView(리사이클러뷰에서도 같이 스크롤)
        val miniViewRect = Rect()
        // If a view is not attached, its rect stays all zero, so a miniViewTop of 0 reads as
        // scrolled past the card.
        miniViewTopInRecyclerView?.getGlobalVisibleRect(miniViewRect)
        val miniViewTop = miniViewRect.top
        //메인 결제 리스트 카드(리사이클러뷰에서 스크롤)
        val paymentListRect = Rect()
        historyTopInRecyclerView?.getGlobalVisibleRect(paymentListRect)
        // A paymentListTop of 0 is taken as not found and never shows the title. When it is 0 and
        // miniViewTop is above stickyBottom, no title event is sent.
        val paymentListTop = paymentListRect.top
        //카드 하단 가시성 감지용
        val visibilityRect = Rect()
        paymentMiniView.getGlobalVisibleRect(visibilityRect)
        val stickyBottom = visibilityRect.bottom

        // 빵꾸 검색창 보여주기
        if (!searchBarVisible && miniViewTop < stickyBottom) {
            searchBarVisible = true
            paymentEventBus.emitEvents(ListScreenEvent.ScrolledBeyondHeader)
        } else if (searchBarVisible && miniViewTop >= stickyBottom) {
            searchBarVisible = false
            paymentEventBus.emitEvents(ListScreenEvent.ScrolledBeyondHeader)
        }

        // 타이틀 보여주기
        if (paymentListTop != 0 && paymentListTop < stickyBottom) {
            paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryMainHeaderVisible(true))
        } else if (miniViewTop >= stickyBottom) {
            paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryMainHeaderVisible(false))
        }
    }

    private fun checkNavigationVisibility(recyclerView: RecyclerView) {
        runCatching {
            val historyRecyclerView =
                recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)
            val pageNavigation =
                historyRecyclerView?.findViewById<PaymentHistoryPageNavigationView>(R.id.pageNavigation)
                    ?: return
            val rect = Rect()
            pageNavigation.getLocalVisibleRect(rect)

            // An empty rect is skipped. Only becoming visible sends an event; hiding just clears
            // the flag.
            if (rect != Rect() && pageNavigation.visibility != View.GONE) {
                if (!navigationVisible && rect.top <= 0) {
                    navigationVisible = true
                    paymentEventBus.emitEvents(ListScreenEvent.PageNavigationTopVisible)
                } else if (navigationVisible && rect.top > 0) {
                    navigationVisible = false
                }
            }
        }
    }

    /**
     * RecyclerView가 화면에 보여졌는지 확인하는 함수
     */
    private fun checkItemsVisibility(recyclerView: RecyclerView) {
        runCatching {
            val historyScreen =
                recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)
            val paymentHistoryRecyclerView =
                historyScreen?.findViewById<RecyclerView>(R.id.historyRecyclerView) ?: return

            // 뷰 타입이 3인 포지션 리스트 추출
            val positions = mutableListOf<Int>()
            val itemCount = paymentHistoryRecyclerView.adapter?.itemCount ?: 0

            for (i in 0 until itemCount) {
                val type = paymentHistoryRecyclerView.adapter?.getItemViewType(i)
                if (type == 3) {
                    positions.add(i)
                    // One false is appended for a type-3 item only when its rank has no state yet.
                    // States are read by the item's rank in positions, so the first entries keep
                    // their state between calls.
                    if (expandedStates.size < positions.size) expandedStates.add(false)
                }
            }

            // 각 posotion에 대해 처리
            positions.forEachIndexed { index, rvPosition ->

                // positions 안의 index 와 PaymentModuleView의 index는 상호 1:1 대응한다고 가정한다.
                val paymentModuleView =
                    paymentHistoryRecyclerView.layoutManager?.findViewByPosition(rvPosition)
                        ?: return@forEachIndexed

                // paymentModuleView의 top 값 계산
                val rect = Rect()
                // The return above skips only this item, so later type-3 items with an attached
                // view are still checked on this pass.
                paymentModuleView.getGlobalVisibleRect(rect)
                val paymentModuleViewTop = rect.top

                // paymentMiniView하단 좌표 계산
                val miniViewRect = Rect()
                paymentMiniView.getGlobalVisibleRect(miniViewRect)
                val miniViewBottom = miniViewRect.bottom

                // miniView가 올라갈 때는 top값이 미니뷰 하단으로 도달하는 시점에 emit 보내기
                if (!expandedStates[index] && paymentModuleViewTop < miniViewBottom) {
                    expandedStates[index] = true
                    paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryModuleVisible(3))
                }
                // miniView가 내려갈 때는 paymentModuleView가 miniView 하단 좌표 내에 도달하었으면 emit 보내지 않기
                else if (expandedStates[index] && paymentModuleViewTop >= miniViewBottom) {
                    expandedStates[index] = false
                    paymentEventBus.emitEvents(ListScreenEvent.PaymentHistoryModuleVisible(3))
                }
            }
        }
    }

    private fun checkSearchBarVisibility(recyclerView: RecyclerView) {
        val historyTopInRecyclerView =
            recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)
        val searchOptionHeaderView =
            historyTopInRecyclerView?.findViewById<SearchOptionHeaderView>(R.id.searchOptionHeader)
        val paymentHeaderRoot =
            historyTopInRecyclerView?.findViewById<ComposeView>(R.id.historyRoot)

        if (paymentHeaderRoot?.visibility == View.VISIBLE) {
            paymentEventBus.emitEvents(ListScreenEvent.SearchOptionHeaderVisible(false))
            return
        }

        // 검색 옵션 헤더 Top좌표
        val searchBarRect = Rect()
        searchOptionHeaderView?.getGlobalVisibleRect(searchBarRect)
        val searchBarTop = searchBarRect.top
        // paymentMiniView좌표
        val miniViewRect = Rect()
        paymentMiniView.getGlobalVisibleRect(miniViewRect)
        val miniViewBottom = miniViewRect.bottom

        // The two conditions are complementary, so one event is sent on every scroll frame. A
        // missing search header leaves top at 0 and reports it visible.
        if (searchBarTop < miniViewBottom) {
            paymentEventBus.emitEvents(ListScreenEvent.SearchOptionHeaderVisible(true))
        } else if (searchBarTop >= miniViewBottom) {
            paymentEventBus.emitEvents(ListScreenEvent.SearchOptionHeaderVisible(false))
        }
    }

    /**
     * RecyclerView를 고정합니다 (스크롤 불가능 상태로 설정)
     */
    fun lockRecyclerView() = paymentRecyclerView.setCanScroll(false)

    /**
     * RecyclerView의 스크롤 고정을 해제합니다.
     */
    fun unlockRecyclerView() = paymentRecyclerView.setCanScroll(true)

    /**
     * RecyclerView를 부드럽게 특정 위치로 스무딩 스크롤하는 함수
     */
    private fun smoothScrollToPosition(
        recyclerView: RecyclerView, position: Int, extraOffset: Int = 0
    ) {
        linearLayoutManager.startSmoothScroll(
            OffsetSmoothScroller(extraOffset, recyclerView.context).apply { targetPosition = position })
    }

    /**
     * 스크롤 방향 플래그 설정 (스크롤 다운 여부 및 스크롤 업 여부)
     */
    fun setScrollFlags(
        scrollDown: Boolean = false,
        scrollUp: Boolean = false
    ) {
        this.scrollUp = scrollUp
        this.scrollDown = scrollDown
    }

    /**
     * 스크롤 종료 시 애니메이션 대기 플래그 설정
     */
    fun markPendingEndTransition() {
        pendingEndTransition = true
        dragging = false
    }

    /**
     * 스크롤 방향과 거리에 따라 헤더의 translationY 값을 업데이트합니다.
     * 헤더는 스크롤 방향에 따라 자연스럽게 따라오며, 일부 고정($sticky) 처리됩니다.
     *
     * @param recyclerView 기준 RecyclerView
     * @param isUp         현재 스크롤 방향이 위로 이동 중인지 여부
     */
    private fun updateHeaderTranslation(recyclerView: RecyclerView, isUp: Boolean) {
        // When the history item is not attached, neither the header translation nor lastScrollUp
        // changes.
        recyclerView.layoutManager?.findViewByPosition(PaymentScreenType.PAYMENT_HISTORY.position)?.run {
            val topOffset = top
            val density = recyclerView.resources.displayMetrics.density
            val totalScrollHeight =
                -recyclerView.resources.getDimension(R.dimen.mainHeaderScrollHeight)

            // 방향 전환 시, 시작 위치 재설정
            if (isUp == !lastScrollUp) {
                // isUp == !lastScrollUp holds only on a direction change. lastScrollUp starts
                // false, so the first upward scroll sets the baseline, while the first downward
                // scroll measures from startTop 0.
                startTop = topOffset
                startTranslationY = paymentHistoryMainHeaderView.translationY
            }

            // 헤더의 translationY 재계산
            paymentHistoryMainHeaderView.translationY = computeTranslation(
                diffTop = abs(startTop - topOffset),
                prevTranslationY = startTranslationY,
                scrollHeight = totalScrollHeight,
                density = density,
                isUp = isUp
            )

            lastScrollUp = isUp
        }
    }

    //  스크롤 되고 있는 상태
    override fun onScrollStateChanged(
        recyclerView: RecyclerView, newState: Int
    ) {
        Logger.log("onScrollStateChanged - newState: $newState")

        // 첫 번째 아이템이 완전히 보이지 않으면 true, 아니면 false
        val isScrollBottom =
            linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0

        Logger.log("startPendingEndTransition: $newState, canScrollVertically: $isScrollBottom")

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // dragging is set by SETTLING and cleared only when a new drag starts.
                // OverrideEndTransition is therefore sent only when the first item is fully
                // visible and the last drag ended without settling.
                if (!isScrollBottom && !dragging) {
                    paymentEventBus.produceEvent(
                        currentFragment.lifecycleScope,
                        PaymentEvent.OverrideEndTransition
                    )
                }
                // scrollDown and scrollUp both start true, so before onScrolled has set them, both
                // branches run in turn.
                if (pendingEndTransition) {
                    pendingEndTransition = false

                    // 내리기 경우: 살짝 올리기 하지 않음
                    if (scrollDown) {
                        // scrollOffset is the value last computed in onScrolled. Passing it
                        // negated makes v add scrollOffset for SNAP_TO_START, which C always
                        // returns.
                        smoothScrollToPosition(
                            recyclerView = recyclerView,
                            position = paymentScrollSpec.previousPosition(),
                            extraOffset = -scrollOffset
                        )
                    }

                    // 올리기 경우: 원래 위치로 복귀
                    if (scrollUp) {
                        smoothScrollToPosition(
                            recyclerView = recyclerView,
                            position = paymentScrollSpec.nextPosition()
                        )
                    }
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                markPendingEndTransition()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                dragging = true
            }
        }
    }

    /**
     * 스크롤이 실제 발생할 때 호출됩니다.
     * 스크롤 위치에 따라 헤더 및 메인 뷰의 위치, 색상, 가시성 등을 조절합니다.
     */
    override fun onScrolled(
        recyclerView: RecyclerView, dx: Int, dy: Int
    ) {
        // When the header item is not laid out, the card and theme are reset and neither snap
        // direction is flagged.
        recyclerView.layoutManager?.findViewByPosition(paymentScrollSpec.headerPosition())
            ?.run {
                // 스크롤 오프셋 계산 (헤더 아래 영역 기준)
                scrollOffset =
                    (recyclerView.resources.getDimension(R.dimen.headerAreaHeight) - paymentHeaderView.height).toInt()
                val scrollDp = ((bottom - scrollOffset) / recyclerView.resources.displayMetrics.density).toInt()

                // scrollDp is how far the header item's bottom sits below scrollOffset, in
                // truncated dp. Example: headerAreaHeight 300 px and a 100 px header view give
                // scrollOffset 200. A bottom of 280 at density 2 gives 40 dp, so the card moves to
                // 40 / 100 = 0.4 of miniViewMaxTranslation. At 0 dp or below the card rests at 0,
                // and above 100 dp it stays at the maximum.
                when {
                    // 헤더가 완전히 노출되지 않음 → 고정 상태
                    scrollDp <= 0 -> {
                        paymentMiniView.translationY = 0f  // 카드를 원래 위치로 고정
                        setScrollFlags(true, false)
                        dynamicThemeApplier.setStatusBarColor(
                            R.color.scrolledTheme, false
                        ).apply(currentFragment)  // 헤더 색상 복원
                    }

                    // 100dp를 넘는 경우 → translationY 최대값으로 고정
                    scrollDp > MAX_SHOW_OFFSET -> {
                        paymentMiniView.translationY =
                            recyclerView.resources.getDimension(R.dimen.miniViewMaxTranslation)    // translationY를 최대값으로 이동
                        dynamicThemeApplier.setStatusBarColor(
                            R.color.headerTheme, true
                        ).apply(currentFragment)    // 헤더 색상 변경
                        setScrollFlags(false, true)
                    }

                    // 중간 구간 → translationY 점진적으로 적용
                    else -> {
                        // offset 비율에 따라 paymentMiniView의 translationY를 점진적으로 적용
                        paymentMiniView.translationY =
                            recyclerView.resources.getDimension(R.dimen.miniViewMaxTranslation) * (1 - (MAX_SHOW_OFFSET - scrollDp).toFloat() / MAX_SHOW_OFFSET)
                        setScrollFlags(true, false)
                    }
                }
            } ?: run {
            setScrollFlags(false, false)
            paymentMiniView.translationY = 0f   // 카드 위치 초기화
            dynamicThemeApplier.setStatusBarColor(
                R.color.scrolledTheme, false
            ).apply(currentFragment)
        }

        // 리사이클러뷰가 잠겨있는 상태인데 onscrolled로 들어온 경우 최종적으로 unlock
        if (locked) {
            // locked is not cleared here, so every onScrolled re-enables scrolling until
            // setLocked(false) is called.
            paymentRecyclerView.setCanScroll(true)
        }

        // paymentMiniView가 화면 최상단에 위치했는지 검사
        val localRect = Rect()
        paymentMiniView.getLocalVisibleRect(localRect)
        val isMiniViewAtTop = localRect.top == 0

        checkHeaderVisibility(recyclerView)
        checkSearchBarVisibility(recyclerView)
        // A dy of zero counts as downward.
        updateHeaderTranslation(recyclerView, dy < 0)

        // paymentMiniView가 화면 최상단에 존재하는 경우 판단하는 이벤트 (근처 가맹점 리스트 꼭대기 관련)
        if (isMiniViewAtTop) {
            checkHistoryTop(recyclerView)
            checkBannerVisibility(recyclerView)
            checkItemsVisibility(recyclerView)
        }

        // 페이지네비게이션 가시성 확인
        checkNavigationVisibility(recyclerView)

        // 스크롤 최상단 여부를 ViewModel에 전달
        paymentViewModel.setAtTop(paymentMiniView.translationY == 0f)
    }

    /**
     * 스크롤 고정 여부 설정 (고정 상태에서 스크롤이 발생하면 고정 해제)
     */
    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * 스무딩 스크롤 시 위치에 오프셋을 적용할 수 있는 커스텀 SmoothScroller
     */
    class OffsetSmoothScroller(
        private val offset: Int,        // 스크롤 위치 오프셋
        context: Context
    ) : LinearSmoothScroller(context) {

        /**
         * 수직 방향 스크롤 위치 결정 방식 (상단 기준)
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START

        /**
         * 스크롤할 픽셀 거리 계산 시 위치 보정
         * - 시작 위치: -offset
         * - 끝 위치: +offset
         */
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            return super.calculateDyToMakeVisible(view, snapPreference) + when (snapPreference) {
                SNAP_TO_START -> -offset
                SNAP_TO_END -> offset
                else -> 0
            }
        }

        /**
         * 픽셀당 스크롤 시간 계산
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller reads this as milliseconds per pixel, and 100 over densityDpi
            // is four times its default of 25. For example, 480 dpi gives about 0.21 ms per pixel,
            // so 960 px take about 200 ms.
            return 100f / displayMetrics.densityDpi
        }
    }
}
