package app.webview.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.activity.result.ActivityResultLauncher
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.WebViewOptions
import javax.inject.Inject

/**
 * Default [WebViewNavigator] implementation.
 */
public class WebViewNavigatorImpl @Inject constructor() : WebViewNavigator {

  /**
   * Android 액티비티 결과가 필요한 시나리오에서 웹 뷰 세션을 시작합니다.
   * @param activity Android Activity Context
   * @param url 열고자 하는 URL
   * @param useTransAnimation Activity 이동 트랜스 애니메이션 사용 여부
   * @param launchDisplayId 화면을 띄울 displayId
   * @param disableLoading 로딩 화면 비활성화 여부
   * @param parentFeatureName Parent Feature Name
   * @param requestCode 결과 콜백을 처리하기 위한 requestCode
   */
  @Suppress("DEPRECATION")
  override fun openForResult(
    activity: Activity,
    url: String,
    useTransAnimation: Boolean,
    launchDisplayId: Int,
    disableLoading: Boolean,
    parentFeatureName: String,
    requestCode: Int,
  ) {
    // Only useTransAnimation goes into WebViewOptions, and a new options object is built on every
    // call. The other flags are passed to WebViewActivity as separate named arguments. The methods
    // below follow the same pattern.
    WebViewActivity.startForResult(
      activity = activity,
      url = url,
      options = WebViewOptions(
        useTransAnimation = useTransAnimation,
      ),
      requestCode = requestCode,
      disableLoading = disableLoading,
      parentFeatureName = parentFeatureName,
      launchDisplayId = launchDisplayId,
    )
  }

  /**
   * 새 창 생성 후 새로 만들어야 하는 Android WebView 액티비티에
   * 전달하기 위해 사용하는 함수입니다.
   */
  @Suppress("DEPRECATION")
  override fun open(
    context: Context,
    message: Message,
    headerBundle: Bundle?,
    useTransAnimation: Boolean,
    launchDisplayId: Int,
    disableLoading: Boolean,
    parentFeatureName: String,
    useCustomHistoryBack: Boolean,
  ) {
    // The WebKit message is handed on. This overload takes no URL or referer, and
    // headerBundle may be null.
    WebViewActivity.startNewWindow(
      context = context,
      message = message,
      headerBundle = headerBundle,
      options = WebViewOptions(
        useTransAnimation = useTransAnimation,
      ),
      launchDisplayId = launchDisplayId,
      disableLoading = disableLoading,
      useCustomHistoryBack = useCustomHistoryBack,
      parentFeatureName = parentFeatureName,
    )
  }

  /**
   * 지정된 Referer 와 함께 URL 세션을 엽니다.
   * @param context Android Context
   * @param url 열고자 하는 URL
   * @param headerBundle 세션 HTTP 헤더 번들
   * @param useTransAnimation 세션 열기 시 화면 전환 애니메이션을 사용할지 여부
   * @param launchDisplayId 화면을 띄울 displayId
   * @param referer Referer 헤더 문자열 값.
   * @param disableLoading 세션 로딩 화면 비활성화 여부
   * @param parentFeatureName Parent Feature Name
   * @param useCustomHistoryBack 커스텀 History 백 관리 여부
   */
  @Suppress("DEPRECATION")
  override fun open(
    context: Context,
    url: String,
    headerBundle: Bundle?,
    useTransAnimation: Boolean,
    launchDisplayId: Int,
    referer: String?,
    disableLoading: Boolean,
    parentFeatureName: String,
    useCustomHistoryBack: Boolean,
  ) {
    // referer and headerBundle are passed exactly as given, including null.
    WebViewActivity.startWebUrl(
      context = context,
      url = url,
      headerBundle = headerBundle,
      options = WebViewOptions(
        useTransAnimation = useTransAnimation,
      ),
      launchDisplayId = launchDisplayId,
      referer = referer,
      disableLoading = disableLoading,
      useCustomHistoryBack = useCustomHistoryBack,
      parentFeatureName = parentFeatureName,
    )
  }

  /**
   * Application Context에서도 액티비티 결과가 필요한 웹 뷰 화면을 열기 위해 사용하는 함수입니다.
   * @param context Activity Context
   * @param url 열고자 하는 URL
   * @param useTransAnimation Activity 이동 트랜스 애니메이션 사용 여부
   * @param launchDisplayId 화면을 띄울 displayId
   * @param disableLoading 로딩 화면 비활성화 여부
   * @param parentFeatureName Parent Feature Name
   * @param requestActivity 액티비티 결과를 반환받음 ActivityResultLauncher
   */
  @Suppress("DEPRECATION")
  override fun openForResult(
    context: Context,
    url: String,
    useTransAnimation: Boolean,
    launchDisplayId: Int,
    disableLoading: Boolean,
    parentFeatureName: String,
    requestActivity: ActivityResultLauncher<Intent>,
  ) {
    // requestActivity is passed on, so the result goes to the callback that launcher was
    // registered with, not through a request code.
    WebViewActivity.startWithRequestLauncher(
      context = context,
      url = url,
      options = WebViewOptions(
        useTransAnimation = useTransAnimation,
      ),
      launchDisplayId = launchDisplayId,
      disableLoading = disableLoading,
      parentFeatureName = parentFeatureName,
      requestActivity = requestActivity,
    )
  }
}
