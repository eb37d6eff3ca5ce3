#!/usr/bin/env bash
# Usage: stage-sources.sh ROOT OUT EXCLUDES [MORE_EXCLUDES...]
# Copies the app's sources (ROOT/src/main/java) and the stand-ins (ROOT/stubs/java) into OUT, less the
# files EXCLUDES names (one path a line, relative to src/main/java; '#' starts a comment): the build
# compiles OUT, so the exclude list is the one place that says which first-commit files stay out.
set -euo pipefail
root=$1; out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"
cp -r "$root/src/main/java/." "$out/"
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$out/"
n=0
while read -r line; do
  p=${line%%#*}; p=$(echo "$p" | xargs)
  [ -n "$p" ] || continue
  rm -f "$out/$p"; n=$((n + 1))
done < <(cat "$@" | sort -u)
echo "stage-sources.sh: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) source files staged, $n left out (see $1)"
