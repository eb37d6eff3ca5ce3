#!/usr/bin/env bash
# Compiles the app's resources together with the resources of every AAR with aapt2 (Debian package aapt),
# pins the app's ids to the committed R.java files, generates R classes for the library packages
# (each with its own symbols, as its R.txt lists them), and writes the Robolectric test config.
# Usage: build-res.sh SRC_MAIN BUILD_DIR FRAMEWORK_RES_APK APP_PACKAGE COMMITTED_R_JAVA...
# Expects BUILD_DIR/aar-files/*.aar (copy-dependencies) and BUILD_DIR/aar-order.txt (build-classpath).
set -euo pipefail
main=$1; out=$2; fw=$3; pkg=$4; shift 4
tools=$(cd "$(dirname "$0")" && pwd)
command -v aapt2 >/dev/null || { echo "build-res.sh: aapt2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fw" ] || { echo "build-res.sh: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }

"$tools/unpack-aars.sh" "$out/aar-files" "$out/aars"

# 1. framework extension: public API 31+ framework symbols the libraries use, with their SDK ids
#    (aapt v1 builds it: -x gives package id 0x01)
aapt package -x -f -M "$tools/framework-ext/AndroidManifest.xml" -S "$tools/framework-ext/res" -F "$out/framework-ext.apk"

# 2. ids of the committed R.java files, for aapt2 --stable-ids
"$tools/gen-stable-ids.sh" "$pkg" "$out/stable-ids.txt" "$@"

# 3. compile: the app's res and each library's res to flat archives (libraries only once)
mkdir -p "$out/flat"
rm -f "$out/flat/app.zip"
[ -d "$main/res" ] && aapt2 compile --dir "$main/res" -o "$out/flat/app.zip"
overlays=()
libs=()
IFS=':' read -r -a aars < "$out/aar-order.txt" || true  # no trailing newline: read returns 1
for a in "${aars[@]}"; do
  name=$(basename "$a" .aar); d="$out/aars/$name"
  [ -d "$d" ] || { echo "build-res.sh: $d missing" >&2; exit 1; }
  if [ -d "$d/res" ]; then
    [ "$out/flat/$name.zip" -nt "$d/.done" ] || aapt2 compile --dir "$d/res" -o "$out/flat/$name.zip"
    overlays=(-R "$out/flat/$name.zip" "${overlays[@]}")   # Maven order is nearest first; later -R wins, so reverse
  fi
  [ -s "$d/R.txt" ] && libs+=("$d")
done
[ -f "$out/flat/app.zip" ] && overlays+=(-R "$out/flat/app.zip")   # the app's own resources win

asset_args=()
[ -d "$main/assets" ] && asset_args=(-A "$main/assets")

rm -rf "$out/aapt-r"; mkdir -p "$out/aapt-r"
aapt2 link -o "$out/resources.ap_" \
  -I "$fw" -I "$out/framework-ext.apk" \
  --manifest "$main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" "${asset_args[@]}" \
  --stable-ids "$out/stable-ids.txt" \
  --output-text-symbols "$out/R.txt" \
  --java "$out/aapt-r" 2> "$out/aapt.log" || { cat "$out/aapt.log" >&2; exit 1; }
cat "$out/aapt.log" >&2

# 4. the app's own R stays the committed one; check that aapt gave every committed id the same value
gen="$out/aapt-r/${pkg//.//}/R.java"
awk -v gen="$gen" '
  function hex(s,   i, v) { v = 0; s = tolower(substr(s, 3)); for (i = 1; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return v }
  function load(file, m,   t, line, n, f, i) {
    while ((getline line < file) > 0) {
      if (line ~ /static final class [A-Za-z_]+/) { match(line, /class [A-Za-z_]+/); t = substr(line, RSTART+6, RLENGTH-6) }
      else if (line ~ /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/) {
        gsub(/[;=]/, " ", line); n = split(line, f, " ")
        for (i = 1; i <= n; i++) if (f[i] == "int") m[t "/" f[i+1]] = (f[i+2] ~ /^0x/) ? hex(f[i+2]) : f[i+2] + 0
      }
    }
    close(file)
  }
  BEGIN { load(gen, g); bad = 0
    for (k = 1; k < ARGC; k++) { delete c; load(ARGV[k], c)
      for (r in c) if (!(r in g) || g[r] != c[r]) { printf "R id mismatch %s: committed 0x%08x, aapt %s\n", r, c[r], (r in g) ? sprintf("0x%08x", g[r]) : "missing"; bad++ } }
    if (bad) exit 1 }' "$@" || [ "${RES_CHECK:-fail}" = warn ]   # RES_CHECK=warn: report only, while resources are written

# 5. an R class for each library package, with the symbols of its own R.txt and the linked ids
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
for d in "${libs[@]}"; do
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$p" = "$pkg" ] && continue
  f="$out/generated-sources/r/${p//.//}/R.java"
  [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  awk -v p="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); ids[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3; if (!(k in ids) || (k in seen)) next; seen[k] = 1
      if (!($2 in types)) { types[$2] = 1; order[++nt] = $2 }
      body[$2] = body[$2] "    public static " (arr[k] ? "int[] " : "int ") $3 " = " ids[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", p
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}" }' "$out/R.txt" "$d/R.txt" > "$f"
done

# 6. Robolectric reads this from the test class path, as the Android Gradle plugin writes it
cfg="$out/test-config/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=$pkg
P
echo "build-res.sh: $(( ${#overlays[@]} / 2 )) res sets linked, ids of $pkg pinned, R for ${#libs[@]} library packages"
