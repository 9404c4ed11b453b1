// Stand-in for the Play Core task OnCompleteListener.
package e.c.b.d.a.h;

public interface a<T> {

    void a(r<T> task);
}
