/*
 * Pairs a question with its answer as one value-compared record.
 */
package app.security

data class SecurityQuestion(val question: Question, val answer: Answer)
