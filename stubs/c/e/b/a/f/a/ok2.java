/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.f.a;

import android.os.RemoteException;

// The native ad loader's builder.
public class ok2 {
    public final String adUnitId;
    public i5 listener;

    public ok2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void N1(i5 listener) throws RemoteException {
        this.listener = listener;
    }

    public ok2 R2() throws RemoteException {
        return this;
    }
}
