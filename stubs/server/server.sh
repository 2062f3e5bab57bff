#!/usr/bin/env bash
# Stand-in for the app's backend servers (API hosts, S3, Stripe, Cognito, SolbeDex): builds, starts and stops the local HTTPS server.
#
#   stubs/server/server.sh start    compile, make the TLS key/trust stores and hosts file, start on port 443, wait until it answers
#   stubs/server/server.sh stop     end the server started by 'start'
#   stubs/server/server.sh status   say whether it runs
#
# Outputs (under <repo>/build/server): classes/, server.p12 (key store), truststore.p12 (password changeit),
# server.pem, hosts, server.pid, server.log. The app's JVM then runs with
#   -Djdk.net.hosts.file=<repo>/build/server/hosts -Djavax.net.ssl.trustStore=<repo>/build/server/truststore.p12
#   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
ROOT="$(cd "$HERE/../.." && pwd)"
OUT="$ROOT/build/server"
PORT="${STUB_SERVER_PORT:-443}"
PASS=changeit
GSON_VERSION=2.8.6
GSON="${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/$GSON_VERSION/gson-$GSON_VERSION.jar"

log() { echo "[stub-server] $*" >&2; }

running_pid() {
  [[ -f "$OUT/server.pid" ]] || return 1
  local pid
  pid="$(cat "$OUT/server.pid")"
  [[ -n "$pid" ]] && kill -0 "$pid" 2>/dev/null && echo "$pid"
}

stop() {
  local pid
  if pid="$(running_pid)"; then
    kill "$pid" 2>/dev/null || true
    for _ in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid" 2>/dev/null || true
    log "stopped (pid $pid)"
  fi
  rm -f "$OUT/server.pid"
}

build() {
  mkdir -p "$OUT"
  if [[ ! -f "$GSON" ]]; then
    log "fetching gson $GSON_VERSION"
    (cd /tmp && mvn -q dependency:get -Dartifact="com.google.code.gson:gson:$GSON_VERSION") >&2
  fi
  rm -rf "$OUT/classes"
  mkdir -p "$OUT/classes"
  find "$HERE/src" -name '*.java' > "$OUT/sources.txt"
  javac -encoding UTF-8 -d "$OUT/classes" -cp "$GSON" @"$OUT/sources.txt"
}

certs() {
  local names=() san="" name
  mapfile -t names < <(java -cp "$OUT/classes:$GSON" stubserver.Main --seed "$HERE/seed.json" --hostnames)
  [[ ${#names[@]} -gt 0 ]] || { log "no hostnames in seed.json"; exit 1; }
  for name in "${names[@]}" localhost; do san+="${san:+,}dns:$name"; done
  san+=",ip:127.0.0.1"
  rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.pem"
  keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stub-server, O=Local stand-in" -ext "SAN=$san" \
    -keystore "$OUT/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
  keytool -exportcert -rfc -alias stub-server -keystore "$OUT/server.p12" -storetype PKCS12 -storepass "$PASS" \
    -file "$OUT/server.pem" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub-server -file "$OUT/server.pem" \
    -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass "$PASS" >/dev/null 2>&1
  {
    echo "# hostnames the app calls, all served by stubs/server on 127.0.0.1 (for -Djdk.net.hosts.file)"
    echo "127.0.0.1 localhost"
    for name in "${names[@]}"; do echo "127.0.0.1 $name"; done
  } > "$OUT/hosts"
}

start() {
  stop
  build
  certs
  : > "$OUT/server.log"
  nohup java -cp "$OUT/classes:$GSON" stubserver.Main --seed "$HERE/seed.json" \
    --keystore "$OUT/server.p12" --password "$PASS" --port "$PORT" --bind 127.0.0.1 \
    >> "$OUT/server.log" 2>&1 < /dev/null &
  local pid=$!
  echo "$pid" > "$OUT/server.pid"
  for _ in $(seq 1 150); do
    if ! kill -0 "$pid" 2>/dev/null; then
      log "server exited; see $OUT/server.log"; tail -n 20 "$OUT/server.log" >&2; rm -f "$OUT/server.pid"; exit 1
    fi
    if (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
      log "running on https://127.0.0.1:$PORT (pid $pid, log $OUT/server.log)"
      return 0
    fi
    sleep 0.2
  done
  log "server did not open port $PORT in time"; stop; exit 1
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  status) if pid="$(running_pid)"; then echo "running (pid $pid)"; else echo "stopped"; exit 1; fi ;;
  *) echo "usage: $0 start|stop|status" >&2; exit 2 ;;
esac
