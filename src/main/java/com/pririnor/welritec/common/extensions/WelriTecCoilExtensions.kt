package com.pririnor.welritec.common.extensions

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoaderProvider
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * WelriTec 전용 Coil [ImageLoader]를 반환하는 확장 함수입니다.
 */
fun Context.welriTecImageLoader(): ImageLoader {
    // Each call asks ImageLoaderProvider for a loader, so extensions share whatever instance it
    // returns for this context.
    return ImageLoaderProvider.getImageLoader(this)
}

/**
 * [ImageView]와 바인딩된 WelriTec 이미지 로딩 확장 함수입니다.
 *
 * @param data 로드할 이미지 데이터(URI, URL, 리소스 등)
 * @param imageLoader 사용할 ImageLoader
 * @param builder 추가 설정이 필요한 경우 [ImageRequest.Builder]를 구성하는 람다
 * @return Coil [Disposable] 핸들
 */
fun ImageView.loadWithWelriTec(
    data: Any?,
    imageLoader: ImageLoader = ImageLoaderProvider.getImageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = ImageRequest.Builder(context)
        .j(data)
        .target(this)
        .apply { builder(this) }
        .f()
    // enqueue is asynchronous; dispose the handle to cancel a request, e.g. on view recycling.
    return imageLoader.enqueue(request)
}
