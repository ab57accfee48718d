package unnamed

/**
 * The session side StartupChecker resolves (SessionCloser, cast to DefaultSessionCloser; no file in the first commit): only
 * its `store`, the signed-in session store whose `updates()` the backup start follows.
 */
class DefaultSessionCloser(val store: UserPreferences)
