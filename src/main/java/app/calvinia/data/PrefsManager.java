/*
 * Wraps the default SharedPreferences behind a lazily created, process-wide instance. It adds two
 * helpers: one fetches user info from the API, the other hashes the app's signing certificate.
 * fetchUserInfo sends a GET whose reply UserInfoResponseListener writes back into these
 * preferences, while failures go to the shared error listener, which drops them. savePref writes
 * one string key at a time through a fresh editor.
 */
package app.calvinia.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.calvinia.R;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PrefsManager {
    @SuppressLint("StaticFieldLeak")
    public static PrefsManager instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    /**
     * This constructor leaves preferences null; only the Context constructor sets it.
     */
    public PrefsManager() {
    }

    public PrefsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Formats bytes as uppercase hex pairs joined by colons. Integer.toHexString sign-extends
     * negative bytes, so -85 gives ffffffab and only the last two digits, AB, are kept. A value of
     * 5 gives 5 and is padded to 05. So {5, -85} becomes 05:AB, and an empty array gives an empty
     * string.
     */
    public static String toHex(byte[] array) {
        StringBuilder hexString = new StringBuilder(2 * array.length);
        for (int i = 0; i < array.length; i++) {
            String hex = Integer.toHexString(array[i]);
            int len = hex.length();
            if (len == 1) {
                hex = "0" + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            hexString.append(hex.toUpperCase());
            if (i < array.length - 1) {
                hexString.append(':');
            }
        }
        return hexString.toString();
    }
    @SuppressLint("PackageManagerGetSignatures")
    public static String getCertificateSha1(Context context) {
        PackageInfo packageInfo = null;
        String thumb = null;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        byte[] cert = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(c.getEncoded());
            thumb = toHex(digest);
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
        }
        return thumb;
    }
    /**
     * The Context passed on the first call is kept for the life of the process, and later Contexts
     * are ignored. The method is synchronized so that two threads cannot both create an instance.
     */
    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) instance = new PrefsManager(context);
        return instance;
    }
    public static void fetchUserInfo(AppCompatActivity activity, String uid, String hmc) {
        // uid and hmc are appended to the query exactly as given, with no URL encoding.
        String url = activity.getString(R.string.analyst_api) + "userinfo.php?uid=" + uid + "&pre=" + hmc;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new UserInfoResponseListener(activity), ErrorResponseListener.instance);
        com.android.volley.RequestQueue queue= com.android.volley.toolbox.Volley.newRequestQueue(activity);
        queue.add(request);
    }

    @SuppressLint("CommitPrefEdits")
    public void savePref(String key, String value) {
        // apply writes to disk asynchronously, but the new in-memory value is visible at once.
        editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
