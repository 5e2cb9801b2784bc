/*
 * Shows a non-cancelable rating prompt in Arabic or English, chosen by the stored "lg" setting.
 * One button just closes it; the other opens the app's store page, records "more_test" as true and
 * closes it. launchMarket tries the market scheme first and falls back to the web store page when
 * no app can handle it.
 */
package com.dalvarel.driving.saudi.allversion;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ViewDialog
{
    Activity activity;
    String pkg;
    SharedPreferences sharedPreferences;
    public String setting;
    public String title;
    public String oui;
    public String no;

    /**
     * activity and pkgn are kept in fields because launchMarket reads them later, from the button
     * handler.
     */
    public void showDialog(Activity activity, String msg,String pkgn) {
        final Dialog dialog = new Dialog(activity);
        this.activity=activity;
        pkg=pkgn;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can only be closed by its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialoge_view);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        setting = sharedPreferences.getString("lg","ar");

        TextView text = dialog.findViewById(R.id.text_dialog);

        text.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/dubai-medium.ttf"));


        // Any language other than "ar" falls back to English labels.
        if(setting.equals("ar"))
        { title=activity.getString(R.string.title_dialogar);
            oui="تقييم التطبيق";
          no="في وقت لاحق";
        }

        else
        { title=activity.getString(R.string.title_dialogen);
            oui="Rating";
            no="Not Now";
        }

        text.setText(title);





        // The view with this id serves as the decline button.
        Button dialogButtonno = dialog.findViewById(R.id.btn_dialog_rating);
        dialogButtonno.setText(""+no);
        dialogButtonno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button dialogButtonoui = dialog.findViewById(R.id.btn_dialog_pasmnt);
        dialogButtonoui.setText(""+oui);
        dialogButtonoui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                launchMarket();
                sharedPreferences.edit().putBoolean("more_test",true).apply();
                dialog.dismiss();
            }
        });





        dialog.show();
    }

    public void launchMarket() {
        Uri uri2 = Uri.parse("market://details?id=" + pkg);
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri2);
        try {
            activity.startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/ereview?docId=" + pkg)));
        }
    }
}
