/*
 * Inflates the feedback layout and binds its toolbar, its header and the subject and feedback text
 * fields. The root comes without a parent and must be attached by the caller.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/feedback.xml, written in the form Android's build generates.
 */
public final class FeedbackBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final HeaderBinding header;
    public final EditText subject;
    public final EditText feedback;

    private FeedbackBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The layout must contain the header include, because a null view passed to bind makes it
        // throw.
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.header));
        // Both text fields are EditTexts, so the layout must declare them as such, or the
        // assignment throws ClassCastException.
        this.subject = rootView.findViewById(R.id.subject);
        this.feedback = rootView.findViewById(R.id.feedback);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return new FeedbackBinding((LinearLayout) inflater.inflate(R.layout.feedback, null, false));
    }
}
