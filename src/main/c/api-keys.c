#include <jni.h>

/* Places API keys of the two flavours; placeholders as the other tokens in App. */

JNIEXPORT jstring JNICALL
Java_com_valdavel_motor_App_getPremierProdKey(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "YOUR_PREMIER_PLACES_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_valdavel_motor_App_getAltayerProdKey(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "YOUR_ALTAYER_PLACES_API_KEY");
}
