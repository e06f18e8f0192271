package com.pririnor.payapp.feature.wallet.ui.decoration

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import kotlin.io.use

/**
 * Keeps one user image in filesDir under the saved folder; camera captures and in-progress copies
 * go in the temp folder.
 */
@Singleton
class DecorationWalletUserImageStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    companion object {
        const val savedDirName = "wallet_decoration_image_saved"
        const val tempDirName = "wallet_decoration_image_temp"

        const val userImagePrefix = "user_image"
        const val tempSavingPrefix = "user_image_temp_saving"
        const val cameraImagePrefix = "user_camera_image"

        /**
         * Must match the authority that FileProvider is declared with, or getUriForFile throws.
         */
        const val fileProviderAuthority = "com.pririnor.payapp.common.fileprovider"
        const val defaultExtension = "jpg"
    }

    /**
     * Lazy, so the folder is made on first use only; later code checks exists() again in case it
     * has since been removed.
     */
    private val savedDir by lazy { createSavedDir() }
    private val tempDir by lazy { createTempDir() }

    private fun createSavedDir() = File(context.filesDir, savedDirName)
        .also { dir -> if (!dir.exists()) dir.mkdirs() }

    private fun createTempDir() = File(context.filesDir, tempDirName)
        .also { dir -> if (!dir.exists()) dir.mkdirs() }

    private fun buildFileName(prefix: String, ext: String, includeTimestamp: Boolean = false): String {
        // For example, ("user_image", "png") gives "user_image.png", and with the timestamp
        // "user_image_<millis>.png".
        return if (includeTimestamp) "${prefix}_${System.currentTimeMillis()}.$ext" else "$prefix.$ext"
    }

    // 저장된 User Photo 파일 찾기 (user_image_ prefix)
    private fun findUserImageFile(): File? {
        // Matches by substring. saveFrom empties this folder before moving one file in, so the
        // first match is the current image.
        return savedDir.listFiles()?.firstOrNull { file ->
            file.name.contains(userImagePrefix)
        }
    }

    // 카메라 및 Temp 작업 파일 찾기 (user_camera_image_ prefix)
    private fun findCameraImageFile(): File? {
        // With several captures in temp, which one is returned depends on listFiles order, which
        // is not specified.
        return tempDir.listFiles()?.firstOrNull { file ->
            file.name.contains(cameraImagePrefix)
        }
    }

    // 서드파티 갤러리, 카메라로 받은 temp 파일들 전부 삭제 (로컬 저장: saved / 갤러리, 카메라: temp)
    fun clearTempDir() {
        tempDir.listFiles()?.forEach { file -> file.delete() }
    }

    private fun getFileExtension(sourceUri: Uri): String? {
        val mimeType = context.contentResolver.getType(sourceUri) ?: return null
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    // 유저 이미지 외부에서 보여지는 주소 (카메라 및 temp 삭제된 후 요청할 상황 없음) - ex) 렌더링을 위해
    fun getUserImageUri(): Uri? {
        return findUserImageFile()?.let { file ->
            FileProvider.getUriForFile(context, fileProviderAuthority, file)
        }
    }

    // 유저 카메라 이미지 외부에서 보여지는 주소 (temp 비울 때까지 접근 가능) - ex) 카메라 이미지를 저장하기 전에 보여줘야할때
    fun getCameraImageUri(): Uri? {
        return findCameraImageFile()?.let { file ->
            FileProvider.getUriForFile(context, fileProviderAuthority, file)
        }
    }

    fun createCameraImageUri(): Uri {
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }

        // The timestamp gives each capture a new name. Only the URI is made here; the file appears
        // once the camera writes to it.
        val file = File(tempDir, buildFileName(cameraImagePrefix, defaultExtension, true))
        return FileProvider.getUriForFile(context, fileProviderAuthority, file)
    }

    /**
     * 외부 Uri(갤러리, 카메라 결과)로 부터 유저 이미지를 Save Dir 경로에 저장하고 그 Uri를 반환한다.
     */
    suspend fun saveFrom(sourceUri: Uri): Uri = withContext(dispatcherProvider.ioDispatcher) {
        // Falls back to jpg when the resolver has no MIME type or MimeTypeMap has no extension for
        // it.
        val extension = getFileExtension(sourceUri) ?: defaultExtension

        // 외부 이미지 저장 (temp 경로에 user_image_temp_saving 파일이 저장됨)
        tempDir.takeIf { !it.exists() }?.mkdirs()
        val tmp = File(tempDir, buildFileName(tempSavingPrefix, extension, true))
        // If the source can't be opened this throws before the saved folder is emptied, so the
        // previous image is kept.
        context.contentResolver.openInputStream(sourceUri)
            ?.use { input -> tmp.outputStream().use { output -> input.copyTo(output) } } ?: throw IOException("Source Uri InputStream null")

        // 기존 유저 이미지 정리 (saved 경로의 모든 파일)
        savedDir.listFiles()?.forEach { file -> file.delete() }

        // saved 경로에 user_image_고유한 이름으로 유저 이미지를 이동
        savedDir.takeIf { !it.exists() }?.mkdirs()
        val saved = File(savedDir, buildFileName(userImagePrefix, extension, true))
        // renameTo can fail, for example across file systems; copying then deleting gives the same
        // result.
        if (!tmp.renameTo(saved)) {
            tmp.copyTo(saved, overwrite = true)
            tmp.delete()
        }

        // 카메라 및 갤러리 서드파티 임시 temp 디렉토리 파일 삭제
        clearTempDir()

        // Uri.EMPTY if no user image is found after the move.
        getUserImageUri() ?: Uri.EMPTY
    }
}
