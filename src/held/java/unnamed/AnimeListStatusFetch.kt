package unnamed

import kotlin.coroutines.Continuation

/**
 * Deletes this account's list status for animeId, authorising first.
 */
class AnimeListStatusFetch(val authorizer: AccountSyncAction, val config: MediaSyncClient, val animeId: Int, val credentials: TrackerAccount, completion: Continuation<Any?>?) : SuspendLambda2(1, completion), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val i = animeId
        val pm = credentials
        return AnimeListStatusFetch(authorizer, config, i, pm, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    @Override
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as AnimeListStatusFetch).invokeSuspend(Unit)
    }

    @Override
    override fun invokeSuspend(o: Any?): Any? {
        try {
            authorizer.invoke(this)
            val a: HttpClient = config.client
            // For animeId 42 the URL becomes the v2 anime path ending in 42/my_list_status.
            val s = HashCombiner.concat(animeId, "https://api.myanimelist.net/v2/anime/", "/my_list_status")
            val eh = HttpRequest()
            val a1 = RequestDefaults.DEFAULT
            UrlParser.takeFrom(eh.url, s)
            eh.setMethod(HttpMethod.DELETE)
            Fetcher.authorize(eh, credentials.token)
            val wm = FrameProcessorConfig(eh, a);
            val qh = wm.execute(this) as GraphQlResponse
            val i1 = qh.status().code
            // A 404 is accepted alongside 2xx responses
            if ((200 > i1 || i1 >= 300) && qh.status().code != 404) {
                throw ToggleFlag.createSyncError(qh.status().code, 8, qh.headers().get("Retry-After"), qh.headers().get("X-RateLimit-Reset"))
            }
            return Unit
        } catch (undeclared: Throwable) {
            throw rethrow<Throwable>(undeclared)
        }
    }

    /**
     * Throws the given Throwable unchanged; the return type only lets callers write throw.
     */
    private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
        throw thrown
    }
}
