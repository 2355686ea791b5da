#!/usr/bin/env bash
# Called by pom.xml at generate-sources: unpacks the AARs that Maven copied into target/ (their
# classes into target/classes or, for Robolectric's own, target/test-classes) and runs Debian's
# aapt over the app's and the AARs' resources, giving R (target/generated-sources/r) and
# target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
unpack() { # $1: folder of .aar files, $2: folder they unpack to, $3: where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$2/$(basename "$aar" .aar)
    rm -rf "$d"
    mkdir -p "$d" "$3"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$3"; fi
  done
}
unpack $t/aars $t/aar $t/classes
unpack $t/test-aars $t/test-aar $t/test-classes

args=(-S src/main/res)
packages=()
for d in $t/aar/*/; do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p $t/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
