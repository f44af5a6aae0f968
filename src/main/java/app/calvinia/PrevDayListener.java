package app.calvinia;

import android.view.View;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

public final class PrevDayListener implements View.OnClickListener {
    public final ResultsFragment fragment;

    public PrevDayListener(ResultsFragment resultsFragment) {
        this.fragment = resultsFragment;
    }

    @Override
    public final void onClick(View view) {
        ResultsFragment resultsFragment = this.fragment;
        Objects.requireNonNull(resultsFragment);
        try {
            Date date = resultsFragment.dateFormat.parse(resultsFragment.dateView.getText().toString());
            Objects.requireNonNull(date);
            resultsFragment.calendar.setTime(date);
            resultsFragment.calendar.add(5, -1);
            resultsFragment.dateText = resultsFragment.dateFormat.format(resultsFragment.calendar.getTime());
            resultsFragment.dateView.setText(resultsFragment.dateText);
            resultsFragment.selectedDate = resultsFragment.dateView.getText().toString();
            resultsFragment.new ResultsLoadTask().execute(new Void[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
