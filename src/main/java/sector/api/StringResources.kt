package sector.api

/**
 * Marks a source of the app's string resources.
 */
interface StringResources
