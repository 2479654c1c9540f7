/*
 * Drives LoginSession through construction, one panel update and a logout, using a proxied
 * Branding. After each step it reads the panel id, the code length and, where relevant, the
 * display name.
 */
package app.login.state

import app.branding.Branding
import com.selvozo.models.Panel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The demo login follows the panel it is handed and returns to the demo house panel on logout. */
class LoginSessionTest {

    /**
     * The Branding proxy handles only select. It calls the lambda at argument index 1 when
     * pickSecond is set, otherwise index 0, and returns that lambda's value. Every other method
     * returns null.
     */
    private fun branding(pickSecond: Boolean): Branding =
        Proxy.newProxyInstance(Branding::class.java.classLoader, arrayOf(Branding::class.java)) { _, method, args ->
            if (method.name == "select") (args[if (pickSecond) 1 else 0] as () -> Any?)() else null
        } as Branding

    @Test
    fun panelUpdateIsKeptUntilLogout() {
        val login = LoginSession(branding(pickSecond = true))
        // With the second branding branch, a new session starts on the demo house panel "1" with
        // code length 6.
        assertEquals(listOf("1", 6), listOf(login.panelId, login.panelCodeLength))

        // The panel's id, code length and display name replace the session's own values.
        login.update(Panel(panelId = "2", panelCodeLength = 4, displayName = "Cabin"))
        assertEquals(listOf("2", 4, "Cabin"), listOf(login.panelId, login.panelCodeLength, login.panelDisplayName))

        login.logout()
        // Logout restores "1", 6 and "Home" instead of keeping panel "2".
        assertEquals(listOf("1", 6, "Home"), listOf(login.panelId, login.panelCodeLength, login.panelDisplayName))
    }
}
