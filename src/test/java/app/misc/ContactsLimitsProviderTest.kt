/*
 * Builds a BrandingImpl for the default brand and checks the contact limits that
 * ContactsLimitsProvider returns for it. It also checks that the branding's appearance takes its
 * client id from the Auth0Conf's second argument.
 */
package app.misc

import app.auth2.Auth0Conf
import branding.BrandType
import branding.BrandingImpl
import branding.BrandingOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult

/** The graph's contact limits: the default brand's branding picks the premium limits. */
class ContactsLimitsProviderTest {

    @Test
    fun defaultBrandGetsPremiumLimits() = runBlocking {
        val branding = BrandingImpl(BrandType.Default, BrandingOptions(0), Auth0Conf("d", "c", "a", "db"))
        // A failure result would make the cast to Success throw, which fails the test before any
        // range is compared.
        val limits = (ContactsLimitsProvider(branding).getContactLimits() as ApiResult.Success).value

        // Each limit is an inclusive IntRange. For example, 1..4 allows one to four residents, and
        // 0..1 allows at most one emergency contact.
        assertEquals(1..4, limits.residents)
        assertEquals(0..2, limits.neighbours)
        assertEquals(0..1, limits.emergency)
        assertEquals("c", branding.getAppearance().clientId)
    }
}
