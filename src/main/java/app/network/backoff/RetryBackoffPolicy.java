/*
 * Tracks consecutive failed HTTP responses and decides whether a new request may go out yet.
 * onResponseCode resets or raises the failure count and sets a block deadline, and canRequest
 * compares the wall clock to that deadline. Both hold the instance monitor, so the count and the
 * deadline are read and written together.
 */
package app.network.backoff;

import clocks.NetworkClock;

import executors.ExecutorPool;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoffPolicy {
	public int failureCount;

	public long blockedUntil;

	public final NetworkClock clock;

	public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

	public static final long LONG_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);

	/**
	 * The first construction creates the shared ExecutorPool (built with 3) and the NetworkClock
	 * singleton on top of it; later instances reuse both.
	 */
	public RetryBackoffPolicy() {
		if (ExecutorPool.instance == null) {
			// reads a NetworkClock static field; the value is unused
			Pattern pattern = NetworkClock.pattern;
			ExecutorPool.instance = new ExecutorPool(3);
		}
		ExecutorPool pool = ExecutorPool.instance;
		if (NetworkClock.instance == null) {
			NetworkClock.instance = new NetworkClock(pool);
		}
		this.clock = NetworkClock.instance;
	}

	public final synchronized boolean canRequest() {
		if (failureCount == 0) {
			return true;
		}

		return System.currentTimeMillis() > blockedUntil;
	}

	public final void onResponseCode(int response) {
		long duration;
		synchronized (this) {
			boolean ok = (response >= 200 && response < 300) || response == 401 || response == 404;
			if (ok) {
				synchronized (this) {
					failureCount = 0;
				}
				return;
			}

			++failureCount;
			synchronized (this) {
				if (response == 429 || (response >= 500 && response < 600)) {
					// The delay is 2^failureCount ms plus 0 to 999 ms of jitter, capped at 30
					// minutes. With failureCount 3 and a random draw of 0.5, that is 8 + 500 = 508
					// ms.
					duration = (long)Math.min(
						Math.pow(2.0, failureCount) + (long)(Math.random() * 1000),
						MAX_BACKOFF_MILLIS
					);
				} else {
					// Any other failing code, such as 400 or 403, blocks requests for a full day.
					duration = LONG_DELAY_MILLIS;
				}
			}

			blockedUntil = System.currentTimeMillis() + duration;
		}
	}
}
