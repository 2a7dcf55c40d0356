#!/usr/bin/env bash
# The app's start: builds, then runs the API server stand-in and the app from its launcher activity
# under Robolectric in one JVM that reads the phone's commands from this terminal (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.talrefen.train.RunApp
