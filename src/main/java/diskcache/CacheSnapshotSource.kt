package diskcache

import okio.ForwardingSource
import okio.Source

/**
 * A [Source] that, once closed, releases its hold on a cache entry and removes the entry when it
 * is no longer in use and was removed while it was read.
 */
class CacheSnapshotSource(
  delegate: Source,
  private val cache: DiskLruCache,
  private val snapshot: DiskLruCache.OkioSnapshot,
) : ForwardingSource(delegate) {
  private var closed = false

  override fun close() {
    super.close()
    // Only the first close releases the hold, so a repeated close never decrements lockCount
    // twice.
    if (!closed) {
      closed = true

      synchronized(cache) {
        if ((--snapshot.lockCount) == 0 &&
          snapshot.zombie
        ) {
          cache.removeEntry(snapshot)
        }
      }
    }
  }
}
