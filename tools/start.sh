#!/usr/bin/env bash
# Starts the program under Robolectric the way a phone would (App, then the launcher activity), with the backend
# replacement running; prints the texts on the screen where it lands and writes a PNG of it (target/start.png).
set -euo pipefail
cd "$(dirname "$0")/.."
stubs/server/server.sh start
trap 'stubs/server/server.sh stop' EXIT
mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "$@"
