/*
 * Opaque handle to a native map keyed by uint32_t with double values. It stores an address that
 * getCPtr and swigRelease return unchanged, or 0 for null.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__mapT_uint32_t_double_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__mapT_uint32_t_double_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__mapT_uint32_t_double_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_uint32_t_double_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__mapT_uint32_t_double_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
