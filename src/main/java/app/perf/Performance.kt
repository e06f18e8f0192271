package app.perf

import app.metrics.HttpMetric
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace

/** Firebase Performance Monitoring관련 유틸 */

/**
 * Firebase Performance 인스턴스를 가져와 사용
 */
fun Firebase.getPerformance(): FirebasePerformance = FirebasePerformance.getInstance()

/**
 * Performance 분석을 위한 Fascade 함수
 * 
 * @param block 측정 대상
 */
inline fun <T> Trace.withTrace(block: Trace.() -> T): T {
    // stop() runs in finally, so the trace is closed even when block throws, and the exception
    // still reaches the caller.
    start()
    try {
        return block()
    } finally {
        stop()
    }
}

/**
 * Performance 분석을 위한 Fascade 함수
 * 
 * @param name 트레이스 이름
 * @param block 측정 대상
 */
inline fun <T> traceWithName(name: String, crossinline block: Trace.() -> T): T {
    // A new trace is created for each call, so two calls with the same name are recorded as
    // separate runs.
    val trace = Trace.create(name)
    return trace.withTrace { block.invoke(this) }
}

/**
 * 메트릭을 시작하고 `block` 실행 후 종료하는 함수
 * 
 * @param block 정의할 속성들
 */
inline fun HttpMetric.withScope(block: HttpMetric.() -> Unit) {
    // stop() in finally ends the metric even if setting attributes in block throws.
    start()
    try {
        block(this)
    } finally {
        stop()
    }
}
