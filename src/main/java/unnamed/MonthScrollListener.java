/*
 * Keeps a month toggle button's text in step with a scrolled month list. Each scroll picks a
 * visible position and turns it into a month counted from the constraints' start month. It stores
 * that month on the picker and writes the month's localized name to the button. When scrolling
 * stops, the button text is announced for accessibility.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class MonthScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarFragment picker;
    public final com.google.android.material.datepicker.c calendarConstraints;
    public final MaterialButton toggleButton;

    public MonthScrollListener(CalendarFragment picker, com.google.android.material.datepicker.c calendarConstraints, MaterialButton toggleButton) {
        this.picker = picker;
        this.calendarConstraints = calendarConstraints;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the announcement happens once scrolling
        // settles.
        if (newState == 0) {
            recyclerView.announceForAccessibility(this.toggleButton.getText());
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CalendarFragment picker = this.picker;
        int position;
        // Negative dx takes the first visible item; zero or positive dx takes the last. The month
        // coming into view therefore sets the label.
        if (dx < 0) {
            position = ((LinearLayoutManager) picker.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            position = ((LinearLayoutManager) picker.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }

        MonthHolder bounds = this.calendarConstraints.d;
        Calendar calendar = UtcDateUtils.getUtcCalendar(bounds.start.firstOfMonth);
        // Field 2 is Calendar.MONTH. For example, a January start with position 14 gives March of
        // the following year.
        calendar.add(2, position);
        picker.currentMonth = new CalendarMonth(calendar);
        Calendar monthStart = UtcDateUtils.getUtcCalendar(bounds.start.firstOfMonth);
        monthStart.add(2, position);
        // Field 5 is Calendar.DAY_OF_MONTH, so this moves to the first day of that month.
        monthStart.set(5, 1);
        Calendar utcMonth = UtcDateUtils.getUtcCalendar(monthStart);
        utcMonth.get(2);
        utcMonth.get(1);
        utcMonth.getMaximum(7);
        utcMonth.getActualMaximum(5);
        utcMonth.getTimeInMillis();
        long timeInMillis = utcMonth.getTimeInMillis();
        Locale locale = Locale.getDefault();
        AtomicReference timeSource = UtcDateUtils.timeSourceRef;
        // The skeleton yMMMM gives the year and full month name in the locale's order. UTC matches
        // the UTC calendars above, so the first-of-month instant formats as that same month.
        // Standalone capitalization suits a label shown on its own.
        DateFormat format = DateFormat.getInstanceForSkeleton("yMMMM", locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
        String text = format.format(new Date(timeInMillis));
        this.toggleButton.setText(text);
    }
}
