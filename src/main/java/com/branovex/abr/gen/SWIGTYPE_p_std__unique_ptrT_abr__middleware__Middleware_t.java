/*
 * Opaque handle for a native unique_ptr to a middleware. CommonAbr's prependMiddleware and
 * appendMiddleware pass it through swigRelease, which returns the stored address (0 for null)
 * without clearing it.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
