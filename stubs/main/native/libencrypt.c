/*
 * STAND-IN for the native library libencrypt behind utils/Encrypt.kt (System.loadLibrary("encrypt")),
 * for running the app on a host (Robolectric), where the device's library is not available.
 * It is not the real library: it encrypts nothing and decrypts nothing. Both functions give back
 * a copy of the bytes they receive, so a tool state file is read and written as it stands.
 *
 * Build on the host (JNI headers of the JDK in use):
 *   gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o target/native/libencrypt.so stubs/main/native/libencrypt.c
 * and run with -Djava.library.path=target/native.
 */
#include <jni.h>

static jbyteArray copy_bytes(JNIEnv *env, jbyteArray in) {
    if (in == NULL) return NULL;
    jsize len = (*env)->GetArrayLength(env, in);
    jbyteArray out = (*env)->NewByteArray(env, len);
    if (out == NULL) return NULL;
    jbyte *bytes = (*env)->GetByteArrayElements(env, in, NULL);
    if (bytes == NULL) return NULL;
    (*env)->SetByteArrayRegion(env, out, 0, len, bytes);
    (*env)->ReleaseByteArrayElements(env, in, bytes, JNI_ABORT);
    return out;
}

/* Encrypt.decrypt(inBuffer: ByteArray?): ByteArray? — an instance method of the Kotlin object. */
JNIEXPORT jbyteArray JNICALL
Java_eu_weldador_mozabook_utils_Encrypt_decrypt(JNIEnv *env, jobject self, jbyteArray in) {
    (void) self;
    return copy_bytes(env, in);
}

/* Encrypt.encrypt(inBuffer: ByteArray?): ByteArray? */
JNIEXPORT jbyteArray JNICALL
Java_eu_weldador_mozabook_utils_Encrypt_encrypt___3B(JNIEnv *env, jobject self, jbyteArray in) {
    (void) self;
    return copy_bytes(env, in);
}
