#include "abr.h"

#include <algorithm>
#include <cerrno>
#include <cmath>
#include <cstdlib>
#include <limits>
#include <sstream>

namespace abr {

namespace {

// Parses the whole of text with strtol or strtod; false when anything is left over or out of range.
template <typename T, typename Parse>
bool parseWhole(const std::string& text, T& out, Parse parse) {
  if (text.empty()) {
    return false;
  }
  char* end = nullptr;
  errno = 0;
  T value = parse(text.c_str(), &end);
  if (errno != 0 || *end != '\0') {
    return false;
  }
  out = value;
  return true;
}

bool parseLong(const std::string& text, long& out) {
  return parseWhole(text, out, [](const char* s, char** end) { return std::strtol(s, end, 10); });
}

bool parseDouble(const std::string& text, double& out) {
  return parseWhole(text, out, [](const char* s, char** end) { return std::strtod(s, end); });
}

} // namespace

Configuration::Configuration() = default;

Configuration::~Configuration() = default;

long Configuration::getLong(const std::string& key, long def) const {
  long value = def;
  return parseLong(get(key, ""), value) ? value : def;
}

double Configuration::getDouble(const std::string& key, double def) const {
  double value = def;
  return parseDouble(get(key, ""), value) ? value : def;
}

bool Configuration::getBoolean(const std::string& key, bool def) const {
  std::string value = get(key, "");
  if (value == "true" || value == "1") {
    return true;
  }
  if (value == "false" || value == "0") {
    return false;
  }
  return def;
}

std::string Configuration::get(const std::string& key, const std::string& def) const {
  auto found = values.find(key);
  return found == values.end() ? def : found->second;
}

void Configuration::put(const std::string& key, const std::string& value) {
  values[key] = value;
}

std::map<uint32_t, double> Configuration::getCodecWeights() const {
  std::map<uint32_t, double> weights;
  std::istringstream entries(get("codecWeights", ""));
  std::string entry;
  while (std::getline(entries, entry, ',')) {
    double weight = 0;
    if (entry.size() < 6 || entry[4] != ':' || !parseDouble(entry.substr(5), weight)) {
      continue;
    }
    uint32_t fourCC = 0;
    for (int i = 3; i >= 0; --i) {
      fourCC = (fourCC << 8) | static_cast<unsigned char>(entry[i]);
    }
    weights[fourCC] = weight;
  }
  return weights;
}

Format::Format(unsigned int bitrate, uint32_t fourCC, unsigned int height, unsigned int width)
    : bitrate(bitrate), fourCC(fourCC), height(height), width(width) {}

Format::Format() : Format(0, 0, 0, 0) {}

BitrateInfo::BitrateInfo(bool isDefault, unsigned int bitrate) : bitrate(bitrate), isDefault(isDefault) {}

BandwidthMeter::BandwidthMeter(const Configuration& config)
    : defaultBitrate(config.getLong("defaultBitrate", 1000000)) {}

BandwidthMeter::~BandwidthMeter() = default;

void BandwidthMeter::addTransfer(long long downloadedBytes, long long downloadTimeMs, bool partial) {
  pendingBytes += downloadedBytes;
  pendingMs += downloadTimeMs;
  if (partial) {
    return;
  }
  long long bytes = pendingBytes;
  long long ms = pendingMs;
  pendingBytes = 0;
  pendingMs = 0;
  if (ms <= 0) {
    return;
  }
  lastBitrate = bytes * 8000 / ms;
  sampleCount += 1;
  bitrateSum += lastBitrate;
  totalBytes += bytes;
  totalMs += ms;
  takeSample(bytes, ms, lastBitrate);
}

BitrateInfo BandwidthMeter::bitrateInfo(long long estimate) const {
  return sampleCount == 0 ? BitrateInfo(true, defaultBitrate) : BitrateInfo(false, estimate);
}

long long BandwidthMeter::sampleAverage() const {
  return sampleCount == 0 ? 0 : bitrateSum / sampleCount;
}

long long BandwidthMeter::averageBps() const {
  return totalMs == 0 ? 0 : totalBytes * 8000 / totalMs;
}

std::vector<std::string> State::getStatisticsKeys() const {
  std::vector<std::string> keys;
  for (const auto& entry : statistics) {
    keys.push_back(entry.first);
  }
  return keys;
}

size_t State::getStatisticsCount() const {
  return statistics.size();
}

std::string State::getStatisticsKey(size_t index) const {
  if (index >= statistics.size()) {
    return "";
  }
  return std::next(statistics.begin(), index)->first;
}

double State::getStatisticsValue(const std::string& key) const {
  auto found = statistics.find(key);
  return found == statistics.end() ? 0 : found->second;
}

void State::clear() {
  *this = State();
}

void State::putChunkStats(long long downloadedBytes) {
  statistics["chunkCount"] += 1;
  statistics["downloadedBytes"] += downloadedBytes;
}

void State::clearFormats() {
  formats.clear();
}

void State::addFormat(const Format& format) {
  formats.push_back(format);
}

DefaultBandwidthMeter::DefaultBandwidthMeter(const Configuration& config)
    : BandwidthMeter(config),
      percentileWeight(config.getLong("percentileWeight", 2000)),
      slidingPercentile(config.getDouble("slidingPercentile", 0.5)) {}

void DefaultBandwidthMeter::push(long long downloadedBytes, long long downloadTimeMs, bool partial) {
  addTransfer(downloadedBytes, downloadTimeMs, partial);
}

long long DefaultBandwidthMeter::getEstimateBps() const {
  return getEstimateBitrateInfo().bitrate;
}

BitrateInfo DefaultBandwidthMeter::getEstimateBitrateInfo() const {
  return bitrateInfo(estimate());
}

long long DefaultBandwidthMeter::getSampleAverage() const {
  return sampleAverage();
}

long long DefaultBandwidthMeter::getAverageBps() const {
  return averageBps();
}

long long DefaultBandwidthMeter::getLastBitrate() const {
  return lastBitrate;
}

long long DefaultBandwidthMeter::getBytesSampled() const {
  return totalBytes;
}

int DefaultBandwidthMeter::getPercentileWeight() const {
  return percentileWeight;
}

void DefaultBandwidthMeter::setPercentileWeight(int value) {
  percentileWeight = value;
  trimWindow();
}

float DefaultBandwidthMeter::getSlidingPercentile() const {
  return slidingPercentile;
}

void DefaultBandwidthMeter::setSlidingPercentile(float value) {
  slidingPercentile = value;
}

void DefaultBandwidthMeter::takeSample(long long bytes, long long, long long bitrate) {
  double weight = std::sqrt(bytes);
  window.push_back({weight, bitrate});
  windowWeight += weight;
  trimWindow();
}

void DefaultBandwidthMeter::trimWindow() {
  while (!window.empty() && windowWeight > percentileWeight) {
    double excess = windowWeight - percentileWeight;
    Sample& oldest = window.front();
    if (oldest.weight > excess) {
      oldest.weight -= excess;
      windowWeight -= excess;
    } else {
      windowWeight -= oldest.weight;
      window.pop_front();
    }
  }
}

long long DefaultBandwidthMeter::estimate() const {
  std::vector<Sample> sorted(window.begin(), window.end());
  std::sort(sorted.begin(), sorted.end(), [](const Sample& a, const Sample& b) { return a.bitrate < b.bitrate; });
  double wanted = slidingPercentile * windowWeight;
  double running = 0;
  for (const Sample& sample : sorted) {
    running += sample.weight;
    if (running >= wanted) {
      return sample.bitrate;
    }
  }
  return sorted.empty() ? 0 : sorted.back().bitrate;
}

Ewma::Ewma(double halfLife) : alpha(std::exp(std::log(0.5) / halfLife)) {}

void Ewma::sample(double weight, double value) {
  double a = std::pow(alpha, weight);
  estimate = value * (1 - a) + a * estimate;
  totalWeight += weight;
}

long long Ewma::getEstimate() const {
  if (totalWeight == 0) {
    return 0;
  }
  return std::llround(estimate / (1 - std::pow(alpha, totalWeight)));
}

EwmaBandwidthMeter::EwmaBandwidthMeter(const Configuration& config)
    : BandwidthMeter(config),
      fast(config.getDouble("fastHalfLife", 2.0)),
      slow(config.getDouble("slowHalfLife", 5.0)) {}

void EwmaBandwidthMeter::push(long long downloadedBytes, long long downloadTimeMs, bool partial) {
  addTransfer(downloadedBytes, downloadTimeMs, partial);
}

long long EwmaBandwidthMeter::getEstimateBps() const {
  return getEstimateBitrateInfo().bitrate;
}

BitrateInfo EwmaBandwidthMeter::getEstimateBitrateInfo() const {
  return bitrateInfo(std::min(fast.getEstimate(), slow.getEstimate()));
}

long long EwmaBandwidthMeter::getLastBitrate() const {
  return lastBitrate;
}

long long EwmaBandwidthMeter::getAverageBps() const {
  return averageBps();
}

long long EwmaBandwidthMeter::getSampleAverage() const {
  return sampleAverage();
}

long long EwmaBandwidthMeter::getBytesSampled() const {
  return totalBytes;
}

void EwmaBandwidthMeter::takeSample(long long, long long ms, long long bitrate) {
  fast.sample(ms / 1000.0, bitrate);
  slow.sample(ms / 1000.0, bitrate);
}

namespace {

// What both built-in algorithms share: the candidates under maxDesiredFormat and their weighted
// bitrates.
class BuiltInAlgorithm : public AbrAlgorithm {
public:
  explicit BuiltInAlgorithm(const Configuration& config) : codecWeights(config.getCodecWeights()) {}

protected:
  double weightedBitrate(const Format& format) const {
    auto found = codecWeights.find(format.fourCC);
    return format.bitrate * (found == codecWeights.end() ? 1.0 : found->second);
  }

