package common

/**
 * Hands one service to the use cases built around it (the key tag data source, the account
 * repository); each caller casts [service] to the type it expects.
 */
class ServiceHolder(val service: Any)
