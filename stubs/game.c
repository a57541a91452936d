/* Stand-in for the native library "game": a blank page with only g$.help.menu, and the ad network's test unit ids. */
#include <jni.h>

#define STRING(name, text) \
	JNIEXPORT jstring JNICALL Java_com_valrario_Mahjong_Main_##name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, text); }

STRING(stringFrom, "<script>var g$={help:{menu:function(){document.write('Menu')}}}</script>")
STRING(string2From, "ca-app-pub-3940256099942544/6300978111")
STRING(string3From, "ca-app-pub-3940256099942544/1033173712")
STRING(string4From, "ca-app-pub-3940256099942544/5224354917")
