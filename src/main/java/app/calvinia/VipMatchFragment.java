/*
 * Shows VIP match predictions once a phone number is on record. onCreateView prepares a hidden
 * list and checks the utel preference. The literal false opens a dialog that collects a number
 * with a country code picker; any other value, including a missing one, starts FetchMatchesTask at
 * once. That task posts the time zone and language to maclar.php in the background and then runs
 * ShowMatchesTask on the UI thread, which reads the task's json, the shared matches list and the
 * fragment's arguments.
 */
package app.calvinia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calvinia.data.HttpHelper;
import app.calvinia.data.PrefsManager;
import app.calvinia.model.FixtureItem;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VipMatchFragment extends androidx.fragment.app.Fragment {
    public HttpHelper api = new HttpHelper();
    public String response;
    public String phone;
    public List<FixtureItem> matches;
    public RecyclerView recyclerView;
    public Bundle arguments = new Bundle();

    public String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.calvinia.R.layout.vipmatch, container, false);
        recyclerView = rootView.findViewById(com.calvinia.R.id.viprv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setVisibility(View.GONE);
        matches = new ArrayList<>();
        phone = PrefsManager.getInstance(getContext()).preferences.getString("utel", "");
        // This replaces the initial empty Bundle; ShowMatchesTask reads its vipad entry to filter
        // the matches.
        this.arguments = getArguments();
        if (phone.equals("false")) {
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(com.calvinia.R.layout.dialog_number);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView okright = dialog.findViewById(com.calvinia.R.id.txt_ok);
            final CountryCodePicker ccp = dialog.findViewById(com.calvinia.R.id.ccp);
            EditText phoneNo = dialog.findViewById(com.calvinia.R.id.editText_carrierNumber);
            okright.setText(getResources().getString(com.calvinia.R.string.ok));
            // Linking the edit text lets the picker combine the chosen country code with the typed
            // number.
            ccp.registerCarrierNumberEditText(phoneNo);
            // This path starts no FetchMatchesTask itself.
            okright.setOnClickListener(new ContactUpdateClickListener(this, ccp, dialog));
            dialog.show();

        } else {

            new FetchMatchesTask().execute();

        }
        return rootView;
    }

    public class FetchMatchesTask extends AsyncTask<Void, Void, Void> {

        public final VipMatchFragment fragment = VipMatchFragment.this;
        /**
         * Left null when the reply is missing or is not a JSON object, and ShowMatchesTask then
         * leaves the list empty.
         */
        public JSONObject json;

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... params) {
            List pairs = new ArrayList<>();
            // The default zone is read on every fetch, unlike in LiveMatchFragment, so a zone
            // change is picked up on the next request.
            pairs.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            pairs.add(new BasicNameValuePair("dlang", Locale.getDefault().getLanguage()));
            // getString requires the fragment to be attached when the background work starts.
            response = VipMatchFragment.this.api.execute(getString(com.calvinia.R.string.analyst_api) + "maclar.php", "POST", pairs, 20000);
            try {
                json = new JSONObject(response);
            } catch (JSONException | NullPointerException ignored) {

            }
            Log.d("HTTP POST CEVAP:", "" + json);

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Showing results is skipped once the fragment has no activity; onPostExecute is
            // already on the main thread, so the runnable runs at once.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ShowMatchesTask(this));
            }
        }


    }
}
