/*
 * Keeps the app's settings and counters in a SharedPreferences file, reached through static
 * methods that all go through getPreferences, apart from getSelectedLayout, which reads a map it
 * is given. getPreferences uses the application context from AppContext when the given context is
 * null or fails. Many accessors take a perMode flag: when it is true, the key is built from the
 * current AppState.mode, so the value depends on the editing mode at the time of the call; when it
 * is false, a fixed key is used. Counters for opens, edits, saves, and daily or weekly use are
 * read, increased by one and written back with apply. Several methods only forward to another
 * accessor, so different callers can use their own names for the same stored value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

/**
 * Holds no instance state, and every method is static, so INSTANCE and companion exist only for
 * callers that need an object reference.
 */
public final class AppPrefs {
    public static final AppPrefs INSTANCE;
    /** The same object under the name Kotlin callers use (AppPrefs.companion). */
    public static final AppPrefs companion;

    static {
        // The return values of these decode calls are not kept, and the single instance is created
        // only after all of them have run.
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        INSTANCE = new AppPrefs();
        companion = INSTANCE;
    }

    /**
     * Returns 0 when the value was never written, so a first launch reads as zero.
     */
    public static final int getLaunchCount(SplashActivity activity) {
        return getPreferences(activity).getInt(StringDecoder.decode("", ""), 0);
    }

