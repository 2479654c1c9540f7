package config

/**
 * The configuration the panel repository (syvavan.SharedSyvaVan) is built with; the managed cache
 * component hands it a new one per session. The repository keeps it and reads no setting from it.
 */
class RepositoryConfig
