/*
 * Growable long array whose snapshot copies just the first size values into a LongArraySnapshot.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends BuilderBase {
	public long[] values;
	public int size;

	@Override
	public Object snapshot() {
		long[] copy = Arrays.copyOf(values, size);
		return new LongArraySnapshot(copy);
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public void ensureCapacity(int capacity) {
		int currentCapacity;
		if (values.length < capacity) {
			// Grows to the larger of double the length and the request: length 4 asked for 5 gives
			// 8, and asked for 20 gives 20. An empty array always takes the request.
			int newCapacity = values.length * 2;
			if (capacity >= newCapacity) {
				currentCapacity = capacity;
			} else {
				currentCapacity = newCapacity;
			}

			long[] copy = Arrays.copyOf(values, currentCapacity);
			values = copy;
		}
	}
}
