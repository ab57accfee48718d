/*
 * Single-method factory that turns request parameters into a ResultValue.
 */
package unnamed;

public interface ResultCreator {
   ResultValue create(RequestParams requestParams);
}
