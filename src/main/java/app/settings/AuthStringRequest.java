package app.settings;

import java.util.HashMap;
import java.util.Map;

public class AuthStringRequest extends e.a.b.w.i_2 {

    public AuthStringRequest(int method, String url, e.a.b.p.b_2 listener, e.a.b.p.a errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public String h() {
        return "application/x-www-form-urlencoded; charset=UTF-8";

    }

    @Override
    public Map<String, String> j()  {
        Map<String, String>  params = new HashMap<>();
        params.put("auth", "????");
        return params;
    }

}
