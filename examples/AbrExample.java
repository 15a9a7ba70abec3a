/*
 * Runs a throughput-based format choice against an EWMA bandwidth meter over four simulated
 * downloads, printing each estimate and pick, then asks abortDownload whether a partly fetched
 * chunk should be dropped for a lower format.
 */
import com.branovex.abr.gen.CommonAbr;
import com.branovex.abr.gen.Configuration;
import com.branovex.abr.gen.EwmaBandwidthMeter;
import com.branovex.abr.gen.Format;
import com.branovex.abr.gen.State;

/** Picks a format after each download, then asks whether a slow download should be given up. */
public class AbrExample {
  public static void main(String[] args) {
    System.loadLibrary("abr");
    Configuration config = new Configuration();
    // Before any download the meter reports this 800000 bps, so the first evaluate picks the
    // 500000 bps format at index 0.
    config.put("defaultBitrate", "800000");
    EwmaBandwidthMeter meter = new EwmaBandwidthMeter(config);

    State state = new State();
    for (long bitrate : new long[] {500000, 1000000, 2000000, 4000000}) {
      Format format = new Format();
      format.setBitrate(bitrate);
      state.addFormat(format);
    }
    state.setChunkLengthMs(2000);

    CommonAbr abr = new CommonAbr();
    abr.create("throughput", config);
    System.out.println("before any download: format " + abr.evaluate(state, meter));
    // Each pair is bytes and milliseconds, giving 2000000, 4000000, 1200000 and 600000 bps in
    // turn.
    long[][] downloads = {{250000, 1000}, {600000, 1200}, {150000, 1000}, {75000, 1000}};
    for (long[] download : downloads) {
      meter.push(download[0], download[1], false);
      System.out.printf("%d bytes in %d ms, estimate %d bps: format %d%n",
          download[0], download[1], meter.getEstimateBps(), abr.evaluate(state, meter));
    }

    state.setCurrentBufferSizeMs(3000);
    // A negative result means keep downloading; the evaluate calls above have already set the
    // current format that this call checks against.
    long index = abr.abortDownload(state, meter, 1000000, 100000, 1000);
    System.out.println("100000 of 1000000 bytes after 1000 ms, 3000 ms buffered: "
        + (index < 0 ? "go on" : "fetch again at format " + index));
  }
}
