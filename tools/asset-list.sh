#!/usr/bin/env bash
# Usage: tools/asset-list.sh [ASSETS_DIR] [OUT]
# Writes the asset list the app installs (src/main/assets/D_116.json, read by both asset delivery
# repositories) from the asset tree the server stand-in serves (stubs/data/assets): every file with
# its MD5 and size, under the path "116/<path in the tree>" (the app and the mirrors drop the first
# segment), and the total size. Run it again whenever a file under stubs/data/assets changes.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
dir=${1:-$root/stubs/data/assets}
out=${2:-$root/src/main/assets/D_116.json}
version=116
total=0
entries=()
while IFS= read -r path; do
  size=$(stat -c %s "$dir/$path")
  sum=$(md5sum "$dir/$path" | cut -d' ' -f1)
  total=$((total + size))
  entries+=("    {\"checksum\": \"$sum\", \"path\": \"$version/$path\", \"size\": $size}")
done < <(cd "$dir" && find . -type f | sed 's|^\./||' | LC_ALL=C sort)
mkdir -p "$(dirname "$out")"
{
  echo "{"
  echo "  \"size\": $total,"
  echo "  \"files\": ["
  for i in "${!entries[@]}"; do
    if [ "$i" -lt $((${#entries[@]} - 1)) ]; then echo "${entries[$i]},"; else echo "${entries[$i]}"; fi
  done
  echo "  ]"
  echo "}"
} > "$out"
echo "asset-list.sh: ${#entries[@]} files, $total bytes -> $out"
