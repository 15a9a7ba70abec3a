// Adaptive bitrate streaming: bandwidth estimation and format choice for a video player.
// SWIG wraps this header into the Java package com.branovex.abr.gen (see abr.i).
#ifndef ABR_H
#define ABR_H

#include <cstdint>
#include <deque>
#include <map>
#include <memory>
#include <string>
#include <vector>

namespace abr {

// String settings by key, read back typed; a missing or unparsable value gives the default.
class Configuration {
public:
  Configuration();
  ~Configuration();
  long getLong(const std::string& key, long def) const;
  double getDouble(const std::string& key, double def) const;
  bool getBoolean(const std::string& key, bool def) const;
  std::string get(const std::string& key, const std::string& def) const;
  void put(const std::string& key, const std::string& value);
  // Key "codecWeights", entries "fourcc:weight" split by commas; the fourcc's first character is
  // its lowest byte.
  std::map<uint32_t, double> getCodecWeights() const;

private:
  std::map<std::string, std::string> values;
};

struct Format {
  Format(unsigned int bitrate, uint32_t fourCC, unsigned int height, unsigned int width);
  Format();
  unsigned int bitrate;
  uint32_t fourCC;
  unsigned int height;
  unsigned int width;
};

// A meter's estimate; isDefault while it has no sample and gives the configured default.
struct BitrateInfo {
  const unsigned int bitrate;
  const bool isDefault;
  BitrateInfo(bool isDefault, unsigned int bitrate);
};

class BandwidthMeter {
public:
  virtual ~BandwidthMeter();
  // Adds to the transfer in progress; a push with partial false closes it as one sample.
  virtual void push(long long downloadedBytes, long long downloadTimeMs, bool partial) = 0;
  virtual long long getEstimateBps() const = 0;
  virtual BitrateInfo getEstimateBitrateInfo() const = 0;
  virtual long long getSampleAverage() const = 0;
  virtual long long getAverageBps() const = 0;
  virtual long long getLastBitrate() const = 0;
  virtual long long getBytesSampled() const = 0;

protected:
  explicit BandwidthMeter(const Configuration& config);
  // What push does for both meters: the totals, then takeSample for each closed sample.
  void addTransfer(long long downloadedBytes, long long downloadTimeMs, bool partial);
  virtual void takeSample(long long bytes, long long ms, long long bitrate) = 0;
  BitrateInfo bitrateInfo(long long estimate) const;
  long long sampleAverage() const;
  long long averageBps() const;

  long long defaultBitrate;
  long long pendingBytes = 0, pendingMs = 0;
  long long sampleCount = 0, bitrateSum = 0, totalBytes = 0, totalMs = 0, lastBitrate = 0;
};

struct State {
  long long nowMs = 0;
  std::vector<Format> formats;
  Format maxDesiredFormat;
  std::vector<long> chunkSizeBytes;
  bool isSeeking = false, isPlaying = false;
  double playbackSpeed = 1.0;
  int maxBufferSize = 0;
  long long maxBufferSizeMs = 0, seekRangeEndMs = 0;
  int qualitySwitchCount = 0, abortedDownloadCount = 0;
  double currentBufferSize = 0;
  long long currentBufferSizeMs = 0, lastBufferSizeMs = 0, lastSegmentDownloadMs = 0, safeBufferSizeMs = 0;
  int currentBitrateIdx = -1, previousBitrateIdx = -1;
  std::string triggerReason;
  long long chunkLengthMs = 0, durationMs = 0, playheadMs = 0, loadDelayMs = 0;
  double downloadTimeFactor = 1.0;
  long long evaluationCounter = 0;
  std::map<std::string, double> statistics;

