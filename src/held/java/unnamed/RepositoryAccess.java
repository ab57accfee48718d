/*
 * Provides a composition-local key whose default comes from a kind-3 DispatchFunction4 over the
 * shared provider; getRepository reads its current value through a composer.
 */
package unnamed;

public abstract class RepositoryAccess {
    public static final LocalKey repositoryKey;

    static {
        DefaultProvider provider = Duration3.defaultProvider;
        DispatchFunction4 dispatchFunction4 = new DispatchFunction4(provider, (byte) 3);
        LocalKey key = new LocalKey(dispatchFunction4);
        repositoryKey = key;
    }

    public static RepositoryHolder getRepository(Composer composer) {
        
        // The consumed value is cast to RepositoryHolder without a type check.
        RepositoryHolder value = (RepositoryHolder) composer.consume(repositoryKey);
        return value;
    }
}
