/*
 * Four states for the questions screen, each a data object with no fields.
 */
package com.selvozo.crow.home.settings.questions

sealed class QuestionsState {
    data object Ready : QuestionsState()
    data object Saving : QuestionsState()
    data object Success : QuestionsState()
    data object Failed : QuestionsState()
}
