package unnamed;

/**
 * The backend session protocol's manager (held with that protocol, README): DependencyFactory2 kinds 13 and 14
 * resolve it for the api and engagement clients' configurations; nothing in the build calls a member of it.
 */
public final class SessionManager {
}
