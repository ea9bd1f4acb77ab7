/*
 * A Volley string request fixed to POST that sends a prepared JSON text as its body and can add a
 * token header. The listener gets the raw response text, and the caller does the parsing, as
 * LoginActivity does with Gson.
 */
package com.dorteVan.hrdesk360.config;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a JSON body, with the user's token in the "token" header when one is given, and hands
 * back the response text.
 */
public class StringDataRequest extends StringRequest {

    private final String body;
    private final String token;

    public StringDataRequest(String url, String body, String token,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.body = body;
        this.token = token;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // The body is encoded as UTF-8 to match the charset given in getBodyContentType, so body
        // must not be null.
        return body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // A null token, as at sign-in, sends no token header at all.
        if (token != null)
            headers.put("token", token);
        return headers;
    }
}
