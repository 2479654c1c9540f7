/*
 * Suspend extension that emits one question event to the receiving flow collector.
 */
package com.selvozo.crow.onboarding.questions

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<QuestionEvent>.collectQuestion(event: QuestionEvent) {
  emit(event)
}
