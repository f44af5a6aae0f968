package app.calvinia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AboutFragment extends b.n.b.m {

    @Override
    public View T(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(com.calvinia.R.layout.hakkinda, container, false);
    }
}
