/*
 * Static pass-through helpers over framework methods for notification Person and Action, async
 * Handlers, version code, main executor, job network, process name, DisplayCutout safe insets,
 * Icon properties and text layout. The two Person methods convert between android.app.Person and
 * PersonData field by field. They turn the icon through IconCompat in each direction and pass a
 * missing icon through as null. A round trip therefore keeps name, uri, key, bot and important.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;

import java.util.concurrent.Executor;

public abstract class PlatformHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static Handler createMainHandler(Looper looper) {
        // Handler.createAsync returns a handler whose messages are asynchronous, so sync barriers
        // do not hold them back. createAsyncHandler below has the same body.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static PersonData toCompatPerson(Person person) {
        CharSequence name = person.getName();
        // Only a present icon is converted, so a Person without one maps to a null icon.
        IconCompat createFromIcon = person.getIcon() != null ? DatabaseFactory.createFromIcon(person.getIcon()) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean isBot = person.isBot();
        boolean isImportant = person.isImportant();
        PersonData personData = new PersonData();
        personData.name = name;
        personData.icon = createFromIcon;
        personData.uri = uri;
        personData.key = key;
        personData.bot = isBot;
        personData.important = isImportant;
        return personData;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }

    public static String getProcessName2() {
        String processName = Application.getProcessName();
        // The process name passes a not-null check before it is returned.
        RuntimeHelpers.checkNotNullResult(processName, "getProcessName()");
        return processName;
    }

    public static int getIconResId(Object obj) {
        // The parameter is Object and is cast to Icon, so any other argument fails with
        // ClassCastException. The same holds for the other Icon getters. getResId and
        // getResPackage are valid only for resource icons, and getUri only for URI icons.
        return ((Icon) obj).getResId();
    }

    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    /**
     * Like the three getters after it, this returns a safe inset in pixels.
     */
    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getSemanticAction(Notification.Action action) {
        return action.getSemanticAction();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getTextMetricsParams();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        // Sets the distance, in pixels, from the top of the TextView to the baseline of its first
        // line.
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static Person toPerson(PersonData personData) {
        Icon icon;
        Person.Builder name = new Person.Builder().setName(personData.name);
        IconCompat iconCompat = personData.icon;
        if (iconCompat != null) {
            // toIcon is given a null context.
            icon = iconCompat.toIcon(null);
        } else {
            icon = null;
        }
        Person.Builder important = name.setIcon(icon).setUri(personData.uri).setKey(personData.key).setBot(personData.bot).setImportant(personData.important);
        // All fields are set in one builder chain, and build returns a new Person from them.
        return important.build();
    }
}
