/*
 * Room access to the pay_widget table, keyed by app widget id: find returns null when no row
 * exists, and insert with REPLACE overwrites an existing row.
 */
package calvoria

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CalvoRiaDao {
    @Query(value = "SELECT * from pay_widget WHERE app_widget_id = :appWidgetId")
    fun findByAppWidgetId(appWidgetId: Int): CalvoRiaEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: CalvoRiaEntity)

    @Query(value = "DELETE from pay_widget WHERE app_widget_id = :appWidgetId")
    fun deleteByAppWidgetId(appWidgetId: Int)
}
