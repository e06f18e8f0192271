package ui.listener

/**
 * 진행 상황을 관찰할 수 있는 리스너 인터페이스
 */
interface ProgressListener {
    /**
     * 작업이 시작되었을 때 호출됩니다.
     */
    fun onUploadStart()

    /**
     * 진행 상황이 업데이트되었을 때 호출됩니다.
     * @param progress 현재 진행 중인 작업의 수
     */
    fun onProgressChanged(progress: Int)

    /**
     * 작업이 모두 완료되었을 때 호출됩니다.
     */
    fun onFinish()

    /**
     * 총 작업의 수가 변경될 때 호출됩니다.
     * @param total 총 작업의 수
     */
    fun onTotalChanged(total: Int)

}
