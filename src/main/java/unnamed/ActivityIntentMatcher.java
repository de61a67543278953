/*
 * A one-argument Kotlin function that answers whether any MatchRule in its set accepts the
 * argument. The kind field chooses whether the argument is treated as an Activity or as an Intent.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;

import java.util.Iterator;
import java.util.Set;

public final class ActivityIntentMatcher extends Lambda implements Function1 {
	public final int kind;
	public final Set predicates;

	public ActivityIntentMatcher(int kind, Set predicates) {
		super(1);
		this.kind = kind;
		this.predicates = predicates;
	}

	@Override
	public Object invoke(Object arg) {
		// Kind 0 tests an Activity with isActivityMatched, and any other value tests an Intent
		// with isIntentMatched. For example, with two rules where only the second accepts, both
		// are checked and the result is true.
		switch (this.kind) {
			case 0:
				arg = (Activity)arg;

				boolean isActivityMatch;
				Intrinsics.checkNotNullParameter(arg, "activity");
				isActivityMatch = false;

				// An empty set skips the loop and gives false. The loop stops at the first rule
				// that accepts, so later rules are not consulted.
				if (this.predicates == null || !this.predicates.isEmpty()) {
					Iterator activityIterator = this.predicates.iterator();

					while(true) {
						if (!activityIterator.hasNext()) {
							break;
						}

						if (((MatchRule)activityIterator.next()).isActivityMatched((Activity) arg)) {
							isActivityMatch = true;
							break;
						}
					}
				}

				return isActivityMatch;
			default:
				arg = (Intent)arg;
				boolean isIntentMatch;
				Intrinsics.checkNotNullParameter(arg, "intent");
				isIntentMatch = false;
				if (this.predicates == null || !this.predicates.isEmpty()) {
					Iterator intentIterator = this.predicates.iterator();

					while(true) {
						if (!intentIterator.hasNext()) {
							break;
						}

						if (((MatchRule)intentIterator.next()).isIntentMatched((Intent) arg)) {
							isIntentMatch = true;
							break;
						}
					}
				}

				return isIntentMatch;
		}
	}
}
