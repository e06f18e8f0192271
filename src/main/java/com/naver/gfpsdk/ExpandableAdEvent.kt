package com.naver.gfpsdk

import android.graphics.Rect
import kotlin.math.abs
import ads.vast.model.LinearCreative
import ads.vast.model.ResolvedVast

/**
 * Interface for handling expand/collapse events in an ad view.
 * 광고 뷰의 확장/축소 이벤트를 처리하는 인터페이스입니다.
 *
 * @property type The type of event (e.g., expand started, collapse ended, size changed). / 이벤트 타입 (예: 확장 시작, 축소 종료, 크기 변경).
 * @property ratio The aspect ratio of the ad. / 광고의 가로세로 비율.
 * @property width The width of the ad. / 광고의 너비.
 * @property height The height of the ad. / 광고의 높이.
 * @property oldRect The previous size/position rectangle. / 이전 크기/위치 Rect.
 * @property newRect The new size/position rectangle. / 새로운 크기/위치 Rect.
 */
public interface ExpandableAdEvent {

    /**
     * Type of expandable ad event.
     * 확장형 광고 이벤트의 타입.
     */
    public enum class Type {
        /**
         * Event triggered when the ad starts expanding.
         * 광고가 확장 시작할 때 발생하는 이벤트.
         */
        EXPAND_STARTED,

        /**
         * Event triggered when the ad finishes expanding.
         * 광고 확장이 완료되었을 때 발생하는 이벤트.
         */
        EXPAND_ENDED,

        /**
         * Event triggered when the ad starts collapsing.
         * 광고가 축소 시작할 때 발생하는 이벤트.
         */
        COLLAPSE_STARTED,

        /**
         * Event triggered when the ad finishes collapsing.
         * 광고 축소가 완료되었을 때 발생하는 이벤트.
         */
        COLLAPSE_ENDED,

        /**
         * Event triggered when the ad size changes (e.g., resize).
         * 광고 크기가 변경되었을 때 발생하는 이벤트(리사이즈 등).
         */
        SIZE_CHANGED;
    }

    /**
     * Known aspect ratios for ads.
     * 광고 뷰의 가로세로 비율을 나타냅니다.
     **/
    public enum class Ratio(public val ratio: Float) {
        /** 16:9 비율 */
        RATIO_16_9(16f / 9f),

        /** 9:16 비율 */
        RATIO_9_16(9f / 16f),

        /** 1:1 비율 */
        RATIO_1_1(1f),

        /** 알 수 없는 비율 */
        RATIO_UNKNOWN(-1f);

        public companion object {
            /** 알려진 비율과 일치한다고 보는 허용 오차. */
            public const val MATCH_TOLERANCE = 0.1f

            /**
             * Returns the first entry within MATCH_TOLERANCE of ratio, else RATIO_UNKNOWN. For
             * example, 1.7 is 0.078 from 16/9 (1.778) and maps to RATIO_16_9, while 4:3 (1.333)
             * matches no entry. The tolerance bands around 1.778, 1.0 and 0.5625 do not overlap,
             * so at most one entry can match.
             */
            public fun fromRatio(ratio: Float): Ratio {
                return Ratio.values().find {
                    abs(it.ratio - ratio) < MATCH_TOLERANCE
                } ?: RATIO_UNKNOWN
            }

            /**
             * [ResolvedVast]의 첫 번째 미디어 파일에서 가로, 세로 비율을 얻어 매핑합니다.
             * 미디어 파일이 없거나 알려진 비율이 아니면 [default]를 반환합니다.
             */
            @JvmStatic
            public fun fromVast(vast: ResolvedVast, default: Ratio = RATIO_16_9): Ratio {
                // Only the first media file of the first LinearCreative across all ads is used. A
                // zero height gives Infinity or NaN; neither compares below the tolerance, so the
                // result is RATIO_UNKNOWN and then default.
                return vast.ads.flatMap { ad -> ad.creatives }
                    .filterIsInstance<LinearCreative>()
                    .flatMap { creative -> creative.mediaFiles }
                    .firstOrNull()
                    ?.let { mediaFiles ->
                        val mediaRatio: Float = mediaFiles.width.toFloat() / mediaFiles.height.toFloat()
                        fromRatio(mediaRatio)
                    }
                    .takeIf { it != RATIO_UNKNOWN }
                    ?: default
            }

            /**
             * Unlike fromVast, a null ratio maps to RATIO_UNKNOWN and never to a default ratio.
             */
            public fun fromNullable(ratio: Float?): Ratio {
                return ratio?.let { fromRatio(it) } ?: RATIO_UNKNOWN
            }
        }
    }

    /** 이벤트 타입. */
    public val type: Type

    /** 광고의 가로세로 비율. */
    public val ratio: Ratio

    /** 광고의 너비. */
    public val width: Int

    /** 광고의 높이. */
    public val height: Int

    /** 이전 크기/위치 Rect. */
    public val oldRect: Rect

    /** 새로운 크기/위치 Rect. */
    public val newRect: Rect

    /**
     * 확장형 광고 이벤트 리스너입니다.
     */
    public fun interface Listener {

        /**
         * 확장형 광고 이벤트가 발생했을 때 호출됩니다.
         *
         * @param event Expandable ad 이벤트 객체.
         */
        public fun onExpandableAdEvent(event: ExpandableAdEvent)
    }

    /**
     * [ExpandableAdEvent] companion factory.
     * [ExpandableAdEvent] 컴패니언 팩토리.
     */
    public companion object {
        /**
         * Creates a new instance of [ExpandableAdEvent].
         * [ExpandableAdEvent]의 새 인스턴스를 생성합니다.
         *
         * @param type Event type. / 이벤트 타입.
         * @param ratio Aspect ratio. / 광고의 가로세로 비율.
         * @param width Ad width. / 광고의 너비.
         * @param height Ad height. / 광고의 높이.
         * @param oldRect Previous rectangle. / 이전 Rect.
         * @param newRect New rectangle. / 새로운 Rect.
         * @return ExpandableAdEvent new instance. / 새로운 ExpandableAdEvent 인스턴스.
         */
        public fun create(
            type: Type,
            ratio: Ratio,
            width: Int,
            height: Int,
            oldRect: Rect,
            newRect: Rect
        ): ExpandableAdEvent {
            // The Rects are stored as given, not copied, so later changes to the caller's Rect
            // show through the event. The implementation is not a data class, so two events are
            // equal only if they are the same instance.
            return ExpandableAdEventImpl(
                type = type,
                ratio = ratio,
                width = width,
                height = height,
                oldRect = oldRect,
                newRect = newRect
            )
        }

        /**
         * Internal implementation of [ExpandableAdEvent].
         * [ExpandableAdEvent]의 내부 구현체.
         */
        private class ExpandableAdEventImpl(
            override val type: Type,
            override val ratio: Ratio,
            override val width: Int,
            override val height: Int,
            override val oldRect: Rect,
            override val newRect: Rect
        ) : ExpandableAdEvent
    }
}
