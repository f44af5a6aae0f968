/*
 * Tests of the free tips, results and live score screens against the fake server's data. day()
 * builds the dd.MM.yyyy date the screens show from today's calendar, so the assertions follow the
 * real date. The date arrows step one day and reload the rows, and going offline leaves the list
 * empty. Which rows the results show depends on the utel preference, and live scores reload on
 * each minute tick.
 */
package com.calvinia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.FreeFragment;
import app.calvinia.ResultsFragment;
import app.calvinia.LiveMatchFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.junit.Test;

public class TipsTest extends AppTest {
    /**
     * Adds offset days to today, and Calendar.add rolls the month and year, so on 01.03.2026 an
     * offset of -1 gives 28.02.2026.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
    }

    /**
     * Colour of the sonuc text in the row bound at position, where each tip's result is written.
     */
    private static int resultColour(RecyclerView list, int position) {
        return ((TextView) bound(list, position).itemView.findViewById(R.id.sonuc)).getCurrentTextColor();
    }

    @Test
    public void freeTipsOfEachDay() throws Exception {
        MainActivity activity = main();
        FreeFragment free = (FreeFragment) shown(activity);
        assertEquals(day(0), free.dateView.getText().toString());
        expectRows("Arsenal,Milan", free.recyclerView, R.id.ev);
        namesShowWhole(free.recyclerView, 0);
        assertEquals("Won,Pending", rows(free.recyclerView, R.id.sonuc));
        assertEquals(Color.parseColor("#ad8700"), resultColour(free.recyclerView, 1));
        free.nextButton.performClick();
        // selectedDate is the day that was loaded, not just the label; tomorrow holds only Porto.
        assertEquals(day(1), free.selectedDate);
        expectRows("Porto", free.recyclerView, R.id.ev);
        // Two steps back from tomorrow land on yesterday, which holds only Ajax.
        free.prevButton.performClick();
        free.prevButton.performClick();
        assertEquals(day(-1), free.dateView.getText().toString());
        expectRows("Ajax", free.recyclerView, R.id.ev);
        // Offline, a step forward clears the rows instead of keeping the previous day's.
        offline();
        free.nextButton.performClick();
        expectRows("", free.recyclerView, R.id.ev);
    }

    @Test
    public void dayStepsCrossMonthsAndYears() throws Exception {
        MainActivity activity = main();
        FreeFragment free = (FreeFragment) shown(activity);
        // Setting the label by hand shows that the arrows step from the date text: 31.01.2026 plus
        // one is 01.02.2026, and 01.03.2026 minus one is 28.02.2026, since 2026 is not a leap
        // year.
        free.dateView.setText("31.01.2026");
        free.nextButton.performClick();
        assertEquals("01.02.2026", free.selectedDate);
        free.dateView.setText("01.03.2026");
        free.prevButton.performClick();
        assertEquals("28.02.2026", free.selectedDate);

        activity.showFragment(new ResultsFragment());
        ResultsFragment results = (ResultsFragment) shown(activity);
        // The results arrows cross the year the same way: 31.12.2026 plus one is 01.01.2027, and
        // two steps back from there give 30.12.2026.
        results.dateView.setText("31.12.2026");
        results.rightArrow.performClick();
        assertEquals("01.01.2027", results.selectedDate);
        results.leftArrow.performClick();
        results.leftArrow.performClick();
        assertEquals("30.12.2026", results.dateView.getText().toString());
    }

    @Test
    public void resultsFromYesterdayWithColoursAndTheVisFilter() throws Exception {
        MainActivity activity = main();
        // With utel false the results show both Lyon and Celtic; once a phone number is stored,
        // the same day shows only Lyon.
        pref("utel", "false");
        activity.showFragment(new ResultsFragment());
        ResultsFragment results = (ResultsFragment) shown(activity);
        // The results screen opens on yesterday, not on today as the free tips do.
        assertEquals(day(-1), results.selectedDate);
        expectRows("Lyon,Celtic", results.recyclerView, R.id.ev);
        assertEquals(Color.parseColor("#F44336"), resultColour(results.recyclerView, 0));
        assertEquals(Color.parseColor("#64DD17"), resultColour(results.recyclerView, 1));
        assertEquals("0-1 / 1-2,1-0 / 3-0", rows(results.recyclerView, R.id.iyms));
        results.leftArrow.performClick();
        expectRows("Galatasaray", results.recyclerView, R.id.ev);

        pref("utel", "+90 555 111 22 33");
        activity.showFragment(new ResultsFragment());
        expectRows("Lyon", ((ResultsFragment) shown(activity)).recyclerView, R.id.ev);
    }

    @Test
    public void liveScoresRefreshOnEachMinute() throws Exception {
        MainActivity activity = main();
        activity.showFragment(new LiveMatchFragment());
        LiveMatchFragment live = (LiveMatchFragment) shown(activity);
        expectRows("Sevilla,Dortmund", live.recyclerView, R.id.ev);
        namesShowWhole(live.recyclerView, 0);
        assertEquals("1-0 / 1-1,- / 0-0", rows(live.recyclerView, R.id.iyms));
        assertEquals("63',12'", rows(live.recyclerView, R.id.dk));
        // Keeps only the second match, renamed, so a changed row can only come from a reload, and
        // ACTION_TIME_TICK is what sets it off.
        server.data.put("live", new JSONArray().put(server.data.getJSONArray("live").getJSONObject(1).put("ev", "Be\u015fikta\u015f")));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        expectRows("Be\u015fikta\u015f", live.recyclerView, R.id.ev);
    }
}
