%module abr

%{
#include "abr.h"
%}

%include <std_string.i>
%include "abr.h"

%wrapper %{
#include <dlfcn.h>

// The JVM looks a native method up only among the libraries that its class's loader loaded. So that
// a caller in another class loader (a single-file program, a plug-in) can load this library too,
// each native method of abrJNI is bound here to the wrapper function exported for it.
extern "C" SWIGEXPORT jint JNICALL JNI_OnLoad(JavaVM* vm, void*) {
  JNIEnv* env = nullptr;
  if (vm->GetEnv(reinterpret_cast<void**>(&env), JNI_VERSION_1_6) != JNI_OK) {
    return JNI_ERR;
  }
  Dl_info self;
  void* library = dladdr(reinterpret_cast<void*>(&JNI_OnLoad), &self) ? dlopen(self.dli_fname, RTLD_LAZY | RTLD_NOLOAD) : nullptr;
  jclass jni = env->FindClass("com/branovex/abr/gen/abrJNI");
  if (!library || !jni) {
    env->ExceptionClear();
    return JNI_VERSION_1_6;
  }
  jclass methodType = env->FindClass("java/lang/invoke/MethodType");
  jmethodID getDeclaredMethods = env->GetMethodID(env->FindClass("java/lang/Class"), "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
  jclass method = env->FindClass("java/lang/reflect/Method");
  jmethodID getName = env->GetMethodID(method, "getName", "()Ljava/lang/String;");
  jmethodID getReturnType = env->GetMethodID(method, "getReturnType", "()Ljava/lang/Class;");
  jmethodID getParameterTypes = env->GetMethodID(method, "getParameterTypes", "()[Ljava/lang/Class;");
  jmethodID newMethodType = env->GetStaticMethodID(methodType, "methodType", "(Ljava/lang/Class;[Ljava/lang/Class;)Ljava/lang/invoke/MethodType;");
  jmethodID toDescriptor = env->GetMethodID(methodType, "toMethodDescriptorString", "()Ljava/lang/String;");
  jobjectArray methods = static_cast<jobjectArray>(env->CallObjectMethod(jni, getDeclaredMethods));
  for (jsize i = 0; i < env->GetArrayLength(methods); ++i) {
    env->PushLocalFrame(8);
    jobject declared = env->GetObjectArrayElement(methods, i);
    jstring name = static_cast<jstring>(env->CallObjectMethod(declared, getName));
    jobject type = env->CallStaticObjectMethod(methodType, newMethodType, env->CallObjectMethod(declared, getReturnType), env->CallObjectMethod(declared, getParameterTypes));
    jstring descriptor = static_cast<jstring>(env->CallObjectMethod(type, toDescriptor));
    const char* nameChars = env->GetStringUTFChars(name, nullptr);
    const char* descriptorChars = env->GetStringUTFChars(descriptor, nullptr);
    std::string symbol = "Java_com_branovex_abr_gen_abrJNI_";
    for (const char* c = nameChars; *c; ++c) {
      symbol += *c == '_' ? std::string("_1") : std::string(1, *c);
    }
    if (void* function = dlsym(library, symbol.c_str())) {
      JNINativeMethod entry = {const_cast<char*>(nameChars), const_cast<char*>(descriptorChars), function};
      env->RegisterNatives(jni, &entry, 1);
    }
    env->ReleaseStringUTFChars(descriptor, descriptorChars);
    env->ReleaseStringUTFChars(name, nameChars);
    env->PopLocalFrame(nullptr);
  }
  dlclose(library);
  return JNI_VERSION_1_6;
}
%}
