/*
 * Inflates the profile layout, whose root is a ScrollView, and binds the picture and thirteen text
 * views for the employee's details. Unlike the activity bindings, inflate takes a parent and an
 * attach flag, in the form a fragment's onCreateView uses.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/fragment_profile.xml, written in the form Android's build generates.
 */
public final class FragmentProfileBinding {

    private final ScrollView rootView;
    public final ImageView profilePic;
    public final TextView userName;
    public final TextView designation;
    public final TextView mobileNo;
    public final TextView dob;
    public final TextView address;
    public final TextView city;
    public final TextView state;
    public final TextView pinCode;
    public final TextView country;
    public final TextView department;
    public final TextView branch;
    public final TextView doj;
    public final TextView compCode;

    private FragmentProfileBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.profilePic = rootView.findViewById(R.id.profilePic);
        this.userName = rootView.findViewById(R.id.userName);
        this.designation = rootView.findViewById(R.id.designation);
        this.mobileNo = rootView.findViewById(R.id.mobileNo);
        this.dob = rootView.findViewById(R.id.dob);
        this.address = rootView.findViewById(R.id.address);
        this.city = rootView.findViewById(R.id.city);
        this.state = rootView.findViewById(R.id.state);
        this.pinCode = rootView.findViewById(R.id.pinCode);
        this.country = rootView.findViewById(R.id.country);
        this.department = rootView.findViewById(R.id.department);
        this.branch = rootView.findViewById(R.id.branch);
        this.doj = rootView.findViewById(R.id.doj);
        this.compCode = rootView.findViewById(R.id.compCode);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params for the root. It
        // also returns the root itself, whereas inflating with true would return the parent.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // When attachToParent is true, parent must not be null. A fragment passes false, because
        // the fragment manager attaches the view itself.
        if (attachToParent)
            parent.addView(root);
        // This cast holds only while the root element of fragment_profile is a ScrollView.
        return new FragmentProfileBinding((ScrollView) root);
    }
}
