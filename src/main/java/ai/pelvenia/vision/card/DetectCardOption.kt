package ai.pelvenia.vision.card

/**
 * 신분증 검출 옵션 값입니다.
 * @param cardRatio 신분증 비율
 * @param targetAngle 타깃하는 탐지 대상 신분증의 기울기
 * @param angleOffset 탐지 대상 신분증의 기울기(targetAngle) 허용 범위
 * @param minimumSize 신분증의 최소 크기를 정의
 * @param checkSideDetected 신분증의 나란한 변 두 쌍이 모두 검출되는지 여부를 검사(true)
 * @param checkTransformedCard 와핑된 신분증 이미지의 품질을 검사(true)
 * @param checkCameraShaky 카메라의 흔들림을 검사(true)
 * @param checkImageBlurry 이미지의 블러가 임계 값을 초과하는지 검사(true)
 * @param blurThreshold 이미지 블러 탐지 임계 값
 * @param checkImageDark 이미지가 얼마나 밝고 어두운지 검사(true)
 * @param darkThreshold 이미지 밝기로 판단할 임계 값
 * @param checkGlareDetected 이미지에 대한 반사 정도가 특정 퍼센트를 초과하는지 판단(true)
 * @param glarePercentage 이미지에 대한 반사 비율
 * @param checkBlurVariance 이미지 블러 판단
 * @param validateQuad 검출된 사각형이 신분증 모양인지 검증(true)
 * @param adjustCutoff 검출 임계 값을 이미지에 맞춰 조정(true)
 * @param isTransposedPostprocess 전치된(세로) 프레임으로 후처리(true)
 */
data class DetectCardOption(
    val cardRatio: Float = 1.5858f,
    val targetAngle: Int = 90,
    val angleOffset: Int = 5,
    val minimumSize: Float = 0.65f,
    val checkSideDetected: Boolean = false,
    val checkTransformedCard: Boolean = false,
    val checkCameraShaky: Boolean = false,
    val checkImageBlurry: Boolean = false,
    val blurThreshold: Float = 0.13f,
    val checkImageDark: Boolean = false,
    val darkThreshold: Int = 7,
    val checkGlareDetected: Boolean = false,
    val glarePercentage: Float = 0.07f,
    val checkBlurVariance: Boolean = false,
    val validateQuad: Boolean = false,
    val adjustCutoff: Boolean = false,
    val isTransposedPostprocess: Boolean = false,
)
