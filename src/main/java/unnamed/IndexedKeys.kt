@file:JvmName("IndexedKeys")

package unnamed

// Moved here from LottieUtils.kt (a held grab-bag); Java callers name the facade IndexedKeys.

/**
 * For index 2 and key "a" the result is "a:2".
 */
fun makeIndexedKey(index: Int, key: String): String = "$key:$index"
