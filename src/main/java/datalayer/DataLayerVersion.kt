package datalayer

import java.util.concurrent.atomic.AtomicInteger

/**
 * 해당 데이터 레이어의 버전을 나타냅니다.
 * 버전이 달라지는 시점(업데이트 때마다 버전 갱신)을 특정하기 위함입니다.
 */
data class DataLayerVersion(val version: Int = counter.incrementAndGet()) {

    companion object {
        /**
         * Starts at zero, so the first version is 1.
         */
        private val counter = AtomicInteger(0)

        fun createDefault() = DataLayerVersion()
    }
}
