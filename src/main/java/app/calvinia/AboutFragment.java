/*
 * Fragment that just displays the hakkinda layout, with no state or listeners.
 */
package app.calvinia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AboutFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(com.calvinia.R.layout.hakkinda, container, false);
    }
}
