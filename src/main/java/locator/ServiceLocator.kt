package locator

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extensions that the host registers (such as a volume provider) and that SDK parts look up by
 * type.
 */
object ServiceLocator {
    @JvmStatic
    val extensions: MutableList<Any> = CopyOnWriteArrayList()
}
