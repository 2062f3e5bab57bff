#!/usr/bin/env bash
# Builds on a clean tree and runs the tests, with the backend replacement (stubs/server) running beside them.
set -euo pipefail
cd "$(dirname "$0")/.."
stubs/server/server.sh start
trap 'stubs/server/server.sh stop' EXIT
mvn -B clean test "$@"
