/* Native library of FullApplications: StrKey() returns the AES key of assets/frames. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_briririo_hijabcoupleweddingparty_FullApplications_StrKey(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "HijabWedFrameKey");
}
