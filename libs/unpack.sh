#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files into target/aars/<name>, merges its classes.jar
# and libs/*.jar into target/classes (this module's jar), and rewrites <id name="x"/> in its values to
# <item type="id" name="x"/>, which aapt 1 wants.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aars classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="aars/$name"
  [ "$dir/.done" -nt "$f" ] && continue
  rm -rf "$dir"
  python3 -m zipfile -e "$f" "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && python3 -m zipfile -e "$jar" classes
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  touch "$dir/.done"
done
rm -rf classes/META-INF
