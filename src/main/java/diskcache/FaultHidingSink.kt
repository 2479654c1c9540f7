package diskcache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink that reports [IOException]s to [onError] instead of throwing them, and discards all
 * further writes once it has failed.
 */
class FaultHidingSink(
  delegate: Sink,
  private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
  private var hasFailed: Boolean = false

  override fun write(
    source: Buffer,
    byteCount: Long,
  ) {
    if (hasFailed) {
      // Drop the data once the sink has failed.
      source.skip(byteCount)
      return
    }

    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      hasFailed = true
      onError(e)
    }
  }

  override fun flush() {
    if (hasFailed) return
    try {
      super.flush()
    } catch (e: IOException) {
      hasFailed = true
      onError(e)
    }
  }

  override fun close() {
    // Close is still attempted after a failure so the delegate is released.
    try {
      super.close()
    } catch (e: IOException) {
      hasFailed = true
      onError(e)
    }
  }
}