  std::vector<std::string> getStatisticsKeys() const;
  size_t getStatisticsCount() const;
  // "" past the end.
  std::string getStatisticsKey(size_t index) const;
  // 0 for a missing key.
  double getStatisticsValue(const std::string& key) const;
  // Restores every field to its default.
  void clear();
  // Counts one more chunk ("chunkCount") and its bytes ("downloadedBytes").
  void putChunkStats(long long downloadedBytes);
  void clearFormats();
  void addFormat(const Format& format);
};

// A sliding weighted percentile of the samples: each weighs sqrt(bytes), the window holds at most
// percentileWeight of weight, and the estimate is the slidingPercentile of it by bitrate.
class DefaultBandwidthMeter : public BandwidthMeter {
public:
  DefaultBandwidthMeter(const Configuration& config);
  void push(long long downloadedBytes, long long downloadTimeMs, bool partial) override;
  long long getEstimateBps() const override;
  BitrateInfo getEstimateBitrateInfo() const override;
  long long getSampleAverage() const override;
  long long getAverageBps() const override;
  long long getLastBitrate() const override;
  long long getBytesSampled() const override;
  int getPercentileWeight() const;
  void setPercentileWeight(int value);
  float getSlidingPercentile() const;
  void setSlidingPercentile(float value);

private:
  struct Sample {
    double weight;
    long long bitrate;
  };
  void takeSample(long long bytes, long long ms, long long bitrate) override;
  void trimWindow();
  long long estimate() const;

  int percentileWeight;
  float slidingPercentile;
  std::deque<Sample> window;
  double windowWeight = 0;
};

// Exponentially weighted moving average; a weight of halfLife halves the old estimate's share.
class Ewma {
public:
  Ewma(double halfLife = 2.0);
  void sample(double weight, double value);
  // 0 before any sample.
  long long getEstimate() const;

private:
  double alpha;
  double estimate = 0;
  double totalWeight = 0;
};

// The smaller of a fast and a slow Ewma, each sample weighing its download time in seconds.
class EwmaBandwidthMeter : public BandwidthMeter {
public:
  EwmaBandwidthMeter(const Configuration& config);
  void push(long long downloadedBytes, long long downloadTimeMs, bool partial) override;
  long long getEstimateBps() const override;
  BitrateInfo getEstimateBitrateInfo() const override;
  long long getLastBitrate() const override;
  long long getAverageBps() const override;
  long long getSampleAverage() const override;
  long long getBytesSampled() const override;

private:
  void takeSample(long long bytes, long long ms, long long bitrate) override;

  Ewma fast;
  Ewma slow;
};

#ifndef SWIG
// Proposes the index into state.formats of the next format to fetch.
class AbrAlgorithm {
public:
  virtual ~AbrAlgorithm() = default;
  virtual long long evaluate(const State& state, const BandwidthMeter& bandwidthMeter) = 0;
};

namespace middleware {
// One link of CommonAbr's chain: may replace the index proposed so far.
class Middleware {
public:
  virtual ~Middleware() = default;
  virtual long long process(const State& state, const BandwidthMeter& bandwidthMeter, long long idx) = 0;
};
} // namespace middleware
#else
class AbrAlgorithm;
namespace middleware {
class Middleware;
}
#endif

// Runs an algorithm, built-in ("throughput", "buffer") or custom, through a middleware chain.
class CommonAbr {
public:
  CommonAbr();
  bool create(const std::string& name, const Configuration& config, std::unique_ptr<AbrAlgorithm>&& custom = nullptr);
  void prependMiddleware(std::unique_ptr<middleware::Middleware>&& middleware);
  void appendMiddleware(std::unique_ptr<middleware::Middleware>&& middleware);
  // -1 to go on with the download, else the index of a lower format to fetch the chunk again at.
  long long abortDownload(State& state, BandwidthMeter& bandwidthMeter, long long totalBytes, long long downloadedBytes, long long elapsedDownloadTimeMs);
  // -1 before create or without formats, else the chosen index, which becomes the current one.
  long long evaluate(State& state, BandwidthMeter& bandwidthMeter);

private:
  std::unique_ptr<AbrAlgorithm> algorithm;
  std::deque<std::unique_ptr<middleware::Middleware>> chain;
};

} // namespace abr

#endif
