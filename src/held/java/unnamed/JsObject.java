/*
 * Models a script object as a map from string names to values, with script-style conversions: it
 * is always truthy, converts to NaN as a number and displays as "[object Object]". Members are
 * read, set, removed and iterated through that one map. Equality and hashing follow the map's
 * contents, and deepCopy builds a new object from the current entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsObject implements JsValue, JsObjectLike {

    public final HashMap properties = new HashMap();

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("{");
        HashMap map = this.properties;
        if (!map.isEmpty()) {
            java.util.Iterator keys = map.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Every entry ends with a comma, so the last comma is deleted afterwards; for one
                // entry a mapped to 1 this gives "{a: 1}", and an empty map gives "{}".
                s.append(String.format("%s: %s,", key, map.get(key)));
            }
            s.deleteCharAt(s.lastIndexOf(","));
        }

        return s.append('}').toString();
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String toDisplayString() {
        return "[object Object]";
    }

    @Override
    public final JsValue getMember(String name) {
        HashMap map = this.properties;
        // A missing name returns JsValue.UNDEFINED rather than null.
        return map.containsKey(name) ? (JsValue) map.get(name) : JsValue.UNDEFINED;
    }

    @Override
    public final java.util.Iterator propertyIterator() {
        return new KeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public final void setMember(String property, JsValue value) {
        HashMap map = this.properties;
        // Passing null deletes the member instead of storing null, so getMember then returns
        // UNDEFINED.
        if (value == null) {
            map.remove(property);
            return;
        }

        map.put(property, value);
    }

    @Override
    public final boolean hasMember(String name) {
        return this.properties.containsKey(name);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JsObject)) {
            return false;
        } else {
            JsObject that = (JsObject) o;
            return this.properties.equals(that.properties);
        }
    }

    @Override
    public JsValue callMethod(String method, ExecutionContext syntheticState, ArrayList arguments) {
        // Only "toString" is answered here; any other name goes to JsObjectLike.invokeBuiltin,
        // wrapped as a JsString.
        return "toString".equals(method) ? new JsString(this.toString()) : JsObjectLike.invokeBuiltin(this, new JsString(method), syntheticState, arguments);
    }

    @Override
    public final JsValue deepCopy() {
        JsObject copy = new JsObject();

        Map.Entry property;
        // A value that is JsObjectLike is put into the copy as the same instance, and only other
        // values are copied through deepCopy.
        for (java.util.Iterator entries = this.properties.entrySet().iterator(); entries.hasNext(); copy.properties.put((String) property.getKey(), property.getValue() instanceof JsObjectLike ? (JsValue) property.getValue() : ((JsValue) property.getValue()).deepCopy())) {
            property = (Map.Entry) entries.next();
        }

        return copy;
    }
}
