/*
 * Keeps a static reference to the running Application, set in onCreate, so code without a Context
 * can reach the app context and the shared Volley queue. The queue is built on the first request
 * and reused after that. Both add methods send into it, and one also tags the request.
 */
package com.dorteVan.hrdesk360.config;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: gives the app context and owns the one Volley queue every screen sends on.
 */
public class AppConfig extends Application {

    private static AppConfig instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before any activity starts, and getInstance and getContext only read it.
        instance = this;
    }

    public static synchronized AppConfig getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        // Because every caller goes through this queue, a tag set here lets Volley's
        // cancelAll(tag) find requests from any screen.
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
