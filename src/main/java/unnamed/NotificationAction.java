/*
 * Holds a notification action's icon, title, intent, extras, remote inputs and flags. The int
 * constructor turns a non-zero resource id into a resource IconCompat and delegates to the main
 * constructor. The main constructor keeps the resource id of a resource icon, limits the title
 * length through NotificationTextUtils, and replaces null extras with an empty Bundle. getIcon
 * rebuilds a missing icon from the stored id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public final boolean allowGeneratedReplies;
    public final boolean autoCancel;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public final int semanticAction;
    public final boolean showsUserInterface;
    public final CharSequence title;
    public final RemoteInputData[] remoteInputs;
    public boolean enabled;

    public NotificationAction(int iconId, CharSequence titleText, PendingIntent intent, Bundle extraBundle, RemoteInputData[] inputs, RemoteInputData[] extraInputs, boolean generatedReplies, int semantic, boolean isEnabled, boolean showsUi, boolean cancelAuto) {
        // An iconId of 0 gives a null icon, which leaves iconResId at 0 in the delegate
        // constructor.
        this(iconId != 0 ? IconCompat.createWithResource(null, "", iconId) : null, titleText, intent, extraBundle, inputs, extraInputs, generatedReplies, semantic, isEnabled, showsUi, cancelAuto);
    }

    public NotificationAction(IconCompat iconCompat, CharSequence titleText, PendingIntent intent, Bundle extraBundle, RemoteInputData[] inputs, RemoteInputData[] extraInputs, boolean generatedReplies, int semantic, boolean isEnabled, boolean showsUi, boolean cancelAuto) {
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.mType;
            // An mType of -1 means the icon's type is not stored, so it is derived from mObj1
            // through DatabaseFactory.getIconType.
            type = type == -1 ? DatabaseFactory.getIconType(iconCompat.mObj1) : type;
            // Type 2 is IconCompat's resource type, the only case where getResId applies.
            if (type == 2) {
                this.iconResId = iconCompat.getResId();
            }
        }

        this.title = NotificationTextUtils.limitLength(titleText);
        this.actionIntent = intent;
        Bundle bundle = extraBundle;
        if (extraBundle == null) {
            bundle = new Bundle();
        }

        this.extras = bundle;
        this.remoteInputs = inputs;
        this.allowGeneratedReplies = generatedReplies;
        this.semanticAction = semantic;
        this.enabled = isEnabled;
        this.showsUserInterface = showsUi;
        this.autoCancel = cancelAuto;
    }

    public final IconCompat getIcon() {
        // An icon is built here only when the public icon field has become null while a resource
        // id was recorded, and the result is cached in that field.
        if (this.icon == null && this.iconResId != 0) {
            this.icon = IconCompat.createWithResource(null, "", this.iconResId);
        }

        return this.icon;
    }
}