  static bool withinCap(const Format& format, const Format& cap) {
    return (cap.width == 0 || format.width <= cap.width) && (cap.height == 0 || format.height <= cap.height) &&
           (cap.bitrate == 0 || format.bitrate <= cap.bitrate);
  }

  // Indexes of the formats within every non-zero field of maxDesiredFormat; none, the lowest
  // bitrate's alone.
  static std::vector<size_t> candidates(const State& state) {
    std::vector<size_t> within;
    size_t lowest = 0;
    for (size_t i = 0; i < state.formats.size(); ++i) {
      if (withinCap(state.formats[i], state.maxDesiredFormat)) {
        within.push_back(i);
      }
      if (state.formats[i].bitrate < state.formats[lowest].bitrate) {
        lowest = i;
      }
    }
    if (within.empty()) {
      within.push_back(lowest);
    }
    return within;
  }

  // The candidate of highest weighted bitrate at or under limit, else the lowest one.
  long long pick(const State& state, const std::vector<size_t>& among, double limit) const {
    long long best = -1;
    long long lowest = among.front();
    for (size_t i : among) {
      double weighted = weightedBitrate(state.formats[i]);
      if (weighted <= limit && (best < 0 || weighted > weightedBitrate(state.formats[best]))) {
        best = i;
      }
      if (weighted < weightedBitrate(state.formats[lowest])) {
        lowest = i;
      }
    }
    return best < 0 ? lowest : best;
  }

private:
  std::map<uint32_t, double> codecWeights;
};

class ThroughputAlgorithm : public BuiltInAlgorithm {
public:
  using BuiltInAlgorithm::BuiltInAlgorithm;

