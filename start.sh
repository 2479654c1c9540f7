#!/usr/bin/env bash
# Starts the app in Robolectric against the stand-in server of stubs/ and saves a picture of each
# screen it opens into target/screens/: starts the stand-in in the background, runs the Application
# and the launcher activity of src/main/AndroidManifest.xml (the runner StartWalk under
# src/test/java, which a plain `mvn verify` skips), walks the screens that open from the start
# (start screen, sign-in with a data.json user, demo mode), then stops the stand-in.
# Extra arguments go to Maven (e.g. -o for offline).
set -euo pipefail
cd "$(dirname "$0")"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}"
if ! command -v aapt >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt >/dev/null
fi

mkdir -p target
log=target/stub-server.log
mvn -B "$@" -f stubs/pom.xml compile exec:java >"$log" 2>&1 &
stub_pid=$!
stop_stub() { kill "$stub_pid" 2>/dev/null || true; wait "$stub_pid" 2>/dev/null || true; }
trap stop_stub EXIT

# Wait until the stand-in listens and its trust store is written.
for _ in $(seq 1 180); do
  if grep -q "Seeded from" "$log" 2>/dev/null && [ -f stubs/target/stub-trust.p12 ]; then break; fi
  if ! kill -0 "$stub_pid" 2>/dev/null; then echo "stand-in server did not start:"; cat "$log"; exit 1; fi
  sleep 1
done
grep -q "Seeded from" "$log" || { echo "stand-in server did not start in time:"; cat "$log"; exit 1; }
echo "stand-in server up (log: $log)"

# Built first, then the runner alone (surefire:test).
mvn -B "$@" test-compile
mvn -B "$@" surefire:test -Dtest=StartWalk -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstub.trustStore="$PWD/stubs/target/stub-trust.p12" -Dscreens.dir="$PWD/target/screens"
echo "pictures: $(ls target/screens 2>/dev/null | tr '\n' ' ')"
