/*
 * Builds the VIP screen from R.layout.vip. Each of six image buttons shows one of two drawables
 * chosen by a stored flag, and each gets its own click listener holding this fragment. The flags
 * are read from PrefsManager preferences on every onCreateView, so the images follow the stored
 * values each time the view is rebuilt.
 */
package app.calvinia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.calvinia.data.PrefsManager;

import com.calvinia.R;

/**
 * Shows the list of VIP options
 */
public class VipFragment extends androidx.fragment.app.Fragment {
    public ImageView correctImage;
    public ImageView fixImage;
    public ImageView overImage;
    public ImageView htImage;
    public ImageView precImage;
    public ImageView allVipImage;
    /**
     * Raw preference strings; only the exact value "false" changes which drawable is shown.
     */
    public String correctEnabled;
    public String fixEnabled;
    public String overEnabled;
    public String htftEnabled;
    public String premiumEnabled;
    public String allEnabled;
    /**
     * A fresh empty Bundle is made on each onCreateView, and nothing is put into it here.
     */
    public Bundle arguments;
    public androidx.fragment.app.Fragment optionFragment;

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vip, container, false);
        correctImage = v.findViewById(R.id.correct);
        fixImage = v.findViewById(R.id.fixc);
        overImage = v.findViewById(R.id.overc);
        htImage = v.findViewById(R.id.htc);
        precImage = v.findViewById(R.id.prec);
        allVipImage = v.findViewById(R.id.allvip);
        arguments = new Bundle();
        // Each key defaults to "" when absent, which counts as not "false".
        correctEnabled = PrefsManager.getInstance(getContext()).preferences.getString("iscorrect_enabled", "");
        fixEnabled = PrefsManager.getInstance(getContext()).preferences.getString("isfixed_enabled", "");
        overEnabled = PrefsManager.getInstance(getContext()).preferences.getString("isover_enabled", "");
        htftEnabled = PrefsManager.getInstance(getContext()).preferences.getString("ishtft_enabled", "");
        premiumEnabled = PrefsManager.getInstance(getContext()).preferences.getString("ispremium_enabled", "");
        allEnabled = PrefsManager.getInstance(getContext()).preferences.getString("isall_enabled", "");
        // For each pair, the "bp" drawable is used only when the flag is exactly "false"; the
        // empty default or any other value picks the plain one. For example, "true" or "" gives
        // crsb, while "false" gives crsbp.
        if (correctEnabled.equals("false")) {
            correctImage.setImageDrawable(getResources().getDrawable(R.drawable.crsbp));
        } else {
            correctImage.setImageDrawable(getResources().getDrawable(R.drawable.crsb));
        }
        if (fixEnabled.equals("false")) {
            fixImage.setImageDrawable(getResources().getDrawable(R.drawable.surebp));
        } else {
            fixImage.setImageDrawable(getResources().getDrawable(R.drawable.sureb));
        }
        if (overEnabled.equals("false")) {
            overImage.setImageDrawable(getResources().getDrawable(R.drawable.elitebp));
        } else {
            overImage.setImageDrawable(getResources().getDrawable(R.drawable.eliteb));
        }
        if (htftEnabled.equals("false")) {
            htImage.setImageDrawable(getResources().getDrawable(R.drawable.htftbp));
        } else {
            htImage.setImageDrawable(getResources().getDrawable(R.drawable.htftb));
        }
        if (premiumEnabled.equals("false")) {
            precImage.setImageDrawable(getResources().getDrawable(R.drawable.megabp));
        } else {
            precImage.setImageDrawable(getResources().getDrawable(R.drawable.megab));
        }
        if (allEnabled.equals("false")) {
            allVipImage.setImageDrawable(getResources().getDrawable(R.drawable.bdisbp));
        } else {
            allVipImage.setImageDrawable(getResources().getDrawable(R.drawable.bdisb));
        }
        // Listeners are set whatever the flags say, so a button shown with its "false" image still
        // responds to clicks.
        correctImage.setOnClickListener(new CorrectClickListener(this));
        fixImage.setOnClickListener(new FixedClickListener(this));
        overImage.setOnClickListener(new OverClickListener(this));
        htImage.setOnClickListener(new HtftClickListener(this));
        precImage.setOnClickListener(new PremiumClickListener(this));
        allVipImage.setOnClickListener(new AllVipClickListener(this));
        // attachToRoot was false, so the view is returned without being added to container; the
        // fragment system attaches it.
        return v;
    }
}
