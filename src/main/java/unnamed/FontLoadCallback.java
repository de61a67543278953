/*
 * Receives the result of an asynchronous font fetch, records it on a TextAppearance and passes it
 * on to a DatabaseFactory callback. Both paths set fontResolved before notifying.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends DelayHelper {
  public final TextAppearance state;
  public final DatabaseFactory callback;

  public FontLoadCallback(TextAppearance state, DatabaseFactory callback) {
    super(0);
    this.state = state;
    this.callback = callback;
  }

  @Override
  public final void onFontRetrievalFailed(int error) {
    this.state.fontResolved = true;
    this.callback.notifyFailed(error);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface) {
    TextAppearance state = this.state;
    // The fetched typeface is re-created with the appearance's textStyle so that the style is
    // applied to it.
    state.font = Typeface.create(typeface, state.textStyle);
    state.fontResolved = true;
    this.callback.notifyLoaded(state.font, false);
  }
}
