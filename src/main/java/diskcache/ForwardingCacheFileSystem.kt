/*
 * Adapts an okio file system for the disk cache. Most calls pass straight to the delegate, while
 * directory listing and sink opening go to java.io on disk.
 */
package diskcache

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink
import okio.Source
import okio.sink

/**
 * A wrapper for [FileSystem] that forwards to its delegate, lists directories on disk (failing
 * with [FileNotFoundException] for missing ones) and creates missing parent directories before
 * opening a sink.
 */
internal class ForwardingCacheFileSystem(
  delegate: FileSystem,
) : ForwardingFileSystem(delegate) {

  override fun delete(path: Path, mustExist: Boolean) {
    delegate.delete(path, mustExist)
  }

  override fun createDirectory(
    dir: Path,
    mustCreate: Boolean,
  ) {
    delegate.createDirectory(dir, mustCreate)
  }

  /**
   * Returns null when the path is missing. Metadata without a symlink target is returned as is;
   * otherwise its fields are copied into a new instance.
   */
  override fun metadataOrNull(path: Path): FileMetadata? {
    val metadata =
      delegate.metadataOrNull(path) ?: return null

    val symlinkPath = metadata.symlinkTarget
      ?: return metadata

    return FileMetadata(
      metadata.isRegularFile,
      metadata.isDirectory,
      symlinkPath,
      metadata.size,
      metadata.createdAtMillis,
      metadata.lastModifiedAtMillis,
      metadata.lastAccessedAtMillis,
      metadata.extras,
    )
  }

  override fun openReadOnly(file: Path): FileHandle {
    return delegate.openReadOnly(file)
  }

  override fun source(file: Path): Source {
    return delegate.source(file)
  }

  /**
   * Moves [source] to [target].
   */
  fun moveAtomically(
    source: Path,
    target: Path,
  ) {
    delegate.atomicMove(source, target)
  }

  fun listEntries(dir: Path): List<Path> {
    val directoryRef = dir.toFile()
    // File.list returns null on failure, so the code checks whether the directory exists to choose
    // between FileNotFoundException and a general IOException.
    val result =
      directoryRef.list() ?: if (!directoryRef.exists()) {
        throw FileNotFoundException("no such file: $dir")
      } else {
        throw IOException("failed to list $dir")
      }
    val absoluteResult = mutableListOf<Path>()
    for (filename in result) {
      absoluteResult += dir.resolve(filename)
    }
    // Names are resolved against dir and then sorted, so files b and a in cache come back as
    // cache/a, then cache/b.
    absoluteResult.sort()
    return absoluteResult.toList()
  }

  fun openSink(file: Path): Sink {
    // Missing parent directories are created through this file system before the stream opens.
    file.parent?.let(::createDirectories)

    // Append is false, so any existing file is truncated.
    return FileOutputStream(file.toFile(), false)
      .sink()
  }

  override fun toString() = "${this::class.simpleName}($delegate)"
}
