package app.calvinia;

import android.view.View;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

public final class PrevDayListener implements View.OnClickListener {
    public final FreeFragment2 fragment;

    public PrevDayListener(FreeFragment2 freeFragment2) {
        this.fragment = freeFragment2;
    }

    @Override
    public final void onClick(View view) {
        FreeFragment2 freeFragment2 = this.fragment;
        Objects.requireNonNull(freeFragment2);
        try {
            Date date = freeFragment2.dateFormat.parse(freeFragment2.dateView.getText().toString());
            Objects.requireNonNull(date);
            freeFragment2.calendar.setTime(date);
            freeFragment2.calendar.add(5, -1);
            freeFragment2.dateText = freeFragment2.dateFormat.format(freeFragment2.calendar.getTime());
            freeFragment2.dateView.setText(freeFragment2.dateText);
            freeFragment2.selectedDate = freeFragment2.dateView.getText().toString();
            freeFragment2.new FreeLoadTask().execute(new Void[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
