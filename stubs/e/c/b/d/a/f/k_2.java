// Stand-in for the Play in-app review service connection: runs each job right away.
package e.c.b.d.a.f;

public class k_2 {

    public void a(f_2 job) {
        job.run();
    }
}
