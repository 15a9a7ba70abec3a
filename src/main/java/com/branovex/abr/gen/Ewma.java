/*
 * Keeps an exponentially weighted moving average of sampled values, held through abrJNI; a
 * sample's weight sets how far it pulls the average, and the half-life, when given, sets how fast
 * older samples fade.
 */
package com.branovex.abr.gen;

public class Ewma {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Ewma(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ewma obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(Ewma obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_Ewma(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Ewma(double halfLife) {
    this(abrJNI.new_Ewma__SWIG_0(halfLife), true);
  }

  public Ewma() {
    this(abrJNI.new_Ewma__SWIG_1(), true);
  }

  public void sample(double weight, double value) {
    abrJNI.Ewma_sample(swigCPtr, this, weight, value);
  }

  /**
   * Returns 0 before any sample, and after a single sample returns that value itself, because the
   * estimate is corrected for the weight seen so far.
   */
  public long getEstimate() {
    return abrJNI.Ewma_getEstimate(swigCPtr, this);
  }

}
