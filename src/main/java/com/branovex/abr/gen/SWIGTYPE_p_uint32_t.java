/*
 * Opaque handle to a native uint32_t that Format uses for fourCC. It stores only the address and
 * never frees it.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_uint32_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_uint32_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_uint32_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_uint32_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_uint32_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
