/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.a;

import java.util.HashSet;
import java.util.Set;

// The ad request, built by e.a_2.
public class e {
    public static class a_2 {
        public final Params a = new Params();

        public e b() {
            return new e();
        }
    }

    // The builder's parameters: d holds the test devices.
    public static class Params {
        public final Set<String> d = new HashSet<>();
    }
}
