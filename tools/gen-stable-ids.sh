#!/usr/bin/env bash
# Usage: gen-stable-ids.sh PACKAGE OUT_FILE R_JAVA...
# Turns committed R.java files (`public static final class layout { public static int x = 2131558428; }`)
# into an aapt2 --stable-ids file (`package:layout/x = 0x7f0d001c`), so aapt2 assigns exactly these ids.
set -euo pipefail
pkg=$1; out=$2; shift 2
mkdir -p "$(dirname "$out")"
awk -v pkg="$pkg" '
  /static final class [A-Za-z_]+/ { match($0, /class [A-Za-z_]+/); type = substr($0, RSTART+6, RLENGTH-6); next }
  /static (final )?int [A-Za-z0-9_]+ *= *[0-9]+/ {
    line = $0; gsub(/[;=]/, " ", line); n = split(line, f, " ")
    for (i = 1; i <= n; i++) if (f[i] == "int") printf "%s:%s/%s = 0x%08x\n", pkg, type, f[i+1], f[i+2]
  }' "$@" | sort -u > "$out"
