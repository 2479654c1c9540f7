/*
 * Sealed, so a when over it needs only the Info and Warning cases.
 */
package app.allefen

sealed class LiveAppMessage(val text: String) {
	class Info(text: String) : LiveAppMessage(text)
	class Warning(text: String) : LiveAppMessage(text)
}
