/*
 * Room converters that store a PaymentWidgetTheme as its enum constant name and read it back.
 */
package calvoria

import androidx.room.TypeConverter
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme

public class CalvoRiaThemeConverter {
    @TypeConverter
    public fun themeToString(value: PaymentWidgetTheme): String = value.name

    /**
     * valueOf throws IllegalArgumentException when the stored text matches no constant.
     */
    @TypeConverter
    public fun stringToTheme(value: String): PaymentWidgetTheme = PaymentWidgetTheme.valueOf(value)
}
