package app.io

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

internal val SLASH = "/".encodeUtf8()

internal val BACKSLASH = "\\".encodeUtf8()

internal val SLASH_BACKSLASH = "/\\".encodeUtf8()

internal val DOT = ".".encodeUtf8()

internal val DOT_DOT = "..".encodeUtf8()

/**
 * Returns the root prefix length: 1 for "/" or "\", 3 for "C:\", -1 for empty or relative paths.
 * For "\\server\share" it returns 8, the index of the backslash after the server name.
 */
internal fun getVolumeLetterLength(path: Path): Int {
    if (path.bytes.size == 0) return -1
    val bytes = path.bytes
    if (bytes[0] == '/'.code.toByte()) return 1
    if (bytes[0] == '\\'.code.toByte()) {
        // Probably a UNC path like "\\server\share\dir".
        return if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) bytes.indexOf(BACKSLASH, 2)
            .let { if (it == -1) bytes.size else it } else 1
    }
    // We're looking for 'X:\' where X is a letter.
    if (bytes.size > 2 &&
        bytes[1] == ':'.code.toByte() &&
        bytes[2] == '\\'.code.toByte()
    ) {
        val letter = bytes[0].toInt().toChar()
        if (letter in 'a'..'z' || letter in 'A'..'Z') {
            return 3
        }
    }
    // With no prefix we have a relative path.
    return -1
}

/**
 * Reads [buffer] into a path that uses a single kind of separator, dropping empty and '.' segments
 * and, if [normalize] is enabled, resolving '..' segments where possible.
 */
internal fun normalize(buffer: Buffer, normalize: Boolean): Path {
    val result = Buffer()
    var selectedSlash: ByteString? = null
    var slashCount = 0
    // Consumes every leading separator and keeps the kind of the first one.
    do {
        when {
            buffer.rangeEquals(0, SLASH) || buffer.rangeEquals(0, BACKSLASH) -> {
                val byte = buffer.readByte()
                if (selectedSlash == null) selectedSlash = slashFor(byte)
                slashCount++
            }
            else -> break
        }
    } while (true)
    // Two or more leading backslashes keep a double-backslash prefix, while other runs collapse to
    // one separator.
    val leadingSlash = slashCount >= 2 && selectedSlash == BACKSLASH
    if (leadingSlash) {
        result.write(selectedSlash!!)
        result.write(selectedSlash)
    } else if (slashCount > 0) {
        result.write(selectedSlash!!)
    } else {
        // With no leading separator, the first separator in the path decides, else the platform's.
        val byteIndex = buffer.indexOfElement(SLASH_BACKSLASH)
        if (selectedSlash == null) {
            selectedSlash =
                if (byteIndex == -1L) toSeparator(Path.DIRECTORY_SEPARATOR) else slashFor(buffer[byteIndex])
        }
        // A "C:" or "C:\" prefix is copied verbatim so the volume survives normalization.
        if (selectedSlash == BACKSLASH && buffer.size >= 2 && buffer[1L] == ':'.code.toByte()) {
            val letter = buffer[0L].toInt().toChar()
            val containsVolumeLetter = letter in 'a'..'z' || letter in 'A'..'Z'
            if (containsVolumeLetter) {
                // Relative path with a volume letter (ex. C:filename.txt). Don't lose the volume!
                if (byteIndex == 2L) {
                    // Path is an absolute path to a file in the root directory (ex. C:\filename.txt)
                    // Add 3 bytes here for for volume + colon + slash
                    result.write(buffer, 3)
                } else {
                    // Path is a relative path, to a file (ex. C:filename.txt)
                    // Add 2 bytes for volume + colon
                    result.write(buffer, 2)
                }
            }
        }
    }
    // True when a root or volume is already written, so '..' must not climb above it.
    val removedBytePrefixForPathChecks = result.size > 0
    val parts = mutableListOf<ByteString>()
    while (!buffer.exhausted()) {
        val byteIndex = buffer.indexOfElement(SLASH_BACKSLASH)
        val part = when (byteIndex) {
            -1L -> buffer.readByteString(buffer.size)
            else -> {
                val part = buffer.readByteString(byteIndex)
                buffer.readByte() // Skip separator
                part
            }
        }
        when (part) {
            DOT_DOT -> when {
                removedBytePrefixForPathChecks && parts.isEmpty() -> Unit // Cannot .. past root
                // In relative paths a '..' with nothing to cancel is kept: "a/../.." becomes "..".
                !normalize || !removedBytePrefixForPathChecks && (parts.isEmpty() || parts.last() == DOT_DOT) -> parts.add(
                    part
                ) // Cannot .. past previous relative .. in relative paths
                // For a double-backslash prefix, the first part is the server and cannot be
                // removed.
                leadingSlash && parts.size == 1 -> Unit // Cannot .. past root volume
                else -> parts.removeAt(parts.lastIndex)
            }
            // Empty parts from repeated separators and '.' parts are dropped.
            DOT, ByteString.EMPTY -> Unit
            else -> parts.add(part)
        }
    }
    for (i in parts.indices) {
        if (i > 0) result.write(selectedSlash)
        result.write(parts[i])
    }
    // An empty result is written as "." so the path is never empty.
    if (result.size == 0L) {
        result.write(DOT)
    }
    return Path(result.readByteString())
}

/**
 * Throws for anything other than "/" or "\".
 */
internal fun toSeparator(separator: String): ByteString {
    if (separator == "/") {
        return SLASH
    } else if (separator == "\\") {
        return BACKSLASH
    }
    throw IllegalArgumentException("not a directory separator: $separator")
}

internal fun slashFor(byte: Byte) = when (byte) {
    '/'.code.toByte() -> SLASH
    '\\'.code.toByte() -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $byte")
}

/**
 * A child with a root or volume replaces this path entirely.
 */
internal fun Path.resolve(child: Path, normalize: Boolean): Path {
    // Fully qualified child paths always win.
    if (getVolumeLetterLength(child) != -1 || child.root != null) {
        return child
    }

    // Use this path's separator, else the child's, else the platform's.
    val baseRoot = this.getRoot() ?: child.getRoot() ?: toSeparator(Path.DIRECTORY_SEPARATOR)

    val buffer = Buffer()
    buffer.write(this.bytes)
    // A separator is added only after a non-empty base, so an empty base yields just the
    // normalized child.
    if (buffer.size > 0) {
        buffer.write(baseRoot)
    }
    buffer.write(child.bytes)
    return normalize(buffer, normalize)
}

internal fun Path.getRoot(): ByteString? {
    return when {
        // Any "/" wins, even in a path that also contains backslashes.
        this.bytes.indexOf(SLASH) != -1 -> SLASH
        this.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
        else -> null
    }
}
