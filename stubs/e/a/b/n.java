// Stand-in name for Volley's Request: the requests the app sends (e.a.b.w.i_2) carry it.
package e.a.b;

public interface n {
}
