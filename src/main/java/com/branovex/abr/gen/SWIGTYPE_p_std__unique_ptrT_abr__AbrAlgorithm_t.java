/*
 * Opaque handle for a native unique_ptr to an AbrAlgorithm. CommonAbr.create passes it as custom
 * through swigRelease, which here returns the stored address, or 0 for null, and frees nothing.
 */
package com.branovex.abr.gen;

public class SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
