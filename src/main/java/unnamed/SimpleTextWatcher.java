/*
 * TextWatcher base with no-op before-change and on-change callbacks, so subclasses supply
 * afterTextChanged; onTextChanged cannot be overridden.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher
{
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
}
