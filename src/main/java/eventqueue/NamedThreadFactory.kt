package eventqueue

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the log SDK's worker threads "name-1", "name-2", ...; they are daemons, so they never keep the process up. */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name + "-" + count.incrementAndGet()).apply { isDaemon = true }
}
