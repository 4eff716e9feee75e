/*
 * Stand-in for the missing native library "snowleopard". versioncode() returns the manifest's
 * versionCode. tomato() holds no key: it returns a fixed string that is none, so whatever it is
 * used to decode stays hidden.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_dalmera_pet_s1_snowleopard_SnowLeopard_versioncode(JNIEnv *env, jclass cls) {
	return 1;
}

JNIEXPORT jstring JNICALL Java_com_dalmera_pet_s1_snowleopard_SnowLeopardCrypto_tomato(JNIEnv *env, jclass cls, jint id) {
	return (*env)->NewStringUTF(env, "no key");
}
