/*
 * Looks up the SessionState from the locator on every call and returns its fetch result for the
 * string.
 */
package unnamed

class ServiceFetchCoroutine(
    private val serviceLocator: ServiceLocator
) : suspend (String) -> Any? {
    override suspend fun invoke(s: String): Any? {
        val service = serviceLocator.get(SessionState::class, null, null) as SessionState
        return service.fetch(s)
    }
}
