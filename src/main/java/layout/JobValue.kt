/*
 * Pairs a job with the value made for it, serving as the session record that SessionMutexLambda
 * keeps in its shared reference.
 */
package layout

import kotlinx.coroutines.Job

internal class JobValue<T>(val job: Job, val value: T)
