/*
 * Models a banner as one of two closed variants, an image or a text message, each with a color
 * code and a link.
 */
package app.payment.model

sealed class Banner{
    data class Image2(val imageUrl: String, val colorCode: String, val link: String): Banner() {
        /**
         * Prints the label Image instead of the class name Image2.
         */
        override fun toString(): String {
            return "Image(imageUrl=$imageUrl, colorCode=$colorCode, link=$link)"
        }
    }

    /**
     * Adds clickCode to the fields it shares with Image2.
     */
    data class Text(val message: String, val colorCode: String, val link: String, val clickCode: String): Banner(){
        override fun toString(): String {
            return "Text(message=$message, colorCode=$colorCode, link=$link, clickCode=$clickCode)"
        }
    }
}
