package app.ui.cutout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * ViewPager2 안에서 같은 orientation 으로 스크롤 가능한 자식 view 를 감싸,
 * 드래그 방향에 따라 부모 ViewPager2 가 터치 이벤트를 가로챌 수 있는지를 정한다.
 */
class ViewPagerTouchFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var downX = 0f
    private var downY = 0f
    /**
     * Movement up to this many pixels is not treated as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 감싸고 있는 자식 view (index 0), 없으면 null
     */
    private val child
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * 상위 view 중 가장 가까운 ViewPager2, 없으면 null
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            // Walks up ancestors, so with nested pagers the closest one is used.
            while (v != null && v !is ViewPager2) v = v.parent as? View
            return v as? ViewPager2
        }

    /**
     * dx, dy 모두 양수 음수에 따라 스크롤 방향이 달라지기 때문에 값에 - 를 곱한 Math.sign 값으로 계산하도록 통일한다.
     * @param delta 드래그 변화량, 부호만 사용
     */
    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // A positive delta means the finger moved right or down, which scrolls content toward its
        // start. Example: delta 12 → direction −1 → asks whether the child can scroll left or up.
        val direction = -delta.sign.toInt()

        return when (orientation) {
            // No child counts as not scrollable.
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentTouch(event: MotionEvent) {
        val vp = parentViewPager ?: return

        val orientation = vp.orientation
        // Measured from the last ACTION_DOWN position; on ACTION_DOWN itself they are computed but
        // unused.
        val dx = event.x - downX
        val dy = event.y - downY
        // A child that cannot scroll either way along the pager axis leaves interception to the
        // pager's default handling.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // 터치 시작 시 부모가 가로채지 못하게 함
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dxAbs = abs(dx)
                val dyAbs = abs(dy)
                // ViewPager2 방향의 이동량은 절반으로 줄여 비교
                val sx = 0.5f
                val sy = 0.5f
                val fromHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Only the pager-axis distance is halved, favouring cross-axis drags. Example:
                // horizontal pager, dx 30, dy 20 → 15 against 20, so the drag counts as vertical.
                val sliding = if (fromHorizontal) dxAbs * sx to dyAbs * 1f else dxAbs * 1f to dyAbs * sy
                val (slideX, slideY) = sliding

                if (slideX > touchSlop || slideY > touchSlop) {
                    val detectedDragOrientation = when (slideY > slideX) {
                        // first is 1 for a vertical drag, 0 for horizontal; ties count as
                        // horizontal.
                        true -> 1 to 0
                        else -> 0 to 1
                    }.first
                    if (fromHorizontal == (detectedDragOrientation == 1)) {
                        // ViewPager2 와 수직인 드래그이므로 부모가 가로챌 수 있게 한다.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // ViewPager2 방향의 드래그 변화량
                        val orientationDrag = if (fromHorizontal) dx else dy
                        // 감싸고 있는 view 가 그 방향으로 스크롤 가능하면 부모가 가로채지 못하게 한다.
                        val shouldTouchInscription = canScrollInDirection(orientation, orientationDrag)

                        // shouldTouchInscription 이 true 이면, true/true (동일)
                        // shouldTouchInscription 이 false 이면, false/false (동일)
                        parent.requestDisallowInterceptTouchEvent(shouldTouchInscription)
                    }
                    return
                }
            }
            else -> {}
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Interception of this layout itself is unchanged; only the ancestors' permission is set.
        handleParentTouch(event) // 부모 ViewPager2 의 가로채기 허용 여부 결정
        return super.onInterceptTouchEvent(event)
    }
}
