package unnamed

/**
 * The service the Application resolves between its two StartupChecker launches and hands to ServiceStartupTask (no file
 * in the first commit); nothing in the code calls a member of it or says what it serves.
 */
class AppService
