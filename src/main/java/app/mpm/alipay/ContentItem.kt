package app.mpm.alipay

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Контент одного из трех видов:
 * - [Image] - изображение по URL
 * - [Text] - текстовое сообщение
 * - [LocalResource] - текст из ресурсов приложения
 *
 * Каждый вид контента содержит:
 * - [link] - ссылка
 * - [clickCode] - код нажатия
 */
sealed class ContentItem {
    /**
     * Declared here so a caller can read the link of any item without first checking its kind.
     * Every subclass defaults it to an empty string.
     */
    abstract val link: String
    /**
     * Each subclass takes this in its data-class constructor, so two items with the same content
     * but different click codes are not equal.
     */
    abstract val clickCode: String

    /**
     * Текстовое сообщение
     * @param message Текст сообщения
     * @param colorCode Цвет (опционально)
     */
    data class Text(
        val message: String,  // Текст сообщения
        @ColorInt val colorCode: Int? = null,  // Цвет
        override val link: String = "",  // Ссылка
        override val clickCode: String = ""  // Код нажатия
    ) : ContentItem()

    /**
     * Изображение по URL
     * @param imageUrl URL изображения
     * @param colorCode Цвет (опционально)
     */
    data class Image(
        val imageUrl: String,  // URL изображения
        @ColorInt val colorCode: Int? = null,  // Цвет
        override val link: String = "",  // Ссылка
        override val clickCode: String = ""  // Код нажатия
    ) : ContentItem()

    /**
     * Текст из ресурсов приложения
     * @param messageResId ID строки в ресурсах
     */
    data class LocalResource(
        @StringRes val messageResId: Int,  // ID строки в R.string
        override val link: String = "",  // Ссылка
        override val clickCode: String = ""  // Код нажатия
    ) : ContentItem()
}
