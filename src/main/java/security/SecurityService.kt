package security

/** The security service the graph provides (securityServiceProvider); no file reads it, so it has no members. */
interface SecurityService

/** The graph's security service. */
class DefaultSecurityService : SecurityService
