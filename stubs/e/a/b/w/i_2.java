// Stand-in name for Volley's StringRequest: h() and j() are its body content type and params.
package e.a.b.w;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import e.a.b.n;
import e.a.b.p;
import e.a.b.t;

public class i_2 extends StringRequest implements n {
    public i_2(int method, String url, final p.b_2 listener, final p.a errorListener) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new t(error));
            }
        });
    }

    public String h() {
        return super.getBodyContentType();
    }

    public Map<String, String> j() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return h();
    }

    @Override
    protected Map<String, String> getParams() {
        return j();
    }
}
