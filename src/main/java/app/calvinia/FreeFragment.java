/*
 * Shows free match predictions for one selected day. onCreateView wires the RecyclerView, the date
 * label and the two day-step buttons, sets the label to today in dd.MM.yyyy, and starts
 * FreeFetchTask. The task posts the selected date, time zone and language in the background, keeps
 * the parsed JSON, and hands itself to FixturesUpdater on the UI thread. The day buttons rebuild
 * selectedDate from the label text and start a new task, so the label text is the shared record of
 * the current day.
 */
package app.calvinia;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.data.HttpHelper;
import app.calvinia.model.FixtureItem;

import com.calvinia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeFragment extends androidx.fragment.app.Fragment {
    /**
     * Scratch calendar shared with the day-step listeners; each of them sets it from the parsed
     * label before shifting it.
     */
    public Calendar calendar;
    public String dateText;
    public TextView dateView;
    public SimpleDateFormat dateFormat;
    public HttpHelper apiClient = new HttpHelper();
    public RecyclerView recyclerView;
    public ImageView nextButton;
    public ImageView prevButton;
    public List<FixtureItem> matches;
    /**
     * Captured when the fragment object is created, not when its view is created, so the first
     * label shows the day of construction.
     */
    public Date currentDate = new Date();
    public String responseBody;
    /**
     * Sent as the tarih parameter; it is always a copy of dateView's text in dd.MM.yyyy form.
     */
    public String selectedDate;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.free, viewGroup, false);
        this.recyclerView = rootView.findViewById(R.id.freerv);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hidden until FixturesUpdater adds at least one matching item.
        this.recyclerView.setVisibility(View.GONE);
        this.matches = new ArrayList<>();
        this.dateView = rootView.findViewById(R.id.date);
        this.prevButton = rootView.findViewById(R.id.imageView11);
        this.nextButton = rootView.findViewById(R.id.imageView10);
        this.calendar = Calendar.getInstance();
        // The day-step listeners use this same formatter to parse the label back, so the label
        // must keep exactly this pattern.
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // Formatting and then parsing drops the time of day, so a current time of 14:30 becomes
        // midnight of the same day; adding 0 days leaves that date unchanged.
        this.dateText = this.dateFormat.format(this.currentDate);
        try {
            Date date = this.dateFormat.parse(this.dateText);
            Objects.requireNonNull(date);
            this.calendar.setTime(date);
            this.calendar.add(Calendar.DATE, 0);
            this.dateText = this.dateFormat.format(this.calendar.getTime());
            this.dateView.setText(this.dateText);
            this.selectedDate = this.dateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.nextButton.setOnClickListener(new NextDayListener(this));
        this.prevButton.setOnClickListener(new PreviousDayClick(this));
        new FreeFetchTask().execute();
        return rootView;
    }

    /**
     * Each task reads selectedDate when doInBackground runs, so a task started by a day button
     * sends the date set just before it.
     */
    public class FreeFetchTask extends AsyncTask<Void, Void, Void> {
        final FreeFragment fragment = FreeFragment.this;
        public JSONObject response;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList httpVariables = new ArrayList();
            httpVariables.add(new BasicNameValuePair("tarih", FreeFragment.this.selectedDate));
            httpVariables.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            httpVariables.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage() + ""));
            // Uses a 20000 timeout; the reply string is stored on the fragment, and every task of
            // this fragment shares that field.
            FreeFragment.this.responseBody = FreeFragment.this.apiClient.execute(FreeFragment.this.getString(R.string.analyst_api) + "fmaclar.php", "POST", httpVariables, 20000);
            // A null body makes the JSONObject constructor throw NullPointerException, and bad
            // JSON throws JSONException. Both leave response null, which FixturesUpdater treats as
            // no data.
            try {
                response = new JSONObject(FreeFragment.this.responseBody);
            } catch (JSONException | NullPointerException e) {

            }
            Log.d("HTTP POST CEVAP:", "" + response);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // getActivity is null once the fragment is detached, and in that case the result is
            // dropped.
            if (FreeFragment.this.getActivity() != null) {
                // onPostExecute already runs on the main thread, so runOnUiThread runs the updater
                // at once.
                FreeFragment.this.getActivity().runOnUiThread(new FixturesUpdater(this));
            }
        }
    }
}
