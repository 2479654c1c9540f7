package app.io

import okio.Buffer
import okio.Options
import okio.Segment
import java.io.EOFException

val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Compares bytes[1 until bytesLimit] against the segment chain from segmentPos. Byte 0 is never
 * checked here, so the caller must have matched it already.
 */
internal fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data

    run {
        var i = 1
        while (i < bytesLimit) {
            // The current segment's readable bytes ran out, so continue at the next segment's pos.
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                data = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }

            if (data.get(segmentPos) != bytes.get(i)) {
                return false
            }

            i++
            segmentPos++
        }
    }

    return true
}

@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
    // newline is the index of '\n'. A preceding '\r' is dropped too: for "ab\r\n", newline = 3,
    // two bytes are read and two skipped.
    if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1, Charsets.UTF_8)
        skip(2)
        return result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1)
        return result
    }
}

fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer is a prefix of every option, so it reports -2 when truncated matches are
    // wanted and -1 otherwise.
    val head = head ?: return (if (selectTruncated) -2 else -1)

    var s: Segment? = head
    var data: ByteArray = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var result = -1
    var trieIndex = 0

    navigateTrie@ while (true) {
        // Node header: a negative count means scan that many literal bytes, and a positive count
        // means select among that many alternatives.
        val scanOrSelect = trie[trieIndex++]

        // The option that ends exactly at this node, or -1. It is kept as the fallback result.
        val possiblePrefix = trie[trieIndex++]
        if (possiblePrefix != -1) {
            result = possiblePrefix
        }

        // The buffer is consumed, so only the prefix match recorded above can be returned.
        if (s == null) break@navigateTrie

        if (scanOrSelect < 0) {
            // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
            val trieLimit = trieIndex + (scanOrSelect * -1)
            while (true) {
                val byte = (data[pos++].toInt() and 0xff) // Compare a byte.
                if (byte != trie[trieIndex++]) return result // Fail 'cause we found a mismatch.
                val scanComplete = (trieIndex == trieLimit)

                // Advance to the next buffer segment if this one is exhausted.
                if (pos == limit) {
                    s = s!!.next
                    data = s!!.data
                    pos = s.pos
                    limit = s.limit
                    // Segments form a circular list, so returning to head means the whole buffer
                    // was read.
                    if (s === head) {
                        if (!scanComplete) break@navigateTrie // We were exhausted before the scan completed.
                        s = null // We were exhausted at the end of the scan.
                    }
                }

                if (scanComplete) {
                    // A negative entry is a trie index to jump to, and a non-negative one is the
                    // matched option index.
                    val nextStep = trie[trieIndex]
                    if (nextStep < 0) {
                        trieIndex = -nextStep // Jump to the next trie node to continue matching.
                        continue@navigateTrie
                    }
                    return nextStep // Found a match!
                }
            }
        } else {
            // Select: take one byte from the buffer and find a match in the trie.
            val b = (data[pos++].toInt() and 0xff) // Compare a byte.
            val selectLimit = trieIndex + scanOrSelect
            while (true) {
                if (trieIndex == selectLimit) return result // Fail 'cause we didn't find a match.
                if (b == trie[trieIndex]) break
                trieIndex++
            }

            // Found a match.
            val nextStep = trie[trieIndex + scanOrSelect]

            // Advance to the next buffer segment if this one is exhausted.
            if (pos == limit) {
                s = s!!.next
                data = s!!.data
                pos = s.pos
                limit = s.limit
                if (s === head) {
                    s = null // No more segments! The next trie node will be our last.
                }
            }

            if (nextStep < 0) {
                trieIndex = -nextStep // Jump to the next trie node to continue matching.
                continue@navigateTrie
            }

            return nextStep // Found a match!
        }
    }

    // Input ended mid-trie, so in truncated mode -2 takes precedence over any prefix match.
    if (selectTruncated) return -2 // The buffer is a truncated prefix.
    return result // Return any match, or -1 if there was none.
}
