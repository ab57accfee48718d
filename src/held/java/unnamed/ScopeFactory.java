/*
 * Supplies a model either from the root scope or from a fresh child scope, chosen by the
 * registry's VIEWMODEL_SCOPE_FACTORY flag. On the child path it names a new scope after the class,
 * registers the qualifier and scope, and links the scope to the registry's root scope and, unless
 * root, to rootScope. It then resolves rootContext there and attaches a ScopeCleanup to the
 * model's lifecycle. The classRef argument only names the scope and qualifier; resolution always
 * uses rootContext.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopeFactory implements ScopeProvider {
  public final ClassRef rootContext;
  public final ServiceLocator rootScope;
  public final Producer scopeProvider;

  public ScopeFactory(ClassRef classRef, ServiceLocator defaultScope, Producer producer) {
    this.rootContext = classRef;
    this.rootScope = defaultScope;
    this.scopeProvider = producer;
  }

  @Override
  public final SourceBase createScope(ClassRef classRef, ScopeArgs args) {
    try {
      ScopeParameters parameters = new ScopeParameters(this.scopeProvider, args);
      Registry registry = this.rootScope.registry;
      FlagHolder flags = (FlagHolder) registry.flags;
      ScopeKind kind = ScopeKind.VIEWMODEL_SCOPE_FACTORY;
      Object flag = flags.values.get(kind);
      if (!ObjectChecks.areEqual(flag == null ? null : flag, Boolean.TRUE)) {
        // Without the scope factory flag the model is resolved from the root scope.
        return (SourceBase) this.rootScope.resolve(this.rootContext, parameters, null);
      }
      // The id is the class name, a hyphen and a fresh value from IoUtils.newId.
      String scopeId = classRef.getName() + "-" + IoUtils.newId();
      StringValue qualifier = new StringValue(classRef);
      StringValue defaultQualifier = ScopeDefaults.DEFAULT_QUALIFIER;
      ClientNames clientNames = (ClientNames) registry.clientNames;
      ConcurrentHashMap scopes = (ConcurrentHashMap) clientNames.scopes;
      LogLevel debug = LogLevel.DEBUG;
      LogLevel none = LogLevel.NONE;
      none.compareTo(debug);
      Set qualifiers = (Set) clientNames.qualifiers;
      if (!qualifiers.contains(qualifier)) {
        none.compareTo(debug);
        qualifiers.add(qualifier);
      }
      // A scope id already present in the registry's scope map raises ScopeException.
      if (scopes.containsKey(scopeId)) {
        throw new ScopeException(BuilderUtils.format("Scope with id '", scopeId, "' is already created"), (byte) 8);
      }
      Registry owner = (Registry) clientNames.owner;
      ServiceLocator scope = new ServiceLocator(qualifier, scopeId, defaultQualifier, owner, 4);
      ServiceLocator[] links = {(ServiceLocator) clientNames.rootScope};
      if (!scope.isRoot) {
        // The registry's root scope goes first in parents, and rootScope, when not a root, is then
        // inserted ahead of it.
        scope.parents.addAll(0, ArrayUtils.toList(links));
        // The scope is registered before the model is resolved in it.
        scopes.put(scopeId, scope);
        ServiceLocator rootScope = this.rootScope;
        if (!rootScope.isRoot) {
          ServiceLocator[] rootLinks = {rootScope};
          if (scope.isRoot) {
            Logger.warn("Can't add scope link to a root scope");
            return null;
          }
          scope.parents.addAll(0, ArrayUtils.toList(rootLinks));
        }
        SourceBase model = (SourceBase) scope.resolve(this.rootContext, parameters, null);
        ScopeCleanup cleanup = new ScopeCleanup(registry, scopeId);
        ScopeLifecycle lifecycle = model.lifecycle;
        // If the model's lifecycle is already cleared, the cleanup runs at once; otherwise it
        // joins the closeables under the lifecycle's lock.
        if (lifecycle.cleared) {
          ScopeLifecycle.close(cleanup);
          return model;
        }
        synchronized (lifecycle.lock) {
          lifecycle.closeables.add(cleanup);
        }
        return model;
      }
      Logger.warn("Can't add scope link to a root scope");
      return null;
    } catch (Throwable thrown) {
      // Any throwable, checked ones included, propagates unchanged instead of being wrapped.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
