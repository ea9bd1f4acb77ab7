/*
 * Inflates the sign-in layout and holds the user name and password fields, the login button and
 * the forgot-password link. LoginActivity reads the two fields when login is tapped and opens
 * ForgetPassword from the link.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/activity_login.xml, written in the form Android's build generates.
 */
public final class ActivityLoginBinding {

    private final LinearLayout rootView;
    public final EditText userName;
    public final EditText password;
    public final Button login;
    public final TextView forgotPassword;

    private ActivityLoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // If an id is missing from the layout, its field stays null, and the listeners
        // LoginActivity sets on these views would then throw.
        this.userName = rootView.findViewById(R.id.userName);
        this.password = rootView.findViewById(R.id.password);
        this.login = rootView.findViewById(R.id.login);
        this.forgotPassword = rootView.findViewById(R.id.forgotPassword);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding((LinearLayout) inflater.inflate(R.layout.activity_login, null, false));
    }
}
