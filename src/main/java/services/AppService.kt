package services

/** The app service the graph provides (appServiceProvider); no file reads it, so it has no members. */
interface AppService
