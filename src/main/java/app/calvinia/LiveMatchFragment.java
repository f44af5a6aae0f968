/*
 * Shows live matches in a list and keeps them refreshed. onCreateView sets up a hidden
 * RecyclerView, registers a receiver for the system's once-a-minute time tick and starts a first
 * FetchLiveTask, and each tick starts another. The task posts the time zone and language to the
 * server in the background, keeps the parsed reply in its json field, and then hands itself to
 * LiveMatchParser on the UI thread. The receiver is unregistered in onPause and registered again
 * in onResume, so refreshing stops while the fragment is not in the foreground.
 */
package app.calvinia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.data.HttpHelper;
import app.calvinia.model.FixtureItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveMatchFragment extends androidx.fragment.app.Fragment {
    public HttpHelper api = new HttpHelper();
    public List<FixtureItem> matches;
    public RecyclerView recyclerView;
    public TimeZone timeZone;
    public String response;
    public BroadcastReceiver timeTickReceiver;
    public IntentFilter intentFilter;

    @Override
    public void onPause() {
        Objects.requireNonNull(getActivity()).unregisterReceiver(this.timeTickReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        Objects.requireNonNull(getActivity()).registerReceiver(this.timeTickReceiver, this.intentFilter);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(com.calvinia.R.layout.livem, container, false);
        recyclerView = rootView.findViewById(com.calvinia.R.id.liverv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts hidden, and nothing in this file shows it again.
        recyclerView.setVisibility(View.GONE);
        matches = new ArrayList<>();
        // The zone is read only once here, so a zone change while the view exists is not sent
        // until the view is recreated.
        timeZone = TimeZone.getDefault();
        intentFilter = new IntentFilter();
        // TIME_TICK is sent by the system once a minute and reaches only receivers registered in
        // code, which is why it is set up here and not in the manifest.
        intentFilter.addAction("android.intent.action.TIME_TICK");
        this.timeTickReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
               new FetchLiveTask().execute();
            }
        };
        Objects.requireNonNull(getActivity()).registerReceiver(this.timeTickReceiver, this.intentFilter);
        new FetchLiveTask().execute();
        return rootView;
    }

    public class FetchLiveTask extends AsyncTask<Void, Void, Void> {

        /**
         * Exposes the owning fragment to code that only holds the task.
         */
        final LiveMatchFragment fragment = LiveMatchFragment.this;
        /**
         * Stays null when the reply is missing or is not a JSON object, because those exceptions
         * are swallowed below.
         */
        public JSONObject json;

        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(Void... params) {
            List pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("tz", timeZone.getID()));
            pairs.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage()));

            // Fragment.getString needs the fragment to be attached, so this throws if it was
            // detached before the background work began. Example pairs: tz=Europe/Istanbul and
            // dlang=tr.
            response = api.execute(getString(com.calvinia.R.string.analyst_api) + "cmaclar.php", "POST", pairs, 20000);
            try {
                json = new JSONObject(response);
            } catch (JSONException | NullPointerException ignored) {

            }
            Log.d("HTTP POST CEVAP:", "" + json);

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // onPostExecute already runs on the main thread, so runOnUiThread runs the parser at
            // once; the null check skips it when the fragment has left its activity.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new LiveMatchParser(this));
            }
        }


    }
}
