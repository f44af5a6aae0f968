#!/usr/bin/env bash
# Android build step for plain Maven (run by maven-antrun-plugin in generate-sources).
# Input (copied there by maven-dependency-plugin:copy-dependencies):
#   target/aar/main-files/*.aar   compile/runtime-scope AARs
#   target/aar/all-files/*.aar    every AAR incl. test scope (androidx.test:monitor, ...)
# Output:
#   target/aar/main/<aar>/        AndroidManifest.xml, R.txt, res/, classes.jar, libs/ of each main AAR
#   target/aar/merged/assets/     assets of all main AARs (+ src/main/assets)
#   target/classes/               classes of main AARs (so javac and surefire see them)
#   target/test-classes/          classes of test-only AARs
#   target/generated-sources/r/   R.java for the app package and every AAR package with resources
#   target/resources.ap_          binary resource apk (aapt v1 10.0.0, -I API-29 framework-res.apk)
# Usage: android-res.sh <basedir> <builddir>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
mkdir -p "${2:-$BASE/target}"
OUT=$(cd "${2:-$BASE/target}" && pwd)   # absolute: the script cd's around
FW=/usr/share/android-framework-res/framework-res.apk

# --- tools from Debian, installed if missing (root, or sudo) ---
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO="sudo"
  export DEBIAN_FRONTEND=noninteractive
  PKGS_DEB="aapt android-framework-res unzip"
  echo "android-res.sh: apt-get install $PKGS_DEB" >&2
  $SUDO apt-get install -y -q $PKGS_DEB >&2 \
    || { $SUDO apt-get update -q >&2 && $SUDO apt-get install -y -q $PKGS_DEB >&2; }
fi

# unz <zip> <dest> <patterns...>: extract; "no file matched" (exit 11) is fine
unz() { local z=$1 d=$2; shift 2; mkdir -p "$d"; unzip -q -o "$z" "$@" -d "$d" || [ $? -eq 11 ]; }
# classes.jar + libs/*.jar of an unpacked AAR -> dest (without META-INF)
unpack_classes() {
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$2" -x 'META-INF/*'; done
  return 0
}
shopt -s nullglob

# --- main AARs: classes -> target/classes, res/assets/manifest kept for aapt ---
rm -rf "$OUT/aar/main" "$OUT/aar/merged"
mkdir -p "$OUT/aar/merged/assets" "$OUT/classes" "$OUT/test-classes"
for a in "$OUT"/aar/main-files/*.aar; do
  d="$OUT/aar/main/$(basename "$a" .aar)"
  unz "$a" "$d" classes.jar R.txt AndroidManifest.xml 'res/*' 'libs/*'
  unz "$a" "$OUT/aar/merged" 'assets/*'            # e.g. libphonenumber metadata
  unpack_classes "$d" "$OUT/classes"
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/aar/merged/assets/"
# aapt v1 does not know aapt2's short form <id name="x"/> (lifecycle/savedstate AARs use it).
find "$OUT/aar/main" -path '*/res/values*/*.xml' -exec \
  sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +

# --- test-only AARs (in all-files but not in main-files): classes -> target/test-classes ---
for a in "$OUT"/aar/all-files/*.aar; do
  [ -e "$OUT/aar/main-files/$(basename "$a")" ] && continue
  d="$OUT/aar/test/$(basename "$a" .aar)"
  rm -rf "$d"
  unz "$a" "$d" classes.jar 'libs/*'
  unpack_classes "$d" "$OUT/test-classes"
done

# --- resources: one aapt run over app res + every AAR res ---
GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
SARGS=(-S "$BASE/src/main/res")   # leftmost -S wins: app res first
PKGS=(com.nightonke.boommenu)   # the boom menu stand-in (stubs/) reads its attributes from app res
for d in "$OUT"/aar/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && SARGS+=(-S "$d/res")
  # An AAR ships no R class: generate one for its package if it has resource symbols.
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${SARGS[@]}" \
  -I "$FW" \
  -A "$OUT/aar/merged/assets" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
echo "android-res.sh: R.java for $(find "$GEN" -name R.java | wc -l) packages; resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes" >&2
