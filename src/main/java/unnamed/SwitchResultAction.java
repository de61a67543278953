/*
 * Runs after a switch-related panel action finishes. Every branch unchecks the switch, passes 0 to
 * the callback, shows a string resource as a message and dismisses the panel. kind selects the
 * message: 1 and the default branch differ only in their string. Kind 0 may also show an args
 * dialog first, depending on the panel state's code.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import com.kyleduo.switchbutton.SwitchButton;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class
SwitchResultAction implements Function0 {
    /**
     * 0 and 1 select their own branches, and any other value runs the default one.
     */
    public final int kind;
    public final SwitchButton switchButton;
    public final Function1 callback;
    public final PanelController panelController;

    public SwitchResultAction(SwitchButton switchButton, Function1 function1, PanelController panelController, int n) {
        this.kind = n;
        this.switchButton = switchButton;
        this.callback = function1;
        this.panelController = panelController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                Unit unit = Unit.INSTANCE;
                SwitchButton switchButton = this.switchButton;
                Function1 function1 = this.callback;
                PanelController panelController = this.panelController;
                int n = 0;
                // The switch is unchecked before the callback receives 0, so the callback sees the
                // switch already off.
                switchButton.setChecked(false);
                function1.invoke(n);
                String string = panelController.context.getString(R.string.bx);
                String tag = FeedbackUtils.TAG;
                CommonUtils.showMessage(string);
                panelController.dismiss();
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                SwitchButton switchButton = this.switchButton;
                Function1 function1 = this.callback;
                PanelController panelController = this.panelController;
                int n = 0;
                switchButton.setChecked(false);
                function1.invoke(n);
                String string = panelController.context.getString(R.string.w6);
                String tag = FeedbackUtils.TAG;
                CommonUtils.showMessage(string);
                panelController.dismiss();
                return unit;
            }
            case 0: {
                Unit unit = Unit.INSTANCE;
                SwitchButton switchButton = this.switchButton;
                Function1 function1 = this.callback;
                PanelController panelController = this.panelController;
                // n is boxed so that it can later be set to null, which means no dialog is shown.
                Integer n = 0;
                switchButton.setChecked(false);
                function1.invoke(n);
                Integer code = panelController.state.code;
                // 10001 opens the dialog with type 1, 114 with type 0, anything else opens nothing
                if (code != null && code == 10001) {
                    n = 1;
                } else if (code == null || code != 114) {
                    n = null;
                }
                if (n != null) {
                    int type = n;
                    String dialogTag = StringCodec.decode("", "");
                    androidx.fragment.app.w fragmentManager = panelController.fragmentManager;
                    // The dialog is shown only when D returns null for the dialog tag.
                    if (fragmentManager.D(dialogTag) == null) {
                        try {
                            // Any throwable from building or showing the dialog goes to
                            // ResultUtils.failure, so the message and dismiss below still run.
                            Md5Util.newArgsFragment(type).showSafely(fragmentManager);
                        }
                        catch (Throwable e) {
                            ResultUtils.failure(e);
                        }
                    }
                }
                String string = panelController.context.getString(R.string.c9);
                String tag = FeedbackUtils.TAG;
                CommonUtils.showMessage(string);
                // The panel is dismissed last, after the message has been queued.
                panelController.dismiss();
                return unit;
            }
        }
    }
}
