package retry

import java.util.concurrent.ConcurrentHashMap

/**
 * Counts, per endpoint path, the calls that failed as unauthorized and are being retried. A path
 * leaves the map as soon as it gets any other answer.
 */
class RetryInEndpoints : ConcurrentHashMap<String, Int>()
