package com.selvozo.crow.onboarding.questions

import flow.ActionFlow

/**
 * Suspends while emitting, so callers must run inside a coroutine.
 */
internal suspend fun ActionFlow.collectQuestion(event: QuestionEvent) {
  emit(event)
}
