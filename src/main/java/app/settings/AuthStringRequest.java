/*
 * A Volley StringRequest that sends its body as form-encoded data carrying a fixed auth field.
 * Method, URL and listeners are passed unchanged to StringRequest.
 */
package app.settings;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AuthStringRequest extends StringRequest {

    public AuthStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";

    }

    @Override
    public Map<String, String> getParams()  {
        // Volley reads this map when it builds a request body; each call returns a new map.
        Map<String, String>  params = new HashMap<>();
        params.put("auth", "????");
        return params;
    }

}
