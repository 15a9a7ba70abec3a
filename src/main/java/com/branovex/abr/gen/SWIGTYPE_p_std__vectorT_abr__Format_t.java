/*
 * Opaque handle to a native vector of Format. It holds an address only, and getCPtr and
 * swigRelease return it unchanged, or 0 for null.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__vectorT_abr__Format_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_abr__Format_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_abr__Format_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_abr__Format_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__vectorT_abr__Format_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
