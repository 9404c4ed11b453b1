// Stand-in name for Volley's VolleyError: hands on the real error.
package e.a.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {
    public t(VolleyError cause) {
        super(cause);
    }
}
