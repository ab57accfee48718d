/*
 * Keeps position-indexed slots in an AtomicReferenceArray held in a volatile field; reads past the
 * end return null, and writes past the end swap in a larger copy.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {

	private volatile AtomicReferenceArray<Object> array;


	public GrowableArray(int startCapacity) {
		array = new AtomicReferenceArray<>(startCapacity);
	}


	/**
	 * Reports capacity, not how many slots hold entries.
	 */
	public final int size() {
		return array.length();
	}


	public final Object get(int position) {
		// Reads the volatile field once so the bounds check and the get use the same array.
		AtomicReferenceArray<Object> curArray = array;
		if (position < curArray.length()) {
			return curArray.get(position);
		}
		return null;
	}


	public final void put(int position, ArrayEntry object) {
		AtomicReferenceArray<Object> curArray = array;
		int curCapacity = curArray.length();
		if (position < curCapacity) {
			curArray.set(position, object);
			return;
		}
		// Grow to the larger of double the capacity and position + 1
		int newCapacity = (position + 1) < (curCapacity << 1) ? (curCapacity << 1) : (position + 1);
		// Example: capacity 4, put at 5 gives 8; put at 20 gives 21; capacity 0 always gives
		// position + 1.
		AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newCapacity);
		for (int i = 0; i < curCapacity; i++) {
			newArray.set(i, curArray.get(i));
		}
		newArray.set(position, object);
		array = newArray;
	}
}
