/*
 * Main screen with one fragment container, a row of tab buttons, contact shortcuts and two pop-out
 * menus built from the same five icons and labels. onCreate reads stored preferences, schedules a
 * one-off check task, shows FreeFragment first, then wires every button. The tab, shop, about and
 * menu actions all go through showFragment, which swaps the single fragment in R.id.mainframe.
 * showUserDialog builds a profile dialog from the same preference store, and the whatsapp values
 * read in onCreate decide both the first button layout and what the contact button does when
 * tapped.
 */
package com.calvinia;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.calvinia.data.PrefsManager;
import app.calvinia.AboutFragment;
import app.calvinia.BannedCheckTask;
import app.calvinia.DialogDismissListener;
import app.calvinia.DialogNavListener;
import app.calvinia.FreeFragment;
import app.calvinia.ResultsFragment;
import app.calvinia.MainNavListener;
import app.calvinia.OpenChatClickListener;
import app.calvinia.PaidFragment;
import app.calvinia.StoreFragment;
import app.calvinia.PremiumVipDialogClickListener;
import app.calvinia.FixedVipDialogClickListener;
import app.calvinia.OverVipDialogClickListener;
import app.calvinia.CorrectVipDialogClickListener;
import app.calvinia.AllVipDialogClickListener;
import app.calvinia.VipFragment;
import c.k.l3;

