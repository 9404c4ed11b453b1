// Stand-in for the Play in-app review ReviewInfo: the token a review request hands back.
package e.c.b.d.a.f;

public class a_2 {
}
