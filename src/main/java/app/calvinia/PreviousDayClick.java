/*
 * Click listener for FreeFragment's previous-day control: it reads the shown date, steps it back
 * one day, writes the new date to the view and the fragment's fields, and then reloads the list
 * for that date.
 */
package app.calvinia;

import android.view.View;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Objects;

public final class PreviousDayClick implements View.OnClickListener {
    public final FreeFragment fragment;
    public PreviousDayClick(FreeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        try {
            fragment.calendar.setTime(Objects.requireNonNull(fragment.dateFormat.parse(fragment.dateView.getText().toString())));
            // Calendar rolls over month and year, so the first of a month becomes the last day of
            // the month before.
            fragment.calendar.add(Calendar.DAY_OF_MONTH, -1);
            fragment.selectedDate = fragment.dateFormat.format(fragment.calendar.getTime());
            fragment.dateView.setText(fragment.selectedDate);
            fragment.dateText = fragment.dateView.getText().toString();
            fragment.new FreeFetchTask().execute();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