    /**
     * The key is derived from s through PrefHelper.joinWithSuffix, so each item id has its own
     * flag. An id that was never written reads as false.
     */
    public static final boolean isItemUnlocked(Context context, String s) {
        return getPreferences(context).getBoolean(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), false);
    }

    /**
     * Returns false until enableOption has written true; disableOption writes false.
     */
    public static final boolean isOptionEnabled(Context context) {
        return getPreferences(context).getBoolean(StringDecoder.decode("", ""), false);
    }

    /**
     * Decides whether funcId still counts as new in three steps. First comes the stored flag,
     * which is true when never written. Then comes an age limit measured from the first-seen time,
     * which can clear the flag for good. Last is a version check against the number at the end of
     * funcId, which only changes the result of this call.
     */
    public static final boolean isNewFunction(Context context, String funcId) {
        boolean isNew = getPreferences(context).getBoolean(PrefHelper.joinWithSuffix("", "", funcId, new StringBuilder()), true);
        if (isNew) {
            // getFirstSeenTime returns 0 when no time was stored, and 0 skips the age check, so an
            // id without a recorded first-seen time never expires this way.
            long firstSeen = getFirstSeenTime(context, funcId);
            long currentTimeMillis = System.currentTimeMillis();
            // the "new" mark expires 15 days after it was first seen
            if (firstSeen != 0L && currentTimeMillis - firstSeen > 1296000000L) {
                // clearNewFlag writes false for this id with apply, and isNew is lowered so this
                // call also reports false.
                clearNewFlag(context, funcId);
                isNew = false;
            }
        }
        // The version check runs only while the id still counts as new. It splits funcId on the
        // compiled pattern and reads the last piece as a number.
        if (isNew) {
            int versionCode = ViewUtils2.getVersionCode(context);
            Pattern pattern = Pattern.compile(StringDecoder.decode("", ""));
            Matcher matcher = pattern.matcher(funcId);
            List list;
            // Without any match, the whole id is the only piece.
            if (!matcher.find()) {
                list = ViewUtils2.listOf(funcId.toString());
            } else {
                // Collects the text before each match, starting after the previous match. After
                // the loop, the tail after the last match is added, so k matches give k + 1
                // pieces, and some of them may be empty.
                ArrayList parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(funcId.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(funcId.subSequence(start, funcId.length()).toString());
                list = parts;
            }
            // drop trailing empty parts
            Collection collection;
            trimmed: {
                if (!list.isEmpty()) {
                    // Walks back from the end to the last non-empty piece and keeps everything up
                    // to it with ListUtils.take. For example, the pieces [a, b, "", ""] leave [a,
                    // b].
                    ListIterator iterator = list.listIterator(list.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            collection = ListUtils.take(iterator.nextIndex() + 1, list);
                            break trimmed;
                        }
                    }
                }
                // Reached when the list is empty or every piece is empty.
                collection = EmptyItems.INSTANCE;
            }
            String[] parts = (String[]) collection.toArray(new String[0]);
            // An id that leaves no pieces ends in NoSuchElementException instead of a result.
            if (parts.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            // the last part of the id is the version that introduced the function
            Number number = NumberUtils.toIntOrNull(parts[parts.length - 1]);
            // A last piece that NumberUtils.toIntOrNull cannot parse gives null, and then the id
            // keeps its new status.
            if (number != null) {
                int intValue = number.intValue();
                // Compares the versions with their last digit dropped by integer division. A
                // versionCode of 125 against 119 gives 12 > 11, so the id is no longer new.
                // Against 120 it gives 12 > 12, which is false, so the id stays new.
                if (versionCode / 10 > intValue / 10) {
                    return false;
                }
            }
        }
        return isNew;
    }

    /**
     * Returns false until setPromptShown writes true.
     */
    public static boolean isPromptShown(Context context) {
        return getPreferences(context).getBoolean(StringDecoder.decode("", ""), false);
    }

    /**
     * Counts the uses of s per calendar day. The stored date text is compared with today's
     * LocalDate string, and the stored count is kept only when the two match. The count plus one
     * is then written back together with today's date, so the first use on a new day stores 1.
     */
    public static final void recordDailyUse(Context context, String s) {
        String today = LocalDate.now().toString();
        SharedPreferences preferences = getPreferences(context);
        String string = preferences.getString(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), "");
        String countKey = PrefHelper.joinWithSuffix("", "", s, new StringBuilder());
        int count = 0;
        int storedCount = preferences.getInt(countKey, 0);
        if (today.equals(string)) {
            count = storedCount;
        }
        count++;
        // The date and the count go into one editor, so a single apply commits both.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), today);
        editor.putInt(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), count);
        editor.apply();
    }

    /**
     * Reads the counter, which is 0 when unset, adds one and hands the new value to
     * PrefHelper.putIntAndApply, so the first call stores 1.
     */
    public static final void incrementOpenCount(ContentActivity activity) {
        SharedPreferences preferences = getPreferences(activity);
        int count = preferences.getInt(StringDecoder.decode("", ""), 0) + 1;
        PrefHelper.putIntAndApply("", "", preferences.edit(), count);
    }

    /**
     * Counts saves per week and returns the new count. The current week is formatted from the
     * week-based year and the week number and compared with the stored week text. The stored count
     * continues only when the two match, and the week text and the count are then written back in
     * one apply.
     */
    public static final int incrementWeeklySaveCount(ImageSaveActivity activity) {
        SharedPreferences preferences = getPreferences(activity);
        Object[] args = new Object[2];
        LocalDate date = LocalDate.now();
        // Week numbering follows the WeekFields of the default locale, so the first day of the
        // week and the start of week 1 depend on the device locale. weekBasedYear is paired with
        // weekOfWeekBasedYear so that days near the turn of the year get a consistent pair.
        WeekFields fields = WeekFields.of(Locale.getDefault());
        int week = date.get(fields.weekOfWeekBasedYear());
        int weekYear = date.get(fields.weekBasedYear());
        // Locale.US keeps the formatted digits independent of the device locale, so the stored
        // week text still compares equal after the user changes language.
        Locale locale = Locale.US;
        String format = StringDecoder.decode("", "");
        // The format receives the year first and the week second.
        args[0] = weekYear;
        args[1] = week;
        String currentWeek = String.format(locale, format, Arrays.copyOf(args, 2));
        String string = preferences.getString(StringDecoder.decode("", ""), "");
        // A null stored string is treated as empty text, which does not equal the formatted week,
        // so the counter starts again at 1.
        String savedWeek = string != null ? string : "";
        String countKey = StringDecoder.decode("", "");
        int count = 0;
        int storedCount = preferences.getInt(countKey, 0);
        // the counter restarts with every new week
        if (TextUtils.equals(currentWeek, savedWeek)) {
            count = storedCount;
        }
        count++;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(StringDecoder.decode("", ""), currentWeek)
                .putInt(StringDecoder.decode("", ""), count);
        editor.apply();
        return count;
    }

    /**
     * Reads the counter, which is 0 when unset, adds one and stores the result, so the first call
     * writes 1.
     */
    public static final void incrementEditCount(ContentActivity activity) {
        SharedPreferences preferences = getPreferences(activity);
        int count = preferences.getInt(StringDecoder.decode("", ""), 0) + 1;
        PrefHelper.putIntAndApply("", "", preferences.edit(), count);
    }

    /**
     * Writes l through the context from AppContext.get() instead of a caller's context, so it can
     * be called without one.
     */
    public static void saveTimestamp(long l) {
        String tag = AppEnv.tag;
        android.content.Context application = AppContext.get();
        SharedPreferences.Editor editor = getPreferences(AppContext.get()).edit();
        editor.putLong(StringDecoder.decode("", ""), l);
        editor.apply();
    }

    /**
     * A null uri is ignored and nothing is written. With perMode, the key is built from the
     * current AppState.mode by StringHelper.joinWithInt; without it, a fixed key is used.
     */
    public static final void saveImageUri(Context context, Uri uri, boolean perMode) {
        if (uri != null) {
            if (perMode) {
                SharedPreferences.Editor editor = getPreferences(context).edit();
                int mode = AppState.mode;
                editor.putString(StringHelper.joinWithInt("", "", new StringBuilder(), mode), uri.toString());
                editor.apply();
                return;
            }
            SharedPreferences.Editor editor = getPreferences(context).edit();
            editor.putString(StringDecoder.decode("", ""), uri.toString());
            editor.apply();
        }
    }

    /**
     * Uses the same key choice as saveImageUri, but stores the string s as it is given.
     */
    public static final void saveImagePath(Context context, String s, boolean perMode) {
        if (perMode) {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            int mode = AppState.mode;
            editor.putString(StringHelper.joinWithInt("", "", new StringBuilder(), mode), s);
            editor.apply();
            return;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(StringDecoder.decode("", ""), s);
        editor.apply();
    }

    /**
     * With perMode, the index is put under the key built from AppState.mode; otherwise the editor
     * and the index are handed to PrefHelper.putIntAndApply.
     */
    public static final void saveRatioIndex(Context context, int index, boolean perMode) {
        if (perMode) {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            int mode = AppState.mode;
            editor.putInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), index);
            editor.apply();
            return;
        }
        // Reached only when perMode is false.
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    public static void disableOption(Context context) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), false);
    }

    public static final void setPromptShown(Context context, boolean shown) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), shown);
    }

    public static final void saveSelectedName(Context context, String s) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(StringDecoder.decode("", ""), s);
        editor.apply();
    }

    /** The name saved by {@link #saveSelectedName} (the background pack of a restored session). */
    public static final String getStoredName(Context context) {
        // Returns "" when the key is absent.
        return getPreferences(context).getString(StringDecoder.decode("", ""), "");
    }

    public static final void saveQuality(Context context, int quality) {
        PrefHelper.putIntAndApply("", "pmarGUDp", getPreferences(context).edit(), quality);
    }

    /**
     * The uri must not be null, because uri.toString() is called directly; saveImageUri, in
     * contrast, checks for null first.
     */
    public static final void savePatternUri(Context context, Uri uri) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(StringDecoder.decode("", ""), uri.toString());
        editor.apply();
    }

    public static final void saveSelectedIndex(Context context, int index) {
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    public static final void markShown(BaseActivity activity) {
        StringHelper.putBooleanAndApply("", "", getPreferences(activity).edit(), true);
    }

    /**
     * Writes false for the id s. isNewFunction calls this once the age limit has passed.
     */
    public static final void clearNewFlag(Context context, String s) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), false);
        editor.apply();
    }

    /**
     * Uses the same perMode key choice as saveRatioIndex. getColorIndex reads it with a default of
     * -1.
     */
    public static final void saveColorIndex(Context context, int index, boolean perMode) {
        if (perMode) {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            int mode = AppState.mode;
            editor.putInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), index);
            editor.apply();
            return;
        }
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    public static final void saveTabIndex(Context context, int index) {
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    /**
     * Always uses the key built from the current AppState.mode; there is no shared-key branch.
     */
    public static final void saveIndexForCurrentMode(Context context, int index) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        int mode = AppState.mode;
        editor.putInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), index);
        editor.apply();
    }

    public static final void enableOption(Context context) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), true);
    }

    /**
     * Writes value under the caller's own key s, without building a key. getInt and getIntByKey
     * read raw keys the same way.
     */
    public static final void putInt(Context context, int value, String s) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(s, value);
        editor.apply();
    }

    public static final void clearFlag(Context context) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), false);
    }

    public static final void saveUseCount(Context context, int i, String s) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), i);
        editor.apply();
    }

    /**
     * Returns false at once when AppEnv.getChannel() equals a decoded name, ignoring case.
     * Otherwise it returns the stored flag, which is true when never written.
     */
    public static final boolean isEnabledForChannel(Context context) {
        if (StringDecoder.decode("", "").equalsIgnoreCase(AppEnv.getChannel())) {
            return false;
        }
        return getPreferences(context).getBoolean(StringDecoder.decode("", ""), true);
    }

    public static final void saveDailyCount(Context context, int i, String s) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), i);
        editor.apply();
    }

    /**
     * Returns -1 when unset, which tells callers that nothing has been chosen yet.
     */
    public static final int getSelectedIndex(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    public static final void saveSizeIndex(Context context, int index, boolean perMode) {
        if (perMode) {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            int mode = AppState.mode;
            editor.putInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), index);
            editor.apply();
            return;
        }
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    /**
     * Returns null when the stored text is empty or missing, and Uri.parse of the text otherwise.
     * perMode picks the key built from AppState.mode.
     */
    public static final Uri getImageUri(Context context, boolean perMode) {
        String s = "";
        if (perMode) {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            s = preferences.getString(StringHelper.joinWithInt("", "", new StringBuilder(), mode), "");
        } else {
            String string = getPreferences(context).getString(StringDecoder.decode("", ""), "");
            if (string != null) {
                s = string;
            }
        }
        // TextUtils.isEmpty also returns true for null, so a missing value returns null here.
        if (TextUtils.isEmpty(s) || s == null) {
            return null;
        }
        return Uri.parse(s);
    }

    public static final void saveFilterIndex(Context context, int index) {
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    /**
     * Falls back to a decoded default when the key is absent, and to "" if the result is still
     * null.
     */
    public static final String getImagePath(Context context, boolean perMode) {
        if (perMode) {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            String string = preferences.getString(StringHelper.joinWithInt("", "", new StringBuilder(), mode),
                    StringDecoder.decode("", ""));
            if (string != null) {
                return string;
            }
        } else {
            String string = getPreferences(context).getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    public static final void saveStickerIndex(Context context, int index) {
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), index);
    }

    /**
     * The defaults differ by branch: 2 when read per mode and 4 for the fixed key.
     */
    public static final int getColumnCount(Context context, boolean perMode) {
        if (perMode) {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            return preferences.getInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), 2);
        }
        return getPreferences(context).getInt(StringDecoder.decode("", ""), 4);
    }

    /**
     * Stores 0.1 as a float; setDefaultScale forwards here.
     */
    public static final void resetScale(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putFloat(StringDecoder.decode("", ""), 0.1F);
        editor.apply();
    }

    /**
     * Returns a decoded default when the key is unset, and turns a null result into "".
     */
    public static final String getDefaultName(Context context) {
        String string = getPreferences(context).getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return string == null ? "" : string;
    }

    /** The resource saved by saveResourceName for the photo {@code i} (its id by name), or 0. */
    // The same background settings under the names of ImageFreeGalleryFragment.
    public static final String getBackgroundPath(Context context, boolean perMode) {
        // Forwards to getImagePath with the same perMode flag, so both names read one stored
        // value.
        return getImagePath(context, perMode);
    }

    public static final void setBackgroundPath(Context context, String path, boolean perMode) {
        saveImagePath(context, path, perMode);
    }

    /**
     * Forwards to getStoredLevel, which returns 4 when unset.
     */
    public static final int getBackgroundType(Context context, boolean perMode) {
        return getStoredLevel(context, perMode);
    }

    public static final int getBackgroundColor(Context context, boolean perMode) {
        return getColorIndex(context, perMode);
    }

    public static final void setBackgroundColor(Context context, int color, boolean perMode) {
        saveColorIndex(context, color, perMode);
    }

    public static final Uri getBackgroundUri(Context context, boolean perMode) {
        return getImageUri(context, perMode);
    }

    public static final void setBackgroundUri(Context context, Uri uri, boolean perMode) {
        saveImageUri(context, uri, perMode);
    }

    /** The background blur level of the mode, -1 when unset. */
    public static final int getBlurLevel(Context context, boolean perMode) {
        // The key comes from perModeKey at call time, so a read returns the value for whatever
        // mode is current at that moment.
        return getPreferences(context).getInt(perModeKey(perMode), -1);
    }

    public static final void setBlurLevel(Context context, int level, boolean perMode) {
        getPreferences(context).edit().putInt(perModeKey(perMode), level).apply();
    }

    /** The chosen crop ratio's name (CropRatioFragment; written by setStringForFlag / saveRatioKey). */
    public static final String getStoredPath(Context context, boolean perMode) {
        // Returns "" when the key is absent.
        return getPreferences(context).getString(perModeKey(perMode), "");
    }

    public static final void setStringForFlag(Context context, String value, boolean perMode) {
        saveRatioKey(context, value, perMode);
    }

    public static final int getStoredIndexWithDefault(Context context, boolean perMode) {
        // Forwards to getRatioIndex, which returns -1 when unset in either branch.
        return getRatioIndex(context, perMode);
    }

    /** A counter, -1 while it was never set. */
    public static final int getCounterOrNegative(Context context) {
        // Returns -1 instead of 0 when unset, so callers can tell a missing value from a stored
        // zero.
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    /** The layout chosen for collages of {@code count} photos. */
    public static final void setLayoutCount(Context context, int count, int layout) {
        // The key is built from count with StringHelper.joinWithInt, so the key depends on the
        // number of photos.
        getPreferences(context).edit().putInt(StringHelper.joinWithInt("", "", new StringBuilder(), count), layout).apply();
    }

    public static final int getPreferredIndex(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), 0);
    }

    // The collage background settings under the names ImageSession / EditToolClickListener use (per mode when perMode).
    public static final void saveString(Context context, String s, boolean perMode) {
        saveImagePath(context, s, perMode);
    }

    public static final String getStoredString(Context context, boolean perMode) {
        return getImagePath(context, perMode);
    }

    public static final Uri getStoredUri(Context context, boolean perMode) {
        return getImageUri(context, perMode);
    }

    public static final int getStoredIndexOr(Context context, boolean perMode) {
        return getColorIndex(context, perMode);
    }

    /** The background kind (2 blur, 4 white, 8 colour, 16 picture, 32 black). */
    public static final void saveInt(Context context, int value, boolean perMode) {
        // Writes through perModeKey; getStoredLevel reads through the same helper with a default
        // of 4.
        getPreferences(context).edit().putInt(perModeKey(perMode), value).apply();
    }

    public static final int getStoredLevel(Context context, boolean perMode) {
        return getPreferences(context).getInt(perModeKey(perMode), 4);
    }

    /** The chosen background colour's id, -1 when none. */
    public static final int getStoredIndexFlagged(Context context, boolean perMode) {
        // Returns -1 when the perModeKey key is absent.
        return getPreferences(context).getInt(perModeKey(perMode), -1);
    }

    /** The background blur level, -1 when unset. */
    public static final int getStoredMode(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    public static final void setCount(Context context, int level) {
        getPreferences(context).edit().putInt(StringDecoder.decode("", ""), level).apply();
    }

    /**
     * Stores the string under the perModeKey key; setStringForFlag forwards here.
     */
    public static final void saveRatioKey(Context context, String key, boolean perMode) {
        getPreferences(context).edit().putString(perModeKey(perMode), key).apply();
    }

    public static final void putIntForKey(Context context, int value, String key) {
        putInt(context, value, key);
    }

    public static final void setDefaultScale(Context context) {
        resetScale(context);
    }

    public static final void setStoredIndex(Context context, int index) {
        saveSelectedIndex(context, index);
    }

    /** The app version (ViewUtils2.getCurrentLevel) whose edit pages were last closed. */
    public static final void setLevel(Context context, int level) {
        // Unlike the other keys in this class, this one is the literal text "edit_level".
        getPreferences(context).edit().putInt("edit_level", level).apply();
    }

    /** The closing step of an edit page: the page flag off, the current level stored. */
    public static final void refresh(Context context) {
        // Two separate apply calls run in order: first the flag is cleared, then the level from
        // ViewUtils2.getCurrentLevel is stored.
        setFlag(context, false);
        setLevel(context, ViewUtils2.getCurrentLevel(context));
    }

    public static final void setFlag(Context context, boolean value) {
        getPreferences(context).edit().putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    public static final void setValue(Context context, String value) {
        getPreferences(context).edit().putString(StringDecoder.decode("", ""), value).apply();
    }

    public static final void setPrimaryCounter(Context context, int value) {
        getPreferences(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    /** The key of a per-mode value: with the current mode (AppState.mode) when perMode. */
    private static String perModeKey(boolean perMode) {
        // With perMode, the key comes from StringHelper.joinWithInt and the current AppState.mode;
        // otherwise it is a decoded fixed key. Every accessor that goes through this helper
        // therefore depends on the mode at the moment of its call.
        return perMode ? StringHelper.joinWithInt("", "", new StringBuilder(), AppState.mode) : StringDecoder.decode("", "");
    }

    /** An int preference by its key, 0 when unset. */
    public static final int getIntByKey(Context context, String key) {
        // Returns 0 when unset; the key is used as given.
        return getPreferences(context).getInt(key, 0);
    }

    /** The editor's swap tip has been shown (it is not shown again). */
    public static final void markSwapTipShown(Context context) {
        getPreferences(context).edit().putBoolean(StringDecoder.decode("", ""), true).apply();
    }

    /** Counts one more saved picture. */
    public static final void recordSave(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String key = StringDecoder.decode("", "");
        // Reads the count, adds one and writes it back in one expression. The count is 0 when
        // unset, so the first save stores 1.
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }

    /** The layout chosen for the collage mode {@code mode} (0 when none was chosen). */
    public static final int getSelectedLayout(java.util.HashMap<Integer, Integer> savedLayouts, int mode) {
        // Does not touch preferences. A null map or a missing mode both give 0, and the Integer is
        // unboxed only after the null check.
        Integer layout = savedLayouts == null ? null : savedLayouts.get(mode);
        return layout == null ? 0 : layout;
    }

    public static final void setCollageCount(Context context, int count) {
        getPreferences(context).edit().putInt(StringDecoder.decode("", ""), count).apply();
    }

    /** A new edit session starts: the values kept for the last one are dropped. */
    public static final void resetEditSession(Context context) {
        // Removes two fixed keys in one editor and one apply, so later reads of those keys get
        // their defaults.
        getPreferences(context).edit()
                .remove(StringDecoder.decode("", ""))
                .remove(StringDecoder.decode("", ""))
                .apply();
    }

    /** The version the app was first installed with, or -1 before it is known. */
    public static final int firstInstallVersion(Context context) {
        // Returns -1 until the key has been written.
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    /** The id of this installation ("" before the first start wrote one). */
    public static final String userId(Context context) {
        String id = getPreferences(context).getString(StringDecoder.decode("", ""), "");
        // A null result from getString becomes "".
        return id == null ? "" : id;
    }

    public static final void setCurrentVersion(Context context, int version) {
        getPreferences(context).edit().putInt(StringDecoder.decode("", ""), version).apply();
    }

    public static final void setUpgraded(Context context, boolean upgraded) {
        getPreferences(context).edit().putBoolean(StringDecoder.decode("", ""), upgraded).apply();
    }

    /** When the app was first opened (ms), written on the first call. */
    public static final long firstOpenTime(Context context) {
        // The first call finds 0, the marker for unset, takes the current time and stores it.
        // Later calls return that stored time unchanged.
        SharedPreferences preferences = getPreferences(context);
        String key = StringDecoder.decode("", "");
        long time = preferences.getLong(key, 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            preferences.edit().putLong(key, time).apply();
        }
        return time;
    }

    public static final int getResourceValue(Context context, int index) {
        // The stored value is a resource name kept under a key built from index; an empty or
        // missing name gives 0.
        String fileName = getPreferences(context).getString(StringHelper.joinWithInt("", "", new StringBuilder(), index), "");
        if (TextUtils.isEmpty(fileName)) {
            return 0;
        }
        // Resources.getIdentifier looks the name up under a decoded resource type in this package
        // and returns 0 when nothing matches.
        return context.getResources().getIdentifier(fileName, StringDecoder.decode("", ""), context.getPackageName());
    }

    /**
     * Turns resId into its resource name, passes that through AssetsHelper.getFileName and stores
     * the result under a key built from index. When the lookup throws, resourceName stays null,
     * and that null is what AssetsHelper.getFileName receives.
     */
    public static final void saveResourceName(Context context, int index, int resId) {
        String prefix = StringDecoder.decode("", "");
        StringBuilder builder = new StringBuilder();
        StringHelper.appendWithInt("", "KysuraHV", builder, index);
        PrefHelper.appendIntWithPrefix("", "", builder, resId, prefix);
        String resourceName;
        try {
            resourceName = context.getResources().getResourceName(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            resourceName = null;
        } catch (Exception e) {
            e.printStackTrace();
            resourceName = null;
        }
        String fileName = AssetsHelper.getFileName(resourceName);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(StringHelper.joinWithInt("", "", new StringBuilder(), index), fileName);
        editor.apply();
    }

    public static final Uri getPatternUri(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String key = StringDecoder.decode("", "");
        String saved = "";
        String string = preferences.getString(key, "");
        if (string != null) {
            saved = string;
        }
        // The uri of the bundled pattern_basic_001 drawable is built first and returned when
        // nothing has been stored.
        Uri uri = ViewUtils2.rawResourceUri(context, R.drawable.pattern_basic_001);
        if (TextUtils.isEmpty(saved)) {
            return uri;
        }
        return Uri.parse(saved);
    }

    public static final void saveFontName(Context context, String s, boolean perMode) {
        if (perMode) {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            int mode = AppState.mode;
            editor.putString(StringHelper.joinWithInt("", "", new StringBuilder(), mode), s);
            editor.apply();
            return;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit();
        int mode = AppState.mode;
        editor.putString(StringHelper.joinWithInt("", "", new StringBuilder(), mode), s);
        editor.apply();
    }

    public static final String getSelectedName(Context context) {
        String string = getPreferences(context).getString(StringDecoder.decode("", ""), "");
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * Returns -1 when unset in either branch.
     */
    public static final int getRatioIndex(Context context, boolean perMode) {
        if (perMode) {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            return preferences.getInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), -1);
        }
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    /**
     * Returns 2 when unset.
     */
    public static final int getSpanCount(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), 2);
    }

    /**
     * The default depends on singleItem: 1 when it is true and 2 otherwise. The key follows the
     * current AppState.mode.
     */
    public static final int getLayoutMode(Context context, boolean singleItem) {
        SharedPreferences preferences = getPreferences(context);
        int mode = AppState.mode;
        return preferences.getInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), singleItem ? 1 : 2);
    }

    /** The layout mode chosen for the current edit mode (read back by getLayoutMode). */
    public static final void saveLayoutMode(Context context, int layoutMode) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        int mode = AppState.mode;
        editor.putInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), layoutMode).apply();
    }

    /** The background picture resource chosen (per edit mode when perMode), or -1. */
    public static final int getBackgroundResId(Context context, boolean perMode) {
        // Returns -1 when no resource was stored for the chosen key.
        if (perMode) {
            int mode = AppState.mode;
            return getPreferences(context).getInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), -1);
        }
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    /**
     * With perMode, the value goes under the key built from AppState.mode; otherwise it goes
     * through PrefHelper.putIntAndApply.
     */
    public static final void saveBackgroundResId(Context context, int resId, boolean perMode) {
        if (perMode) {
            int mode = AppState.mode;
            getPreferences(context).edit().putInt(StringHelper.joinWithInt("", "", new StringBuilder(), mode), resId).apply();
            return;
        }
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), resId);
    }

    public static final String getLastPath(Context context) {
        String string = getPreferences(context).getString(StringDecoder.decode("", ""), "");
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * Reads the raw key s, with 0 when unset, like getIntByKey.
     */
    public static final int getInt(Context context, String s) {
        return getPreferences(context).getInt(s, 0);
    }

    /**
     * Returns -1 when no tab was stored, which tells callers that nothing has been chosen yet.
     */
    public static final int getTabIndex(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    public static final int getUseCount(Context context, String s) {
        return getPreferences(context).getInt(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), 0);
    }

    public static final int getDailyCount(Context context, String s) {
        return getPreferences(context).getInt(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), 0);
    }

    public static final int getFilterIndex(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    /**
     * Returns -1 when unset, both per mode and for the fixed key.
     */
    public static final int getColorIndex(Context context, boolean perMode) {
        if (perMode) {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            return preferences.getInt(StringHelper.joinWithInt("", "", new StringBuilder(),
                    mode), -1);
        }
        return getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
    }

    /**
     * Chooses a save folder in this order. First the app's external files folder, when
     * AppEnv.useScopedStorage() is true and the folder is available. Then a stored folder that
     * FileHelper.isValidDirectory accepts. Then the public Pictures folder if it exists, and last
     * the external storage root. The last two are passed through StringHelper.appendAndBuild
     * before they are returned.
     */
    public static final String getSaveDirectory(Context context) {
        if (AppEnv.useScopedStorage()) {
            File externalFilesDir;
            // A null context skips the app folder, and getPreferences below then falls back to
            // AppContext.
            if (context != null) {
                externalFilesDir = context.getExternalFilesDir(null);
            } else {
                externalFilesDir = null;
            }
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath();
            }
        }
        // The stored folder is read only when the key exists, and it is returned only if it passes
        // FileHelper.isValidDirectory.
        if (getPreferences(context).contains(StringDecoder.decode("", ""))) {
            String string = getPreferences(context).getString(StringDecoder.decode("", ""), null);
            if (FileHelper.isValidDirectory(string)) {
                return string;
            }
        }
        // fall back to the public pictures folder, then to the storage root
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (externalStoragePublicDirectory != null && externalStoragePublicDirectory.exists()) {
            return StringHelper.appendAndBuild(StringHelper.newBuilder(externalStoragePublicDirectory.getAbsolutePath()), "", "");
        }
        return StringHelper.appendAndBuild(StringHelper.newBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()), "", "");
    }

    public static final int getOpenCount(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public static final SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** The folder last chosen in the gallery ("" when none). */
    public static final String getFolderName(Context context) {
        String name = getPreferences(context).getString(StringDecoder.decode("", ""), "");
        return name == null ? "" : name;
    }

    /** A count the ad and rating prompts read (how often the user saved). */
    public static final int getStoredCount(Context context) {
        // Returns 0 when unset.
        return getPreferences(context).getInt(StringDecoder.decode("", ""), 0);
    }

    /** The state of the rating prompt (1 = may ask, -2 = do not ask again). */
    public static final void setMode(Context context, int mode) {
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), mode);
    }

    /** The rating prompt was answered. */
    public static final void setFlagOn(Context context) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), true);
    }

    public static final boolean isSetupDone(Context context) {
        return getPreferences(context).getBoolean(StringDecoder.decode("", ""), false);
    }

    public static final void setFlagTrue(Context context) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), true);
    }

    public static final void resetFlag(Context context) {
        StringHelper.putBooleanAndApply("", "", getPreferences(context).edit(), false);
    }

    /**
     * Reads the counter, which is 0 when unset, adds one and stores the result through
     * PrefHelper.putIntAndApply.
     */
    public static final void incrementSessionCount(ContentActivity activity) {
        SharedPreferences preferences = getPreferences(activity);
        int count = preferences.getInt(StringDecoder.decode("", ""), 0) + 1;
        PrefHelper.putIntAndApply("", "", preferences.edit(), count);
    }

    /** Keeps an int setting, per editing mode when {@code perMode}. */
    public static final void saveIntOrDefault(Context context, int value, boolean perMode) {
        // With perMode, the key is built from the current AppState.mode; otherwise
        // PrefHelper.putIntAndApply writes the value.
        if (perMode) {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            editor.putInt(StringHelper.joinWithInt("", "", new StringBuilder(), AppState.mode), value);
            editor.apply();
            return;
        }
        PrefHelper.putIntAndApply("", "", getPreferences(context).edit(), value);
    }

    /** The app's preferences (as getPreferences). */
    public static final SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    /**
     * Every preference accessor in this class gets its preferences through here. A null context is
     * replaced by AppContext.get(), mode 0 is Context.MODE_PRIVATE, and the result is wrapped by
     * TypedPreferences.of.
     */
    public static final SharedPreferences getPreferences(Context context) {
        try {
            Context target;
            if (context == null) {
                android.content.Context application = AppContext.get();
                target = AppContext.get();
            } else {
                target = context;
            }
            return TypedPreferences.of(target.getSharedPreferences(StringDecoder.decode("", ""), 0));
        } catch (NullPointerException e) {
            e.printStackTrace();
            // retry with the application context
            SharedPreferences sharedPreferences;
            try {
                android.content.Context application = AppContext.get();
                sharedPreferences = TypedPreferences.of(AppContext.get().getSharedPreferences(StringDecoder.decode("", ""), 0));
            } catch (Exception e1) {
                e1.printStackTrace();
                sharedPreferences = null;
            }
            // If the retry also fails, the failure is logged together with the given context and a
            // new NullPointerException is thrown, so callers never receive null.
            if (sharedPreferences == null) {
                LogHelper.error(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + context);
            }
            if (sharedPreferences == null) {
                throw new NullPointerException();
            }
            return sharedPreferences;
        }
    }

    /**
     * Returns 0 when no first-seen time was stored for s; isNewFunction treats 0 as "no age limit
     * applies".
     */
    public static long getFirstSeenTime(Context context, String s) {
        return getPreferences(context).getLong(PrefHelper.joinWithSuffix("", "", s, new StringBuilder()), 0L);
    }

    public static final int getResourceId(Context context, int index) {
        // The default resource for index supplies the fallback: its name goes through
        // AssetsHelper.getFileName and is used when nothing is stored under the index key.
        // AssetsHelper.getResourceIdByName then turns the chosen name into an id.
        int defaultId = DefaultResources.forIndex(index);
        String resourceName;
        try {
            // When the lookup throws, resourceName stays null, and AssetsHelper.getFileName
            // receives that null.
            resourceName = context.getResources().getResourceName(defaultId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            resourceName = null;
        } catch (Exception e) {
            e.printStackTrace();
            resourceName = null;
        }
        String fileName = AssetsHelper.getFileName(resourceName);
        return AssetsHelper.getResourceIdByName(context,
                getPreferences(context).getString(StringHelper.joinWithInt("", "", new StringBuilder(), index), fileName));
    }

    public static final String getFontName(Context context, boolean perMode) {
        if (perMode) {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            String string = preferences.getString(StringHelper.joinWithInt("", "",
                    new StringBuilder(), mode), StringDecoder.decode("", ""));
            if (string != null) {
                return string;
            }
        } else {
            SharedPreferences preferences = getPreferences(context);
            int mode = AppState.mode;
            String string = preferences.getString(StringHelper.joinWithInt("", "", new StringBuilder(), mode),
                    StringDecoder.decode("", ""));
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    public static final String getSplashName(SplashActivity activity) {
        // A null result becomes "".
        String string = getPreferences(activity).getString(StringDecoder.decode("", ""), "");
        if (string == null) {
            return "";
        }
        return string;
    }

    /** Whether the first-run guide was completed (set by markShown). */
    public static final boolean isFlagEnabled(Context context) {
        return getPreferences(context).getBoolean(StringDecoder.decode("", ""), false);
    }

    /** The language the user chose (a tag of LocaleConfig.supported), or "" to follow the system. */
    public static final String getStoredLabel(Context context) {
        // Returns "" when the key is absent.
        return getPreferences(context).getString(StringDecoder.decode("", ""), "");
    }

    public static final void setStoredLabel(Context context, String language) {
        getPreferences(context).edit().putString(StringDecoder.decode("", ""), language).apply();
    }

    public static final int getSplashOpenCount(Context context) {
        return getPreferences(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public static final void incrementSplashOpenCount(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Reads the count, which is 0 when unset, adds one and writes it back in one apply, so the
        // first call stores 1.
        preferences.edit().putInt(StringDecoder.decode("", ""), preferences.getInt(StringDecoder.decode("", ""), 0) + 1).apply();
    }
}
