/*
 * Opaque handle to a native vector of strings. It holds only an address, which getCPtr and
 * swigRelease return, or 0 when given null.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__vectorT_std__string_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_std__string_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_std__string_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_std__string_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__vectorT_std__string_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
