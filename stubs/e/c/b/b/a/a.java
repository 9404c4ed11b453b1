// Stand-in for the ads SDK's AdError (not served): an error that only carries a message.
package e.c.b.b.a;

public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
