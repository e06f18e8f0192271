package nlog

/**
 * One named log parameter; both key and value are non-null.
 */
interface NLogParam {
    /**
     * 매개 변수의 이름
     */
    val key: String

    /**
     * 매개 변수의 값
     */
    val value: Any
}
