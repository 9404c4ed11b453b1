// Stand-in for the Play Core TaskCompletionSource: owns the task it completes.
package e.c.b.d.a.h;

public class n<T> {

    public final r<T> a = new r<>();
}
