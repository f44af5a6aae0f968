package app.calvinia;

import android.view.View;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

public final class NextDayListener implements View.OnClickListener {
    public final FreeFragment fragment;

    public NextDayListener(FreeFragment freeFragment) {
        this.fragment = freeFragment;
    }

    @Override
    public final void onClick(View view) {
        FreeFragment freeFragment = this.fragment;
        Objects.requireNonNull(freeFragment);
        try {
            Date date = freeFragment.dateFormat.parse(freeFragment.dateView.getText().toString());
            Objects.requireNonNull(date);
            freeFragment.calendar.setTime(date);
            freeFragment.calendar.add(5, 1);
            freeFragment.dateText = freeFragment.dateFormat.format(freeFragment.calendar.getTime());
            freeFragment.dateView.setText(freeFragment.dateText);
            freeFragment.selectedDate = freeFragment.dateView.getText().toString();
            freeFragment.new FreeFetchTask().execute(new Void[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
