#!/usr/bin/env bash
# Stand-in for the app's servers: compiles the backend stand-in (src/standin) into
# <target>/backend, makes a certificate for every host name the app's URLs use (its key store, a
# trust store holding it, and a hosts file mapping those names to 127.0.0.1, which the test JVM
# reads), then starts the server in its own JVM in the background on ports 80 and 443 and waits
# until both answer. A server left from an earlier run is stopped first. The server stops itself
# after $STANDIN_IDLE_MINUTES (default 20) idle minutes; `start.sh <target> stop` stops it now.
# $STANDIN_ADDR (default 127.0.0.1) is the loopback address it listens on and the hosts file names,
# so that two checkouts can each run their own.
# Usage: bash stubs/backend/start.sh [target dir, default ./target] [stop]
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
target=${1:-$root/target}
mkdir -p "$target/backend"
out=$(cd "$target/backend" && pwd)
pass=standin
addr=${STANDIN_ADDR:-127.0.0.1}

exec 9>"$out/start.lock"
command -v flock >/dev/null && flock 9

answers() { (exec 3<>"/dev/tcp/$addr/$1") 2>/dev/null; }

stop_old() {
  local pid
  if [ -f "$out/server.pid" ]; then
    pid=$(cat "$out/server.pid")
    if kill -0 "$pid" 2>/dev/null && tr '\0' ' ' <"/proc/$pid/cmdline" | grep -q standin.Server; then
      kill "$pid"
    fi
    rm -f "$out/server.pid"
  fi
  # A server whose pid file is gone (the target folder was cleaned) is asked over HTTP.
  if answers 80; then
    (exec 3<>/dev/tcp/$addr/80
     printf 'POST /_standin/shutdown HTTP/1.0\r\nHost: localhost\r\nContent-Length: 0\r\n\r\n' >&3
     cat <&3 >/dev/null) 2>/dev/null || true
  fi
  for _ in $(seq 50); do
    answers 80 || answers 443 || return 0
    sleep 0.2
  done
  echo "backend stand-in: ports 80/443 are held by another program" >&2
  exit 1
}

stop_old
[ "${2:-}" = stop ] && { echo "backend stand-in stopped"; exit 0; }

# Compile into a jar: the running JVM keeps it open even if target/ is cleaned meanwhile.
rm -rf "$out/classes"
javac -nowarn --release 17 -encoding UTF-8 -d "$out/classes" $(find "$here/src" -name '*.java')
jar cf "$out/standin.jar" -C "$out/classes" .

# Every host name in the app's URLs (IP literals can't be mapped by a hosts file), plus ApiFactory's
# and the one the stand-in gives the book bar's pictures.
names=$( { echo api.service.example; echo img.service.example
  grep -rhoE 'https?://[A-Za-z0-9.-]+' "$root/src/main/java" | sed -E 's#^https?://##'; } \
  | grep -vE '^[0-9.]+$' | sort -u)
if [ ! -f "$out/server.p12" ] || [ ! -f "$out/truststore.p12" ] || [ "$names" != "$(cat "$out/names" 2>/dev/null)" ]; then
  rm -f "$out/server.p12" "$out/truststore.p12" "$out/standin.pem"
  san=$(printf 'dns:%s,' $names)
  keytool -genkeypair -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pass" -keypass "$pass" \
    -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.service.example, O=Backend stand-in" \
    -ext "SAN=${san%,}" 2>/dev/null
  keytool -exportcert -rfc -keystore "$out/server.p12" -storepass "$pass" -alias standin -file "$out/standin.pem" 2>/dev/null
  keytool -importcert -noprompt -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pass" \
    -alias standin -file "$out/standin.pem" >/dev/null 2>&1
  echo "$names" >"$out/names"
fi
{ echo "127.0.0.1 localhost ${HOSTNAME:-}"; echo "::1 localhost"; echo "$addr $(echo $names)"; } >"$out/hosts"

rm -f "$out/ready"
setsid=$(command -v setsid || true)
# All descriptors redirected (and the lock closed) so the build does not wait on the server.
$setsid nohup java -Djava.awt.headless=true -cp "$out/standin.jar" standin.Server seed="$here/seed.jsonc" addr="$addr" \
  keystore="$out/server.p12" storepass="$pass" idle="${STANDIN_IDLE_MINUTES:-20}" ready="$out/ready" \
  </dev/null >>"$out/server.log" 2>&1 9>&- &
echo $! >"$out/server.pid"
for _ in $(seq 150); do
  if [ -f "$out/ready" ] && answers 80 && answers 443; then
    echo "backend stand-in listening on 80 and 443 (pid $(cat "$out/ready"), log $out/server.log)"
    exit 0
  fi
  kill -0 "$(cat "$out/server.pid")" 2>/dev/null || break
  sleep 0.2
done
echo "backend stand-in did not start; its log:" >&2
tail -n 20 "$out/server.log" >&2
exit 1
