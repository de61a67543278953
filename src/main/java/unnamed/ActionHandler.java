package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the Pro page (ProUnlockFragment) and of the sticker store (StickerStoreFragment); kind picks the one:
 * 0 the host activity's unlock count changed: the Pro page shows it;
 * 1 the "try again" button of the Pro page's load-failed dialog: the products are asked for again;
 * 2 the button of the Pro page's no-products dialog: the dialog closes and the page goes back;
 * 12 the sticker store's transition: it has no matrix of its own (null);
 * 13 a sticker added while the sticker store was open, on the store's cancel: it is taken off the canvas.
 */
public final class ActionHandler implements Function0<Object>, Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ActionHandler(int kind) {
        this(null, kind);
    }

    @Override
    public Object invoke() {
        return kind == 12 ? null : invoke(null);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                if (value instanceof Integer) {
                    ((ProUnlockFragment) target).updateUnlockCount((Integer) value);
                }
                break;
            case 1: {
                ProUnlockFragment fragment = (ProUnlockFragment) target;
                fragment.dialog = null;
                fragment.reloadProducts();
                break;
            }
            case 2: {
                ProUnlockFragment fragment = (ProUnlockFragment) target;
                fragment.dialog = null;
                fragment.handleBackPress();
                break;
            }
            case 13:
                if (value instanceof EditItem) {
                    EditorManager.getInstance().removeItem((EditItem) value);
                }
                break;
            default:
        }
        return Unit.INSTANCE;
    }
}
