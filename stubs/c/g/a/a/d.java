/* Small working replacement for Android-Image-Cropper (not served here), under the shortened names the app uses. */
package c.g.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

// The crop result: c the cropped image, d the error.
public class d implements Parcelable {
    public Uri c;
    public Exception d;

    public d(Uri uri, Exception error) {
        this.c = uri;
        this.d = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.c, flags);
        parcel.writeSerializable(this.d);
    }

    public static final Creator<d> CREATOR = new Creator<d>() {
        public d createFromParcel(Parcel parcel) {
            return new d(parcel.readParcelable(Uri.class.getClassLoader()), (Exception) parcel.readSerializable());
        }

        public d[] newArray(int size) {
            return new d[size];
        }
    };
}
