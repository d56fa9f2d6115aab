/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.f.a.ok2;

// The native ad loader.
public class d {
    public final ok2 builder;

    public d(Context context, ok2 builder) {
        this.builder = builder;
    }

    public void a(e request) {
    }
}
