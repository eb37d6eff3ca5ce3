#!/usr/bin/env bash
# Usage: unpack-aars.sh AAR_FILES_DIR EXPLODED_DIR [CLASSES_DIR]
# Explodes every *.aar found in AAR_FILES_DIR into EXPLODED_DIR/<file name without .aar>/.
# With CLASSES_DIR, also extracts each AAR's classes.jar and libs/*.jar into CLASSES_DIR,
# so that a jar-packaged Maven module can carry the AAR classes on a normal class path.
set -euo pipefail
src=$1; out=$2; classes=${3:-}
mkdir -p "$out"
shopt -s nullglob
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  d="$out/$name"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    touch "$d/.done"
  fi
  if [ -n "$classes" ]; then
    mkdir -p "$classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$classes" && jar xf "$j")
    done
  fi
done
if [ -n "$classes" ]; then
  rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
fi
