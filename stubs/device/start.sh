#!/bin/sh
# The device stand-in's start command: builds the app and its test class path, then runs it on a
# Robolectric phone (device.Start) with the given options and steps. Run from the repo root:
#   bash stubs/device/start.sh [--image FILE]... [--activity CLASS] [--shot FILE] step...
set -e
mvn -B -q -DskipTests test-compile
if [ ! target/test-classpath.txt -nt pom.xml ]; then
    mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
fi
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" device.Start "$@"