import com.google.firebase.auth.FirebaseAuth;
import com.nightonke.boommenu.BoomMenuButton;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    public ImageView whatsappButton;
    public ImageView chatButton;
    public ImageView shopButton;
    public ImageView matchesButton;
    public ImageView freeButton;
    public ImageView paidButton;
    public ImageView vipButton;
    public ImageView successButton;


    public BoomMenuButton boomMenu;
    public BoomMenuButton boomMenuLeft;
    /**
     * Built while the activity is being constructed on the main thread, so it takes that thread's
     * Looper and any task posted here runs on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Read once from preferences in onCreate; the contact button's click handler checks these
     * fields at click time but never rereads the stored values.
     */
    public String whatsappNumber;
    public String whatsappEnabled;
    public String userId;

    /**
     * Replaces whatever fragment sits in R.id.mainframe and returns true; a null argument starts
     * no transaction and returns false. commit() schedules the change instead of running it at
     * once, and because nothing is added to the back stack, the replaced fragment is not brought
     * back by back navigation.
     */
    public final boolean showFragment(Fragment fragment) {
        if(fragment != null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.mainframe, fragment);
            fragmentTransaction.commit();

            return true;
        }

        return false;
    }


    /**
     * The body is empty and super is not called, so the back key neither pops fragments nor closes
     * this activity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Builds and shows a new full-screen profile dialog on every call; no reference to it is kept,
     * so each call makes a fresh one with fresh listeners.
     */
    public void showUserDialog(){



        // Theme_Light makes the dialog fill the screen, and its window background is then swapped
        // for a transparent one.
        final Dialog userDialog = new Dialog(this,android.R.style.Theme_Light);
        userDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        userDialog.setContentView(R.layout.dialog_user);
        // requireNonNull throws at once if the dialog has no window, rather than failing later on
        // a null.
        Objects.requireNonNull(userDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView umail = userDialog.findViewById(R.id.umail);

        TextView ucoin  = userDialog.findViewById(R.id.ucoin);
        TextView upre  = userDialog.findViewById(R.id.upre);
        TextView uover  = userDialog.findViewById(R.id.uover);
        TextView uht  = userDialog.findViewById(R.id.uht);
        TextView ucrc  = userDialog.findViewById(R.id.ucrc);
        TextView ufix  = userDialog.findViewById(R.id.ufix);
        TextView uall  = userDialog.findViewById(R.id.uall);

        ImageView cls = userDialog.findViewById(R.id.cls);
        // Each setting is stored as a string and compared with "false" as text, so values such as
        // "False", "0" or a missing key (the empty default) all take the shown-as-stored path.
        String iscorrect_enabled =
                PrefsManager.getInstance(getBaseContext()).preferences.getString("iscorrect_enabled", "");
        String isfixed_enabled =
                PrefsManager.getInstance(getBaseContext()).preferences.getString("isfixed_enabled", "");
        String isover_enabled =
                PrefsManager.getInstance(getBaseContext()).preferences.getString("isover_enabled", "");
        String ishtft_enabled =
                PrefsManager.getInstance(getBaseContext()).preferences.getString("ishtft_enabled", "");
        String ispremium_enabled =
                PrefsManager.getInstance(getBaseContext()).preferences.getString("ispremium_enabled", "");
        String isall_enabled =
                PrefsManager.getInstance(getBaseContext()).preferences.getString("isall_enabled", "");


        // Each of the six labels follows one rule: a stored value of exactly "false" is replaced
        // by the R.string.abone_p text and the label becomes clickable, opening its listener with
        // this dialog; any other value is shown as stored and the label gets no click handler.
        if(iscorrect_enabled.equals("false")){  iscorrect_enabled = getResources().getString(R.string.abone_p);

            ucrc.setOnClickListener(new CorrectVipDialogClickListener(this,
                    userDialog));
        }
        if(isfixed_enabled.equals("false")){  isfixed_enabled = getResources().getString(R.string.abone_p);

            ufix.setOnClickListener(new FixedVipDialogClickListener(this,
                    userDialog));
        }
        // Example: isover_enabled "false" makes uover show the abone_p text and a tap start
        // OverVipDialogClickListener; isover_enabled "true" makes uover show "true" and a tap does
        // nothing.
        if(isover_enabled.equals("false")){  isover_enabled = getResources().getString(R.string.abone_p);

            uover.setOnClickListener(new OverVipDialogClickListener(this,
                    userDialog));
        }
        if(ishtft_enabled.equals("false")){  ishtft_enabled = getResources().getString(R.string.abone_p);


            // Unlike the other five labels, uht gets DialogNavListener instead of a VIP dialog
            // listener.
            uht.setOnClickListener(new DialogNavListener(this,
                    userDialog));
        }
        if(ispremium_enabled.equals("false")){  ispremium_enabled = getResources().getString(R.string.abone_p);
            upre.setOnClickListener(new PremiumVipDialogClickListener(this,
                    userDialog));
        }
        if(isall_enabled.equals("false")){  isall_enabled =


                getResources().getString(R.string.abone_p);
            uall.setOnClickListener(new AllVipDialogClickListener(this,
                    userDialog));
        }


        // The ID line is the fixed prefix plus the stored uuid; with no uuid saved it reads just
        // "UA-USR-".
        umail.setText(
                "UA-USR-"
                +PrefsManager.getInstance(this).preferences.getString("uuid", "")
        );
        ucoin.setText(PrefsManager.getInstance(this).preferences.getString("ucoin", ""));
        // These run after the branches above, so a value that was "false" shows the replaced text.
        upre.setText(ispremium_enabled);
        uover.setText(isover_enabled);
        uht.setText(ishtft_enabled);
        ucrc.setText(iscorrect_enabled);
        ufix.setText(isfixed_enabled);
        uall.setText(isall_enabled);



        cls.setOnClickListener(new DialogDismissListener(userDialog));

        userDialog.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        l3.g_4 = l3.r.VERBOSE;
        l3.f = l3.r.NONE;

        l3.z(this);
        l3.O("YOUR_ONESIGNAL_APP_ID");
        // The returned instance is not kept; the menus call getInstance again when they need it.
        FirebaseAuth.getInstance();

        // The stored uuid, empty when none is saved, is passed with "0" to
        // PrefsManager.fetchUserInfo.
        String ouruid = PrefsManager.getInstance(getBaseContext())
                .preferences
                .getString("uuid", "");
        PrefsManager.fetchUserInfo(this,ouruid, "0");
        // BannedCheckTask is posted once, 1000 * 5 = 5000 ms after onCreate, and runs on the main
        // thread.
        handler.postDelayed(new BannedCheckTask(this), 1000 * 5);
        // Both default to an empty string, which every check below treats the same as any value
        // other than "1".
        whatsappNumber = PrefsManager.getInstance(getBaseContext()).preferences.getString("whatsapp_nr", "");
        whatsappEnabled =  PrefsManager.getInstance(getBaseContext()).preferences.getString("whatsapp_onf", "");





        // FreeFragment is the first content, shown before any tab is tapped.
        showFragment(new FreeFragment());



        whatsappButton = findViewById(R.id.wp);
        // The contact button starts hidden whatever the setting; the branch below only changes its
        // image.
        whatsappButton.setVisibility(View.GONE);
        chatButton = findViewById(R.id.chat);
        shopButton = findViewById(R.id.shop);
        matchesButton = findViewById(R.id.cmaclar);

        // Any value but "1", including a missing key, gives the contact image and hides the chat
        // button; "1" shows the chat button.
        if(!whatsappEnabled.equals("1"))
        {

            whatsappButton.setImageDrawable(getResources().getDrawable(R.drawable.contact));
            chatButton.setVisibility(View.GONE);
        }else{
            chatButton.setVisibility(View.VISIBLE);

        }
        chatButton.setOnClickListener(new OpenChatClickListener(this));





        freeButton = findViewById(R.id.free);
        paidButton = findViewById(R.id.paid);
        vipButton = findViewById(R.id.vip);
        successButton = findViewById(R.id.success);


        // Each of the four tab listeners shows a new fragment instance and sets one image per tab:
        // the tapped tab gets its own drawable and the other three get their alternates, so one
        // tab at a time looks selected. Example: tapping paid puts paidm on paidButton and freemp,
        // vipmp and successmp on the rest.
        freeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new FreeFragment());
                freeButton.setImageDrawable(getResources().getDrawable(R.drawable.freem));
                paidButton.setImageDrawable(getResources().getDrawable(R.drawable.paidmp));
                vipButton.setImageDrawable(getResources().getDrawable(R.drawable.vipmp));
                successButton.setImageDrawable(getResources().getDrawable(R.drawable.successmp));

            }
        });
        paidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new PaidFragment());
                freeButton.setImageDrawable(getResources().getDrawable(R.drawable.freemp));
                paidButton.setImageDrawable(getResources().getDrawable(R.drawable.paidm));
                vipButton.setImageDrawable(getResources().getDrawable(R.drawable.vipmp));
                successButton.setImageDrawable(getResources().getDrawable(R.drawable.successmp));




            }
        });


        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new VipFragment());
                freeButton.setImageDrawable(getResources().getDrawable(R.drawable.freemp));
                paidButton.setImageDrawable(getResources().getDrawable(R.drawable.paidmp));
                vipButton.setImageDrawable(getResources().getDrawable(R.drawable.vipm));
                successButton.setImageDrawable(getResources().getDrawable(R.drawable.successmp));




            }
        });


        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new ResultsFragment());
                freeButton.setImageDrawable(getResources().getDrawable(R.drawable.freemp));
                paidButton.setImageDrawable(getResources().getDrawable(R.drawable.paidmp));
                vipButton.setImageDrawable(getResources().getDrawable(R.drawable.vipmp));
                successButton.setImageDrawable(getResources().getDrawable(R.drawable.successm));




            }
        });


        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks the same field as the chat-button visibility choice in onCreate.
                if(whatsappEnabled.equals("1"))
                {


                    // The stored number is appended as the phone query value; an empty number
                    // leaves the parameter empty.
                    String url = "https://api.whatsapp.com/send?phone="+ whatsappNumber ;

                    try {
                        // getPackageInfo serves only as an install check: when "com.whatsapp" is
                        // missing it throws NameNotFoundException, the intent is skipped and the
                        // tap has no effect.
                        PackageManager pm = getPackageManager();
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (PackageManager.NameNotFoundException e) { }

                }else {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "contact@mail.example", null));

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                    // The chooser starts only if some app resolves the mailto intent, so no
                    // ActivityNotFoundException can come from startActivity here.
                    if (emailIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
                    }
                }

            }
        });


        shopButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shop swaps the fragment but leaves the four tab images as they were, so the
                // last selected tab still looks selected.
                showFragment(new StoreFragment());


            }
        });


        matchesButton .setOnClickListener(new MainNavListener(this));



        this.boomMenu = findViewById(R.id.bmb);
        this.boomMenuLeft = findViewById(R.id.bmbl);


        // ImageArray and TextArray are paired by index and line up with the menu switch: 0 opens
        // the user dialog, 1 mail, 2 the store page, 3 AboutFragment, 4 leaves for giris. Both
        // loops read index i from them, so neither menu can have more than five pieces.
        final int[] ImageArray= {
                R.drawable.useri,
                R.drawable.contact,
                R.drawable.rate,
                R.drawable.hak,
                R.drawable.exit,


                };

        final String[] TextArray={
                getResources().getString(R.string.webs),
                getResources().getString(R.string.iletisim),
                getResources().getString(R.string.rate),
                getResources().getString(R.string.hak),
                getResources().getString(R.string.cik),



                };

        // Builds one item per piece of the left menu, each with its own listener; the listener
        // picks its action from the index it gets, and any index outside 0 to 4 does nothing.
        for (int i = 0; i < boomMenuLeft.getPiecePlaceEnum().d(); i++) {

            c.j.a.c.m.b_2 cmb = new c.j.a.c.m.b_2();

            cmb.d = new c.j.a.c.j() {
                    @Override
                    public void a(int index) {
                        switch (index){
                            case 0:
                                showUserDialog();

                                break;

                            case 1:
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                        "mailto", "contact@mail.example", null));

                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
                                }
                                break;
                            case 2:
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW).setData(Uri.parse(
                                        "https://play.google.com/store/apps/details?id=" + getPackageName()));
                                // A copy of the store intent is first sent to the Play Store
                                // package; if that app is missing, ActivityNotFoundException falls
                                // back to the unrestricted intent, which any app that handles the
                                // https URL can open.
                                try {
                                    startActivity(new Intent(intent).setPackage(
                                            "com.android.vending"));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                showFragment(new AboutFragment());
                                break;
                            case 4:
                                // This activity is finished once giris starts, so back does not
                                // return to it.
                                FirebaseAuth.getInstance().b();
                                startActivity(new Intent(MainActivity.this, giris.class));
                                finish();

                                break;
                            default:
                                break;
                        }

                    }
                };

            // Item i gets the i-th icon and label, so item 4 gets R.drawable.exit with
            // R.string.cik.
            cmb.c(ImageArray[i]);
            cmb.f(Color.WHITE);
            cmb.e(TextArray[i]);

            // update the button too if it was already built
            if (cmb.K != -1) {
                cmb.K = -1;
                c.j.a.c.a_2 boomButton = cmb.b();
                if (boomButton != null) {
                    boomButton.f0 = -1;
                    boomButton.D();
                }
            }

            // ResourcesCompat.getFont loads the bundled bold font again on each pass of the loop.
            cmb.s = androidx.core.content.res.ResourcesCompat.getFont(this,R.font.montserrat_bold);


            this.boomMenuLeft.z0.add(cmb);
            this.boomMenuLeft.v();

        }




        // Same construction as the left menu, but with a different item class and black passed
        // where the left menu passes white; each index does the same action in both menus.
        for (int i = 0; i < boomMenu.getPiecePlaceEnum().d(); i++)
        {

            c.j.a.c.h_2.b_2 cmb = new c.j.a.c.h_2.b_2();

            cmb.d = new c.j.a.c.j() {
                @Override
                public void a(int index) {
                    switch (index){
                        case 0:
                            showUserDialog();

                            break;


                        case 1:
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", "contact@mail.example", null));

                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
                            }
                            break;
                        case 2:

                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" +
                                    getPackageName()));
                            // Here one intent is changed in place: on ActivityNotFoundException,
                            // setPackage(null) clears the store package before the retry.
                            intent.setPackage("com.android.vending");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(intent.setPackage(null));
                            }
                            break;
                        case 3:
                            showFragment(new AboutFragment());
                            break;
                        case 4:
                            // As in the left menu, finish() follows startActivity, so this
                            // activity is closed once giris is launched.
                            FirebaseAuth.getInstance().b();
                            startActivity(new Intent(MainActivity.this, giris.class));
                            finish();

                            break;
                        default:
                            break;
                    }

                }
            };

            cmb.c(ImageArray[i]);
            cmb.f(Color.BLACK);
            cmb.e(TextArray[i]);

            // update the button too if it was already built
            if (cmb.K != -1) {
                cmb.K = -1;
                c.j.a.c.a_2 boomButton = cmb.b();
                if (boomButton != null) {
                    boomButton.f0 = -1;
                    boomButton.D();
                }
            }

            cmb.s = androidx.core.content.res.ResourcesCompat.getFont(this,R.font.montserrat_bold);


            this.boomMenu.z0.add(cmb);
            this.boomMenu.v();

        }



        c.i.a.a_2.a(this);

    }
}
