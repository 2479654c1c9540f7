package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher that network and storage calls are moved to. */
interface ContactDataSource {
    val io: CoroutineDispatcher
}
