#!/usr/bin/env bash
# Starts the local stand-in servers (test doubles for the app's outside servers) in the background:
#   plain HTTP on 127.0.0.1:${STUB_HTTP_PORT:-8089}  (IPTV panel, radio streams, images)
#   HTTPS     on 127.0.0.1:${STUB_HTTPS_PORT:-443}   (fixed hosts, chosen by the Host header)
# Creates once, in stubs/run/: a self-signed certificate for those hosts, a PKCS12 truststore for
# Java and a hosts file for -Djdk.net.hosts.file. Idempotent; prints the JVM flags to use.
set -euo pipefail
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
RUN="$DIR/run"
PW="${STUB_TRUSTSTORE_PASSWORD:-changeit}"
HOSTS="site.api.espn.com de1.api.radio-browser.info nl1.api.radio-browser.info all.api.radio-browser.info panel.example raw.githubusercontent.com image.tmdb.org"
mkdir -p "$RUN"

if [ ! -s "$RUN/truststore.p12" ] || [ ! -s "$RUN/key.pem" ]; then
  rm -f "$RUN/cert.pem" "$RUN/key.pem" "$RUN/truststore.p12"
  SAN="DNS:localhost,IP:127.0.0.1"
  for h in $HOSTS; do SAN="$SAN,DNS:$h"; done
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=local stand-in servers" \
    -addext "subjectAltName=$SAN" -addext "basicConstraints=critical,CA:TRUE" \
    -keyout "$RUN/key.pem" -out "$RUN/cert.pem" 2>/dev/null
  keytool -importcert -noprompt -alias stand-in -file "$RUN/cert.pem" \
    -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass "$PW" >/dev/null 2>&1
fi
{ echo "127.0.0.1 localhost"; for h in $HOSTS; do echo "127.0.0.1 $h"; done; } > "$RUN/hosts"

for kind in http https; do
  pid_file="$RUN/$kind.pid"
  # already running: the saved pid is alive and is our serve.py
  if [ -s "$pid_file" ] && grep -qa "serve.py" "/proc/$(cat "$pid_file")/cmdline" 2>/dev/null; then continue; fi
  nohup python3 "$DIR/serve.py" "$kind" >> "$RUN/$kind.log" 2>&1 < /dev/null &
  echo $! > "$pid_file"
done

for _ in $(seq 1 50); do
  if python3 "$DIR/serve.py" probe; then break; fi
  sleep 0.2
done
for kind in http https; do  # both must be our processes (a busy port makes ours exit)
  if ! grep -qa "serve.py" "/proc/$(cat "$RUN/$kind.pid")/cmdline" 2>/dev/null || ! python3 "$DIR/serve.py" probe; then
    echo "stand-in $kind did not come up (port in use?); see $RUN/$kind.log" >&2
    exit 1
  fi
done

FLAGS="-Djdk.net.hosts.file=$RUN/hosts -Djavax.net.ssl.trustStore=$RUN/truststore.p12 -Djavax.net.ssl.trustStorePassword=$PW -Djavax.net.ssl.trustStoreType=PKCS12"
echo "$FLAGS" > "$RUN/jvm-flags"
echo "stand-ins up: http://127.0.0.1:${STUB_HTTP_PORT:-8089} and https on 127.0.0.1:${STUB_HTTPS_PORT:-443}"
echo "JVM flags (also in $RUN/jvm-flags):"
echo "$FLAGS"
