/*
 * Serializes work on a named resource. Every LockFile with the same resource name shares one
 * ReentrantLock held in a process-wide map. lock can also take an exclusive OS file lock on
 * "<resource>.lck" to exclude other processes. The file channel is kept on the instance, so each
 * lock must be paired with unlock on the same instance.
 */
package file.lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Combines a lock shared by all instances for the same resource name with an optional
 * file lock that also holds across processes.
 */
class LockFile(resource: String, lockDirectory: File?, private val interProcess: Boolean) {

    companion object {
        private val LOCKS: MutableMap<String, Lock> = HashMap()
    }

    private val lockFile: File? = lockDirectory?.let {
        File(it, "$resource.lck")
    }

    private var channel: FileChannel? = null
    /**
     * Map access is synchronized on the map itself, and once a name's lock is created every later
     * instance reuses it.
     */
    private val lock: Lock = synchronized(LOCKS) {
        LOCKS.getOrPut(resource) { ReentrantLock() }
    }

    fun lock(isDoInterProcessLock: Boolean) {
        lock.lock()
        if (isDoInterProcessLock) {
            try {
                lockFile?.let { nonNullFile ->
                    nonNullFile.parentFile?.mkdirs()
                    val outputStream = FileOutputStream(nonNullFile)
                    val c = outputStream.channel
                    try {
                        // Blocks until the OS grants the lock, and if that fails the stream is
                        // closed before rethrowing.
                        c.lock()
                    } catch (e: Throwable) {
                        outputStream.close()
                        throw e
                    }
                    channel = c
                } ?: throw IOException("No lock directory was provided.")
            } catch (ignore: IOException) {
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            // Closing the channel releases the file lock before the in-process lock is released.
            channel?.close()
        } catch (ignore: IOException) {

        }
        lock.unlock()
    }
}
