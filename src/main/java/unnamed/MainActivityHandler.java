/*
 * Kotlin callback whose behaviour is chosen by kind. Kinds 0 and 2, and any kind other than 0 to
 * 4, set the activity's needsRefresh flag when given false. Kind 1 reveals and fills a countdown
 * timer from a number of seconds. Kind 3 opens a remote-config item. Kind 4 logs the item, stores
 * a preference flag and tracks a click before opening it. Every branch returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

public final class MainActivityHandler implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object v) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Only a false result marks the activity for refresh; true merely reads TAG and
                // changes nothing.
                if (!((Boolean) v).booleanValue()) {
                    mainActivity.needsRefresh = true;
                } else {
                    String tag = MainActivity.TAG;
                }
                return unit;
            }
            case 1: {
                Long totalSeconds = (Long) v;
                String tag = MainActivity.TAG;
                // Zero or negative seconds only clears the listener on timerView through
                // MathUtils.setListener; this branch does not hide the view.
                if (totalSeconds.longValue() <= 0) {
                    MathUtils.setListener(mainActivity.timerView, null);
                }
                else {
                    View timerView = mainActivity.timerView;
                    // The reveal is set up only when the view is not already VISIBLE (0), so it is
                    // not restarted on every update. The view starts fully transparent and is made
                    // visible, and after 400 ms an ActivityRunnable runs with a 40 dp offset
                    // converted to pixels.
                    if (timerView != null && timerView.getVisibility() != 0) {
                        timerView.setAlpha(0.0f);
                        ViewUtils.setVisible(timerView, true);
                        int offset = ViewUtils2.toPx(timerView.getContext(), 40);
                        timerView.postDelayed(new ActivityRunnable(timerView, offset, 7), 400L);
                    }
                    // Splits the count into hours, minutes and seconds. For example, 3725 gives
                    // hours 3725/3600 = 1, minutes 125/60 = 2 (125 being 3725%3600) and seconds
                    // 125%60 = 5.
                    long secondsPerHour = 3600;
                    long longValue = totalSeconds.longValue();
                    long remainder = longValue % secondsPerHour;
                    long secondsPerMinute = 60;
                    long seconds = remainder % secondsPerMinute;
                    long minutes = totalSeconds.longValue() % secondsPerHour / secondsPerMinute;
                    long hours = totalSeconds.longValue() / secondsPerHour;
                    TextView timerText = mainActivity.timerText;
                    if (timerText != null) {
                        String hoursText = TimeFormat.format(hours);
                        String minutesText = TimeFormat.format(minutes);
                        String secondsText = TimeFormat.format(seconds);
                        // Each part is formatted by TimeFormat.format and joined in order hours,
                        // minutes, seconds, with separators from StringBuilders.appendAll and
                        // Strings.concat between them.
                        StringBuilder append = AppendHelper.newBuilder(hoursText);
                        StringBuilders.appendAll("", "", minutesText, append);
                        String result = append.append(Strings.concat("", "")).append(secondsText).toString();
                        timerText.setText(result);
                    }
                }
                return unit;
            }
            case 2: {
                if (!((Boolean) v).booleanValue()) {
                    mainActivity.needsRefresh = true;
                } else {
                    String tag = MainActivity.TAG;
                }
                return unit;
            }
            case 3: {
                RemoteConfigItem item = (RemoteConfigItem) v;
                String tag = MainActivity.TAG;
                // The intent extra is removed before openRemoteItem runs, and the global
                // remoteItemOpened flag is set only after it returns.
                mainActivity.getIntent().removeExtra(Strings.concat("", ""));
                mainActivity.openRemoteItem(item.itemId, item.title, item.tip);
                AppState.remoteItemOpened = true;
                return unit;
            }
            case 4: {
                AdItem adItem = (AdItem) v;
                String tag = MainActivity.TAG;
                String msg = Strings.concat("", "") + adItem;
                Logger2.log(MainActivity.TAG, msg);
                // The preference is written with apply(), which does not block for the disk write.
                // The click is then tracked under the prefixed title, both through the activity
                // and as a Click_HomePage_Flow event.
                SharedPreferences prefs = AppPrefs.getPreferences(mainActivity);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(Strings.concat("", ""), true);
                editor.apply();
                String prefix = Strings.concat("", "");
                String title = adItem.title;
                mainActivity.trackClick(prefix + title);
                ViewUtils2.trackEvent(AnalyticsEvent2.Click_HomePage_Flow, title);
                mainActivity.getIntent().removeExtra(Strings.concat("", ""));
                mainActivity.openRemoteItem(adItem.itemId, title, adItem.tip);
                return unit;
            }
            default: {
                // Acts like kinds 0 and 2, so the argument must again be a Boolean.
                if (!((Boolean) v).booleanValue()) {
                    mainActivity.needsRefresh = true;
                }
                return unit;
            }
        }
    }
}
