/*
 * Menu-item click listener with two modes chosen by parameter. Mode 0 calls a reflected Method on
 * a target object. Mode 1 maps the item through a MenuItemMapper and hands the result to another
 * listener. result and mode hold the Method and target in mode 0, and the mapper and listener in
 * mode 1.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    public static final Class[] MENU_ITEM_PARAM_TYPES = {MenuItem.class};
    public Object mode;
    public final int parameter;
    public Object result;

    /**
     * Leaves result and mode null, so both must be assigned before a click or the handler fails.
     */
    public MenuItemClickAdapter() {
        this.parameter = 0;
    }

    public MenuItemClickAdapter(final MenuItemMapper menuItemMapper, final MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.parameter = 1;
        this.result = menuItemMapper;
        this.mode = onMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        switch (this.parameter) {
            default: {
                final MenuItemMapper menuItemMapper = (MenuItemMapper) this.result;
                final MenuItem.OnMenuItemClickListener onMenuItemClickListener = (MenuItem.OnMenuItemClickListener) this.mode;
                final MenuItem mappedItem = menuItemMapper.map(menuItem);
                return onMenuItemClickListener.onMenuItemClick(mappedItem);
            }
            case 0: {
                final Method method = (Method) this.result;
                try {
                    // Only a primitive boolean return is passed back; a void or Boolean-object
                    // return counts as handled and yields true.
                    final boolean equals = method.getReturnType().equals(Boolean.TYPE);
                    final Object mode = this.mode;
                    if (equals) {
                        return (boolean) method.invoke(mode, menuItem);
                    }
                    method.invoke(mode, menuItem);
                    return true;
                }
                catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
    }
}
