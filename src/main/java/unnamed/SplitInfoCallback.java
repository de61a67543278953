/*
 * Kotlin one-argument lambda that takes a list, keeps only its SplitInfo elements and passes them
 * to the host's rules consumer. After that it throws through ExceptionFactory.unexpectedElement if
 * the scope's rule set holds any element.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import androidx.window.extensions.embedding.SplitInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SplitInfoCallback extends Lambda implements Function1 {
   public final WindowHost scope;
   public final SplitEmbeddingController host;

   public SplitInfoCallback(WindowHost scope, SplitEmbeddingController host) {
      // Arity 1 matches the single list that invoke receives.
      super(1);
      this.scope = scope;
      this.host = host;
   }

   public final void onSplitInfosChanged(List values) {
      Intrinsics.checkNotNullParameter(values, "values");
      ArrayList splitInfos = new ArrayList();
      for(Object value : values) {
         if(value instanceof SplitInfo) {
            splitInfos.add(value);
         }
      }

      this.host.rules.accept(splitInfos);
      Iterator iterator = ((ColorSpec)this.scope.bridge).ruleSet.iterator();
      if(iterator.hasNext()) {
         throw ExceptionFactory.unexpectedElement(iterator);
      }
   }

   @Override
   public final Object invoke(Object value) {
      // A value that is not a List fails this cast with ClassCastException.
      this.onSplitInfosChanged((List)value);
      return Unit.INSTANCE;
   }
}
