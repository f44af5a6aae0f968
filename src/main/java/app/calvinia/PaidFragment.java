/*
 * Shows paid fixtures in a list that starts hidden. It loads them on a background task by posting
 * the device's time zone ID and language code to the API's match script. The raw reply is kept in
 * the fragment's response field and the parsed form in the task's json. When loading ends, a
 * PaidMatchParser built around the task runs on the UI thread, but only if the fragment is still
 * attached to an activity.
 */
package app.calvinia;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;

import com.calvinia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PaidFragment extends Fragment {

    public String response;
    public RecyclerView recyclerView;
    public List<FixtureItem> paidItems;
    public HttpHelper httpHelper = new HttpHelper();

    public class PaidLoadTask extends AsyncTask<Void,Void,Void>{
        final PaidFragment fragment = PaidFragment.this;
        public JSONObject json;
        @Override
        public void onPreExecute() {

        }
        @Override
        public Void doInBackground(Void... params) {
            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            pairs.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage()));
            // This blocks for up to 20000 ms each for connecting and reading. getString reads
            // resources from the fragment's context, so the fragment must still be attached while
            // it runs.
            response = httpHelper.execute(getString(R.string.analyst_api) + "maclar.php","POST", pairs, 20000);
            try {
                // json stays null when the reply is null, as after a failed request, or is not
                // valid JSON. Both cases are swallowed, so the log below then prints null.
                json = new JSONObject(response);
            }catch (JSONException | NullPointerException ignored){}
            Log.d("HTTP POST CEVAP:" , String.valueOf(json));

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new PaidMatchParser(this));
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v =  inflater.inflate(R.layout.paid, container, false);

        recyclerView = v.findViewById(R.id.paidrv);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setVisibility(View.GONE);

        // The list is created empty before the task starts, so it is never null while loading
        // runs.
        paidItems = new ArrayList<>();

        new PaidLoadTask().execute();

        return v;
    }
}
