/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.a;

import android.content.Context;
import android.view.View;

// The banner view.
public class h extends View {
    public String adUnitId;
    public f adSize;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void a(e request) {
    }
}
