/*
 * Click handler that moves the ResultsFragment's shown date forward one day and reloads results.
 * It parses the date view's text with the owner's dateFormat and advances the shared calendar,
 * then writes the new text to dateView, dateText and selectedDate.
 */
package app.calvinia;

import android.view.View;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DateIncrementClickListener implements View.OnClickListener {
    public final ResultsFragment owner;

    public DateIncrementClickListener(ResultsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        try {
            Calendar calendar = owner.calendar;
            Date date = owner.dateFormat.parse(owner.dateView.getText().toString());
            Objects.requireNonNull(date);
            calendar.setTime(date);
            // Calendar.add carries over, so the last day of a month becomes the first of the next.
            owner.calendar.add(Calendar.DATE, 1);
            owner.dateText = owner.dateFormat.format(owner.calendar.getTime());
            owner.dateView.setText(owner.dateText);
            owner.selectedDate = owner.dateView.getText().toString();
            // Each click starts a new ResultsLoadTask for the updated selectedDate.
            owner.new ResultsLoadTask().execute();
        } catch (ParseException e) {
            // On a parse failure nothing is changed and no load starts.
            e.printStackTrace();
        }
    }
}
