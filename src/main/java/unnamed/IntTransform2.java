/*
 * Contract of four int-to-int mappings over indices; it defines no behaviour itself.
 */
package unnamed;

public interface IntTransform2 {
    int encodeIndex(int i);

    int decodeIndex(int i);

    int mapIndex(int i);

    int reverseIndex(int i);
}
