/*
 * Opaque handle to a native string-to-double map. It only stores the address, and getCPtr and
 * swigRelease both return it, or 0 for null, without freeing anything.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__mapT_std__string_double_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__mapT_std__string_double_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Leaves the handle at address 0.
   */
  protected SWIGTYPE_p_std__mapT_std__string_double_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__string_double_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__mapT_std__string_double_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
