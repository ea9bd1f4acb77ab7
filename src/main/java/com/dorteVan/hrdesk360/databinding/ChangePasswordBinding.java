/*
 * Inflates the change-password layout and binds the toolbar, the header, a user id hint, the
 * current-password row with its field, the new and repeated password fields and the save button.
 * The root is created without a parent, and the caller attaches it as content.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/change_password.xml, written in the form Android's build generates.
 */
public final class ChangePasswordBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final HeaderBinding header;
    public final TextView userIdHint;
    public final LinearLayout currentPassTI;
    public final EditText currentPass;
    public final EditText newPass;
    public final EditText reEnterPass;
    public final Button savePass;

    private ChangePasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The header include must exist, or HeaderBinding throws when it looks up its views.
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.header));
        this.userIdHint = rootView.findViewById(R.id.userIdHint);
        // currentPassTI is the LinearLayout row around the currentPass field, kept apart from the
        // field so the row can be handled as a whole.
        this.currentPassTI = rootView.findViewById(R.id.currentPassTI);
        this.currentPass = rootView.findViewById(R.id.currentPass);
        this.newPass = rootView.findViewById(R.id.newPass);
        this.reEnterPass = rootView.findViewById(R.id.reEnterPass);
        this.savePass = rootView.findViewById(R.id.savePass);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return new ChangePasswordBinding((LinearLayout) inflater.inflate(R.layout.change_password, null, false));
    }
}
