/*
 * Checks and refreshes media URLs that share the scheme and authority of a fixed base URI.
 * isUrlFresh reads the "ast" query parameter, decodes its first dot-separated segment as JSON and
 * treats the URL as fresh only if its "exp" is more than five minutes away. resolveUrl passes
 * other URLs through unchanged and rejects same-host paths outside /anime/stream/. Otherwise it
 * returns a fresh cached URL or the input itself, or fetches a new one through a blocking
 * background task. All cache reads and fetches happen while holding the urlCache lock.
 */
package unnamed;

import android.util.Base64;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class AnimeStreamResolver {
   public final ApiClient api;
   public final CacheHolder tokenStore;
   public final URI baseUri;
   public final LruMap urlCache;

   public AnimeStreamResolver(ApiClient api, CacheHolder tokenStore) {
      // new URI declares a checked URISyntaxException, so any failure here is rethrown unchecked
      // through sneakyThrow.
      try {
            this.api = api;
            this.tokenStore = tokenStore;
            this.baseUri = new URI("https://media.example");
            this.urlCache = new LruMap(128, 0.75F, true, (byte) 1);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
    }

   /**
    * Any failure returns false rather than throwing: no "ast" parameter, a malformed encoding, or
    * bad JSON.
    */
   public static boolean isUrlFresh(URI uri) {
      Object result;
      try {
         String rawQuery = uri.getRawQuery();
         boolean fresh = true;

         Iterator iterator;
         Object param;
         findParam: {
            CharSequence query;
            if (rawQuery == null) {
               query = "";
            } else {
               query = rawQuery;
            }

            // The 6 passed to split is kept as is; the loop takes the first piece starting with
            // "ast=".
            char[] separators = new char[]{'&'};
            iterator = StringUtils.split(query, separators, 6).iterator();

            while(iterator.hasNext()) {
               param = iterator.next();
               if (StringUtils2.startsWith((String)param, "ast=", false)) {
                  break findParam;
               }
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         String token = (String)param;
         String tokenValue = StringUtils.afterChar('=', token, token);
         String encodedPart = StringUtils.beforeChar(tokenValue, '.');
         // Flags 10 combine Base64.URL_SAFE and Base64.NO_WRAP, so '-' and '_' are accepted in
         // place of '+' and '/'.
         byte[] decoded = Base64.decode(encodedPart, 10);
         JsonCodec codec = JsonCodec.DEFAULT;
         String payload = new String(Objects.requireNonNull(decoded), TextCharsets.DEFAULT);
         JsonEntry expEntry = (JsonEntry) JwtUtils.asObject((JsonEntry) codec.decode(DecodeOptions.INSTANCE, payload)).get("exp");
         // A missing or non-numeric exp becomes 0, which always fails the check below and marks
         // the URL stale.
         long expiresAt;
         if (expEntry != null) {
            ExpClaim claim = JwtUtils.asPrimitive(expEntry);
            Long parsed = null;

            try {
               parsed = JwtUtils.asLong(claim);
            } catch (ParseException2 ignored) {
               // A non-numeric expiry counts as missing.
            }

            if (parsed != null) {
               expiresAt = parsed;
            } else {
               expiresAt = 0L;
            }
         } else {
            expiresAt = 0L;
         }

         // Requires exp, in seconds, to be more than 300 seconds past now: with now at 1000 s, exp
         // 1300 is stale and exp 1301 is fresh.
         if (expiresAt <= System.currentTimeMillis() / 1000L + 300L) {
            fresh = false;
         }

         result = fresh;
      } catch (Throwable e) {
         result = new Failure2(e);
      }

      if (result instanceof Failure2) {
         result = false;
      }

      return (boolean)result;
   }

   /**
    * Returns urlString unchanged when it fails to parse or points to another scheme or authority.
    * It returns null after raising an error for a same-host path outside /anime/stream/.
    */
   public final String resolveUrl(String urlString, boolean forceRefresh) throws URISyntaxException {
       Object result;
       try {
           result = new URI(urlString);
       } catch (Throwable exception) {
           result = new Failure2(exception);
       }

       URI uri = (URI) ((result instanceof Failure2) ? null : result);

       if (uri != null && ObjectUtils2.equal(uri.getScheme(), this.baseUri.getScheme())
               && ObjectUtils2.equal(uri.getRawAuthority(), this.baseUri.getRawAuthority())) {
           if (!StringUtils2.startsWith(uri.getPath() == null ? "" : uri.getPath(), "/anime/stream/", false)) {
               SerializationUtils.raiseError("This saved media URL is no longer supported. Retry to load a current source.");
               return null;
           }

           String resultUrl = urlString;

           // The lock is held across the blocking fetch, so concurrent calls on the same resolver
           // wait for each other.
           synchronized (this.urlCache) {
               boolean useCached = false;
               // A cached value is used only when its own token still passes isUrlFresh. A cached
               // string that does not parse as a URI throws URISyntaxException out of this method.
               if (!forceRefresh) {
                   String cachedUrl = (String) this.urlCache.get(urlString);
                   if (cachedUrl != null && isUrlFresh(new URI(cachedUrl))) {
                       useCached = true;
                       resultUrl = cachedUrl;
                   }
               }

               // If neither branch runs, the original URL is itself fresh and is returned as is.
               if (useCached) {
                   // do nothing, resultUrl remains cached value
               } else if (forceRefresh || !isUrlFresh(uri)) {
                   // Read only for its class-initialization side effect.
                   TaskDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                   // Blocks the calling thread until AppCoroutineTask finishes on the background
                   // dispatcher and returns its string result.
                   resultUrl = (String) ListContent.awaitBlocking(DefaultDispatchers.BACKGROUND,
                           new AppCoroutineTask(this, urlString, null, (byte) 6));
               }
           }

           return resultUrl;
       }

       return urlString;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
