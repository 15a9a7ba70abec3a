// What Java cannot hand in: a custom AbrAlgorithm, middleware and codec weights.
#include "abr.h"

#include <cstdio>
#include <string>

namespace {

int passed = 0;
int failed = 0;

void check(bool ok, const char* what) {
  if (ok) {
    ++passed;
  } else {
    ++failed;
    std::printf("FAILED: %s\n", what);
  }
}

class FixedAlgorithm : public abr::AbrAlgorithm {
public:
  explicit FixedAlgorithm(long long index) : index(index) {}
  long long evaluate(const abr::State&, const abr::BandwidthMeter&) override { return index; }

private:
  long long index;
};

// Logs its name and moves the index by step.
class StepMiddleware : public abr::middleware::Middleware {
public:
  StepMiddleware(std::string& log, const char* name, long long step) : log(log), name(name), step(step) {}
  long long process(const abr::State&, const abr::BandwidthMeter&, long long idx) override {
    log += name;
    return idx + step;
  }

private:
  std::string& log;
  const char* name;
  long long step;
};

abr::State stateWithFormats() {
  abr::State state;
  for (unsigned int bitrate : {500000u, 1000000u, 2000000u, 4000000u}) {
    state.addFormat(abr::Format(bitrate, 0, 0, 0));
  }
  return state;
}

uint32_t fourCC(const char* code) {
  return code[0] | code[1] << 8 | code[2] << 16 | static_cast<uint32_t>(code[3]) << 24;
}

void customAlgorithmIsTakenWhateverTheName() {
  abr::Configuration config;
  abr::DefaultBandwidthMeter meter(config);
  abr::State state = stateWithFormats();
  abr::CommonAbr abr;
  check(abr.create("any", config, std::make_unique<FixedAlgorithm>(3)), "create with a custom algorithm");
  check(abr.evaluate(state, meter) == 3, "the custom algorithm's choice");
  check(!abr.create("other", config), "an unknown name after a custom one");
  check(abr.evaluate(state, meter) == 3, "the custom algorithm stays in place");
}

void middlewareRunsInChainOrder() {
  abr::Configuration config;
  abr::DefaultBandwidthMeter meter(config);
  abr::State state = stateWithFormats();
  abr::CommonAbr abr;
  std::string log;
  abr.create("", config, std::make_unique<FixedAlgorithm>(0));
  abr.appendMiddleware(std::make_unique<StepMiddleware>(log, "A", 1));
  abr.prependMiddleware(std::make_unique<StepMiddleware>(log, "B", 1));
  abr.appendMiddleware(std::make_unique<StepMiddleware>(log, "C", -1));
  check(abr.evaluate(state, meter) == 1, "the chain's result");
  check(log == "BAC", "prepended first, appended last");
  check(state.currentBitrateIdx == 1, "the chain's result becomes current");
}

void codecWeightsChangeTheThroughputChoice() {
  abr::Configuration config;
  config.put("codecWeights", "avc1:1,bad,hvc1:0.7,vp9:2,av01:x");
  auto weights = config.getCodecWeights();
  check(weights.size() == 2 && weights[fourCC("hvc1")] == 0.7 && weights[fourCC("avc1")] == 1,
        "codecWeights parsed, bad entries skipped");
  check(abr::Configuration().getCodecWeights().empty(), "no codecWeights key, no weights");

  abr::State state;
  state.addFormat(abr::Format(800000, fourCC("avc1"), 0, 0));
  state.addFormat(abr::Format(1400000, fourCC("hvc1"), 0, 0));
  abr::DefaultBandwidthMeter meter(config); // default 1000000 bps
  abr::CommonAbr plain;
  plain.create("throughput", abr::Configuration());
  check(plain.evaluate(state, meter) == 0, "unweighted: hvc1 is over the limit");
  abr::CommonAbr weighted;
  weighted.create("throughput", config);
  check(weighted.evaluate(state, meter) == 1, "weighted: hvc1 counts as 980000 bps");
}

} // namespace

int main() {
  customAlgorithmIsTakenWhateverTheName();
  middlewareRunsInChainOrder();
  codecWeightsChangeTheThroughputChoice();
  std::printf("%d passed, %d failed\n", passed, failed);
  return failed == 0 ? 0 : 1;
}
