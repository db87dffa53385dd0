#!/usr/bin/env bash
# Starts RS Master under Robolectric (src/test/java/rs/master/start/AppStart.kt); options are -Drs.* properties.
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.logging=stdout "$@"
