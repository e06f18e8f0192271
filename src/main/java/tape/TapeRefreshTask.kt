package tape

import android.view.animation.LinearInterpolator
import com.pririnor.payapp.common.app.tape.ImageTapePlayer

/**
 * Moves a tape on by one row width over the player's speed (in ms) and posts itself again; it stops
 * once the player's sequence is no longer [sequence] or the player's fragment is gone.
 */
class TapeRefreshTask(private val player: ImageTapePlayer, private val sequence: Int) : Runnable {
    override fun run() {
        if (player.sequence != sequence || !player.fragment.isAdded) return
        val recyclerView = player.recyclerView
        recyclerView.smoothScrollBy(recyclerView.width, 0, LinearInterpolator(), player.speed.toInt())
        recyclerView.postDelayed(this, player.speed.toLong())
    }
}
