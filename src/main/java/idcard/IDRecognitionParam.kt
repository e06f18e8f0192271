package idcard

/** What an ID-card scan is for (use case) and the session the verification server opened for it. */
data class IDRecognitionParam(
    val useCase: String,
    val sessionName: String,
    val sessionToken: String
)
