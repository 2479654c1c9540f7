package app.io

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

/**
 * A source that wraps another source and throws [IOException] unless it delivers exactly
 * [byteCount] bytes.
 * @param delegate The underlying source.
 * @param byteCount The fixed number of bytes this source is expected to deliver.
 * @param enforceLength If true, reads are capped at [byteCount] bytes.
 */
internal class FixedLengthSource(
        delegate: Source,
        private val byteCount: Long,
        private val enforceLength: Boolean
) : ForwardingSource(delegate) {
    /**
     * Running total across all calls. It is never reset.
     */
    private var bytesRead: Long = 0

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // 1. Determine how many bytes we are allowed to read.
        val bytesToRead = when {
            // Once over the limit, a zero-byte read still reaches the check below and throws
            // again.
            bytesRead > this.byteCount -> 0L // Case A: We have already read too much.
            enforceLength -> {
                val toRead = minOf(byteCount, this.byteCount - bytesRead)
                // Quota used up: report EOF without reading from the delegate.
                if (toRead == 0L) {
                    return -1 // Case B: We hit our limit. Signal EOF immediately (Truncate).
                }
                toRead // We have quota, let's read.
            }
            else -> byteCount // No limit enforced, read as requested.
        }

        val read: Long = super.read(sink, bytesToRead)

        if (read != -1L) bytesRead += read

        // Throws when the delegate ended short or delivered more than byteCount.
        if (bytesRead < this.byteCount && read == -1L || bytesRead > this.byteCount) {
            if (read > 0L && bytesRead > this.byteCount) {
                // Drops the overshoot from sink: with byteCount 10 and bytesRead 12, all but the
                // last 2 bytes are kept.
                val excessStartIndex = sink.size - (bytesRead - this.byteCount)
                val extraBuffer = Buffer()
                extraBuffer.writeAll(sink)
                sink.write(extraBuffer, excessStartIndex)
                extraBuffer.clear()
            }
            throw IOException("expected ${this.byteCount} bytes but got $bytesRead")
        }
        return read
    }
}
