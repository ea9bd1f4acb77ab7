package com.dorteVan.hrdesk360.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.dorteVan.hrdesk360.ui.activity.LoginActivity;
import com.google.gson.Gson;

public class BaseFragment extends Fragment {

    /**
     * The signed-in employee as stored, or null when nobody is signed in.
     */
    protected UserMaster sessionUser;
    protected Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionUser = DBHelper.getEmployee();
    }

    /**
     * Forgets the stored employee and opens the sign-in screen in place of this one.
     */
    public void sessionOut(Context context) {
        DBHelper.deleteEmployee();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (getActivity() != null)
            getActivity().finish();
    }
}
