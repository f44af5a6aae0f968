/*
 * Steps FreeFragment forward one day. It parses the date label, adds a day through the fragment's
 * shared calendar, and writes the result back to the label and to selectedDate. It then starts a
 * new fetch task, which reads that selectedDate.
 */
package app.calvinia;

import android.view.View;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class NextDayListener implements View.OnClickListener {
    public final FreeFragment fragment;

    public NextDayListener(FreeFragment freeFragment) {
        this.fragment = freeFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The label must still match dateFormat's pattern; if parsing fails, only the trace is
            // printed and nothing changes.
            Date date = fragment.dateFormat.parse(fragment.dateView.getText().toString());
            Objects.requireNonNull(date);
            fragment.calendar.setTime(date);
            // Calendar carries over month and year ends, for example 31.12 of one year becomes
            // 01.01 of the next.
            fragment.calendar.add(Calendar.DATE, 1);
            fragment.dateText = fragment.dateFormat.format(fragment.calendar.getTime());
            fragment.dateView.setText(fragment.dateText);
            fragment.selectedDate = fragment.dateView.getText().toString();
            fragment.new FreeFetchTask().execute();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
