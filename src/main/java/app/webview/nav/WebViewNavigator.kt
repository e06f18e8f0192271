package app.webview.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.activity.result.ActivityResultLauncher

/**
 * 웹 뷰 화면을 오픈하기 위한 함수를 제공합니다.
 */
interface WebViewNavigator {

  /**
   * 액티비티 결과가 필요한 웹뷰 화면을 열기 위해 사용하는 함수입니다.
   * @param activity Activity
   * @param url 열고자 하는 URL
   * @param useTransAnimation Activity 이동 트랜스 애니메이션 사용 여부
   * @param launchDisplayId 화면을 띄울 displayId
   * @param disableLoading 로딩 화면 비활성화 여부
   * @param parentFeatureName Parent Feature Name
   * @param requestCode 결과 콜백을 처리하기 위한 requestCode
   */
  fun openForResult(
    activity: Activity,
    url: String,
    useTransAnimation: Boolean = true,
    launchDisplayId: Int = 0,
    disableLoading: Boolean = false,
    parentFeatureName: String = "",
    requestCode: Int,
  )

  /**
   * 메시지의 URL을 원하는 세션 시작 옵션대로 오픈하는 함수입니다.
   * @param context Activity Context
   * @param message Window 오픈을 위해 전달된 WebKit 메시지
   */
  fun open(
    context: Context,
    message: Message,
    headerBundle: Bundle? = null,
    useTransAnimation: Boolean = false,
    launchDisplayId: Int = 0,
    disableLoading: Boolean = false,
    parentFeatureName: String = "",
    useCustomHistoryBack: Boolean = false,
  )

  /**
   * 원하는 세션 시작 옵션대로 URL을 오픈하는 함수입니다.
   * @param context Activity Context
   * @param url 열고자 하는 URL
   * @param referer 웹뷰에서 오픈할 때 Referer가 필요한 경우 제공되는 값
   */
  fun open(
    context: Context,
    url: String,
    headerBundle: Bundle? = null,
    useTransAnimation: Boolean = false,
    launchDisplayId: Int = 0,
    referer: String? = null,
    disableLoading: Boolean = false,
    parentFeatureName: String = "",
    useCustomHistoryBack: Boolean = false,
  )

  /**
   * Opens [url] like open, sending [referer] with it unless [withReferer] is false.
   */
  fun openWithReferer(
    context: Context,
    url: String,
    referer: String? = null,
    withReferer: Boolean = true,
  ) {
    open(context, url, referer = if (withReferer) referer else null)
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
  fun openForResult(
    context: Context,
    url: String,
    useTransAnimation: Boolean = true,
    launchDisplayId: Int = 0,
    disableLoading: Boolean = false,
    parentFeatureName: String = "",
    requestActivity: ActivityResultLauncher<Intent>,
  )

  /**
   * Opens [url] like openForResult, handing the result to [launcher]. openForResult takes no
   * title bar option, so [useTitleBar] is not passed on.
   */
  fun openWithLauncher(
    context: Context,
    url: String,
    useTitleBar: Boolean = true,
    launcher: ActivityResultLauncher<Intent>,
  ) {
    openForResult(context, url, requestActivity = launcher)
  }

  /**
   * Overrides cannot redeclare default arguments, so the defaults above apply to every
   * implementation. openForResult animates by default, but both open overloads do not. The open
   * overloads are told apart by the type of their second argument, Message or String. The
   * openForResult overloads differ by requestCode versus requestActivity.
   */
  companion object {
    /** Intent extra keys **/
    const val EXTRA_SHOULD_UPDATE_KEY = "extra_should_update"
    // These strings are Intent extra keys. Changing one breaks any code that still writes or reads
    // the old value.
    const val EXTRA_RESULT_KEY = "extra_result"
  }
}