  long long evaluate(const State& state, const BandwidthMeter& bandwidthMeter) override {
    double limit = bandwidthMeter.getEstimateBps();
    if (state.downloadTimeFactor > 0) {
      limit /= state.downloadTimeFactor;
    }
    if (state.playbackSpeed > 0) {
      limit /= state.playbackSpeed;
    }
    return pick(state, candidates(state), limit);
  }
};

class BufferAlgorithm : public BuiltInAlgorithm {
public:
  using BuiltInAlgorithm::BuiltInAlgorithm;

  long long evaluate(const State& state, const BandwidthMeter&) override {
    std::vector<size_t> among = candidates(state);
    long long lowest = pick(state, among, -1);
    long long highest = pick(state, among, std::numeric_limits<double>::infinity());
    long long bufferMs = state.currentBufferSizeMs;
    if (bufferMs <= state.safeBufferSizeMs) {
      return lowest;
    }
    if (bufferMs >= state.maxBufferSizeMs) {
      return highest;
    }
    double low = weightedBitrate(state.formats[lowest]);
    double high = weightedBitrate(state.formats[highest]);
    double share = static_cast<double>(bufferMs - state.safeBufferSizeMs) / (state.maxBufferSizeMs - state.safeBufferSizeMs);
    return pick(state, among, low + (high - low) * share);
  }
};

// Makes index the current format, remembering the one before and counting a switch from a real one.
void switchTo(State& state, long long index) {
  if (index == state.currentBitrateIdx) {
    return;
  }
  if (state.currentBitrateIdx != -1) {
    state.qualitySwitchCount += 1;
  }
  state.previousBitrateIdx = state.currentBitrateIdx;
  state.currentBitrateIdx = static_cast<int>(index);
}

} // namespace

CommonAbr::CommonAbr() = default;

bool CommonAbr::create(const std::string& name, const Configuration& config, std::unique_ptr<AbrAlgorithm>&& custom) {
  if (custom) {
    algorithm = std::move(custom);
  } else if (name == "throughput") {
    algorithm = std::make_unique<ThroughputAlgorithm>(config);
  } else if (name == "buffer") {
    algorithm = std::make_unique<BufferAlgorithm>(config);
  } else {
    return false;
  }
  return true;
}

void CommonAbr::prependMiddleware(std::unique_ptr<middleware::Middleware>&& middleware) {
  chain.push_front(std::move(middleware));
}

void CommonAbr::appendMiddleware(std::unique_ptr<middleware::Middleware>&& middleware) {
  chain.push_back(std::move(middleware));
}

long long CommonAbr::abortDownload(State& state, BandwidthMeter& bandwidthMeter, long long totalBytes, long long downloadedBytes, long long elapsedDownloadTimeMs) {
  const std::vector<Format>& formats = state.formats;
  if (state.currentBitrateIdx < 0 || static_cast<size_t>(state.currentBitrateIdx) >= formats.size()) {
    return -1;
  }
  double rate = downloadedBytes > 0 && elapsedDownloadTimeMs > 0
                    ? downloadedBytes * 8000 / elapsedDownloadTimeMs
                    : bandwidthMeter.getEstimateBps();
  double factor = state.downloadTimeFactor > 0 ? state.downloadTimeFactor : 1.0;
  auto comesInTime = [&](long long bytes) { return bytes * 8000 / rate * factor <= state.currentBufferSizeMs; };
  if (comesInTime(totalBytes - downloadedBytes)) {
    return -1;
  }
  unsigned int currentBitrate = formats[state.currentBitrateIdx].bitrate;
  long long inTime = -1;
  long long lowest = -1;
  for (size_t i = 0; i < formats.size(); ++i) {
    if (formats[i].bitrate >= currentBitrate) {
      continue;
    }
    if (lowest < 0 || formats[i].bitrate < formats[lowest].bitrate) {
      lowest = i;
    }
    long long chunkBytes = i < state.chunkSizeBytes.size() ? state.chunkSizeBytes[i]
                                                            : formats[i].bitrate * state.chunkLengthMs / 8000;
    if (comesInTime(chunkBytes) && (inTime < 0 || formats[i].bitrate > formats[inTime].bitrate)) {
      inTime = i;
    }
  }
  long long index = inTime >= 0 ? inTime : lowest;
  if (index < 0) {
    return -1;
  }
  state.abortedDownloadCount += 1;
  switchTo(state, index);
  return index;
}

long long CommonAbr::evaluate(State& state, BandwidthMeter& bandwidthMeter) {
  if (!algorithm || state.formats.empty()) {
    return -1;
  }
  state.evaluationCounter += 1;
  long long index = algorithm->evaluate(state, bandwidthMeter);
  for (const auto& middleware : chain) {
    index = middleware->process(state, bandwidthMeter, index);
  }
  switchTo(state, index);
  return index;
}

} // namespace abr
