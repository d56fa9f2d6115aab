/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.f.a;

// The ad loader factory.
public class tj2 {
}
