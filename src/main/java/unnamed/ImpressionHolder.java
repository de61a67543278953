/*
 * Holds one shared ImpressionLoader, created when the class initialises, with its running flag
 * cleared and eight retries left.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.impression.ImpressionLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ImpressionHolder {
   public static final ImpressionLoader impression;

   static {
      ImpressionLoader loader = new ImpressionLoader();
      loader.running = new AtomicBoolean(false);
      loader.remainingRetries = 8;
      impression = loader;
   }
}
