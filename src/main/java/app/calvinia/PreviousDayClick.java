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
        FreeFragment freeFragment = this.fragment;
        Objects.requireNonNull(freeFragment);
        try {
            freeFragment.calendar.setTime(Objects.requireNonNull(freeFragment.dateFormat.parse(freeFragment.dateView.getText().toString())));
            freeFragment.calendar.add(Calendar.DAY_OF_MONTH, -1);
            freeFragment.selectedDate = freeFragment.dateFormat.format(freeFragment.calendar.getTime());
            freeFragment.dateView.setText(freeFragment.selectedDate);
            freeFragment.dateText = freeFragment.dateView.getText().toString();
            freeFragment.new FreeFetchTask().execute(new Void[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
