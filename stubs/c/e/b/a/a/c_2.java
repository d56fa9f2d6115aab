/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.a;

// The ad listener: n() is called when an ad closes.
public abstract class c_2 {
    public void n() {
    }
}
