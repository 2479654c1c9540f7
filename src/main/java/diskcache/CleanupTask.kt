package diskcache

import java.io.IOException
import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task
import okio.blackholeSink
import okio.buffer

/**
 * A background job that trims the cache and rebuilds its journal when required.
 */
class CleanupTask(
  private val cache: DiskLruCache,
  name: String,
) : Task(name, true) {

  override fun runOnce(): Long {
    synchronized(cache) {
      // Don't bother cleaning up unless the cache is initialized and still open.
      if (!cache.initialized || cache.closed) {
        // Returning -1 leaves the task unscheduled; a closed or uninitialized cache is never
        // trimmed or rebuilt.
        return -1
      }

      // Trim the cache size
      try {
        cache.trimToSize()
      } catch (e: IOException) {
        cache.mostRecentTrimFailed = true
      }

      // Rebuild the journal when required.
      try {
        if (cache.journalRebuildRequired()) {
          cache.rebuildJournal()
          cache.redundantOpCount = 0
        }
      } catch (e: IOException) {
        cache.mostRecentRebuildFailed = true
        cache.journalWriter?.closeQuietly()
        // After a failed rebuild, journal writes go to a blackhole sink and are discarded instead
        // of throwing.
        cache.journalWriter = blackholeSink().buffer()
      }

      return -1L
    }
  }
}
