package branding

/**
 * The brand's build options, as flags (0: none set).
 */
class BrandingOptions(val flags: Int)
