/*
 * HashSet whose contains and remove return false for any non-String argument, null included,
 * without checking the stored elements.
 */
package unnamed;

import java.util.HashSet;

public final class StringHashSet extends HashSet {
	@Override
	public final boolean contains(Object obj) {
		if (!(obj instanceof String)) {
			return false;
		}
		return super.contains((String) obj);
	}

	@Override
	public final boolean remove(Object obj) {
		if (!(obj instanceof String)) {
			return false;
		}
		return super.remove((String) obj);
	}
}
