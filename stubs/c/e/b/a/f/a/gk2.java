/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.f.a;

// The ads client's registry: j.b is the ad loader factory.
public class gk2 {
    public static final gk2 j = new gk2();
    public final tj2 b = new tj2();
}
