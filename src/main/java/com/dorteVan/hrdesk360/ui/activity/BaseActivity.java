package com.dorteVan.hrdesk360.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.google.gson.Gson;

public class BaseActivity extends AppCompatActivity {

    /**
     * The signed-in employee as stored, or null when nobody is signed in.
     */
    protected UserMaster sessionUser;
    protected Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionUser = DBHelper.getEmployee();
    }

    /**
     * Opens the dialer on the number; works from any context, the application's included.
     */
    public void callPhoneNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
