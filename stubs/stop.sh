#!/usr/bin/env bash
# Stops the local stand-in servers started by start.sh (only the processes whose pids it saved).
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
for kind in http https; do
  pid_file="$DIR/run/$kind.pid"
  [ -s "$pid_file" ] || continue
  pid="$(cat "$pid_file")"
  if grep -qa "serve.py" "/proc/$pid/cmdline" 2>/dev/null; then  # only our own process
    kill "$pid"
    for _ in $(seq 1 25); do kill -0 "$pid" 2>/dev/null || break; sleep 0.2; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
  fi
  rm -f "$pid_file"
done
echo "stand-ins stopped"
