/*
 * Fragment listing match results for one selected day, which starts as yesterday in dd.MM.yyyy
 * form. onCreateView hides the RecyclerView, sets that date and hooks the arrow images to
 * DateIncrementClickListener and PrevDayListener. It then starts a ResultsLoadTask, which posts
 * the date, time zone id and language in the background and keeps the parsed reply in json. On
 * completion the task hands itself to ResultsParser on the UI thread, which fills items and the
 * list. The public fields are the state these pieces share.
 */
package app.calvinia;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;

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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsFragment extends Fragment {

    public HttpHelper httpHelper = new HttpHelper();
    public RecyclerView recyclerView;
    public List<FixtureItem> items;
    /**
     * selectedDate is the value sent as tarih, and response holds the raw reply text.
     */
    public String response,dateText, selectedDate;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public TextView dateView;
    public Date today = new Date();
    public ImageView leftArrow,rightArrow;

    public class ResultsLoadTask extends AsyncTask<Void,Void,Void>{
        /**
         * Lets ResultsParser reach the fragment's list and views through the task.
         */
        final ResultsFragment fragment = ResultsFragment.this;
        public JSONObject json;
        @Override
        public void onPreExecute() {

        }
        @Override
        public Void doInBackground(Void... params) {
            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("tarih", selectedDate));
            pairs.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            pairs.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage()));
            // Runs on the background thread. A null reply leaves json null, because the catch
            // below takes the NullPointerException as well as malformed JSON.
            response = httpHelper.execute(getString(R.string.analyst_api) + "smaclar.php","POST", pairs, 20000);
            try {
                json = new JSONObject(response);
            }catch (JSONException | NullPointerException ignored){}
            Log.d("HTTP POST CEVAP:" , String.valueOf(json));

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // A detached fragment has no activity, so the parse step is skipped and the list stays
            // as it was.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ResultsParser(this));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


       View v = inflater.inflate(R.layout.free, container, false);

        recyclerView = v.findViewById(R.id.freerv);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setVisibility(View.GONE);

        items = new ArrayList<>();

        dateView =  v.findViewById(R.id.date);
        leftArrow = v.findViewById(R.id.imageView11);
        rightArrow = v.findViewById(R.id.imageView10);

        calendar = Calendar.getInstance();
        // Formatting today and parsing the text back gives midnight, so subtracting one day lands
        // on yesterday whatever the current time of day.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        dateText = dateFormat.format(today);
        try {
            calendar.setTime(Objects.requireNonNull(dateFormat.parse(dateText)));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            dateText = dateFormat.format(calendar.getTime());
            dateView.setText(dateText);
            // Reading selectedDate back from the view makes the first request use the same text
            // the view shows.
            selectedDate = dateView.getText().toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        rightArrow.setOnClickListener(new DateIncrementClickListener(this));

        leftArrow.setOnClickListener(new PrevDayListener(this));

        // The first load starts before the view is returned, and ResultsParser later makes the
        // list visible.
        new ResultsLoadTask().execute();

        return v;
    }
}
