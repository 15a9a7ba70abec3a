/*
 * Opaque handle to a native vector of long. It stores an address that both static helpers return,
 * with 0 for null.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__vectorT_long_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_long_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_long_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_long_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__vectorT_long_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
