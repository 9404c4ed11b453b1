// Stand-in names for Volley's Response listeners.
package e.a.b;

public final class p {
    /** Response.Listener */
    public interface b_2 {
        void a(Object response);
    }

    /** Response.ErrorListener */
    public interface a {
        void a(t error);
    }
}
