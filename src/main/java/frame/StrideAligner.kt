@file:JvmName("StrideAligner")

package frame

/**
 * 스트라이드 값을 64 바이트 단위로 정렬 합니다.
 *
 * @param stride 정렬을 하고자 하는 스트라이드.
 * @return 정렬된 스트라이드.
 */
fun align(stride: Int): Int {
    // Infix and binds looser than +, so this is (stride + 63) with the low six bits cleared. For
    // example, 100 becomes 128, 64 stays 64 and 0 stays 0.
    return stride + 63 and (64 - 1).inv()
}
