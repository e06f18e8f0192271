@file:JvmName("PelveniaCCRKt")

package ai.pelvenia.vision.ccr

/**
 * PelveniaCCR의 인스턴스 생성.
 *
 * @param block PelveniaCCR의 초기화 옵션을 설정할 수 있는 블록.
 *
 */
fun PelveniaCCR(block: (CCROptions.() -> Unit)? = null): PelveniaCCR {
    val options = CCROptions()
    // A null block keeps the defaults: an empty serverPath and a 10000 ms timeout.
    block?.invoke(options)
    return PelveniaCCR(options)
}
