package branding

/**
 * The brands the app is built for. The app is built as the default brand: it goes first in every
 * [app.branding.Branding.select] and its name is the app's own.
 */
sealed class BrandType(val brandName: String) {
    object Default : BrandType("Crow")
}
