/*
 * Looks up a resource by its name and returns a LookupResult.
 */
package unnamed;

public interface ResourceLookup {
    LookupResult getResource(String name);
}
