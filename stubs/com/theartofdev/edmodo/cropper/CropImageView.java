/* Small working replacement for Android-Image-Cropper (not served here), under the shortened names the app uses. */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    // When the crop guidelines show.
    public enum d {
        OFF, ON_TOUCH, ON
    }
}
