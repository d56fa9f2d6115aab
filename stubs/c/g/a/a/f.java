/* Small working replacement for Android-Image-Cropper (not served here), under the shortened names the app uses. */
package c.g.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

// The crop options: e the guidelines, n:o the aspect ratio, m whether it is fixed.
public class f implements Parcelable {
    public CropImageView.d e = CropImageView.d.ON_TOUCH;
    public int n = 1;
    public int o = 1;
    public boolean m;

    public f() {
    }

    public void a() {
        if (this.n < 1 || this.o < 1) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only these four fields travel; the library's options carry many more.
        parcel.writeString(this.e.name());
        parcel.writeInt(this.n);
        parcel.writeInt(this.o);
        parcel.writeInt(this.m ? 1 : 0);
    }

    public static final Creator<f> CREATOR = new Creator<f>() {
        public f createFromParcel(Parcel parcel) {
            f options = new f();
            options.e = CropImageView.d.valueOf(parcel.readString());
            options.n = parcel.readInt();
            options.o = parcel.readInt();
            options.m = parcel.readInt() == 1;
            return options;
        }

        public f[] newArray(int size) {
            return new f[size];
        }
    };
}
