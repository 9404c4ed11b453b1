// Stand-in for the ads SDK's request data builder (not served): only the list the app adds to.
package e.c.b.b.f.a;

import java.util.ArrayList;
import java.util.List;

public class tt {
    public final List<String> d = new ArrayList<String>();
}
