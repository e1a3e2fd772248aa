#!/usr/bin/env bash
# Compile res/ (+ the res/ of every unpacked AAR) with Debian's aapt:
#  - writes R.java for the app package and for every AAR package (--extra-packages) to $TARGET/generated-sources/r
#  - writes the compiled resource APK $TARGET/resources.ap_ that Robolectric loads (see test_config.properties)
#  - first rewrites the support-library AARs in $TARGET/jetify-files to AndroidX into $TARGET/aar-files (build/Jetify.java)
# Usage: build/aapt.sh [target-dir] [framework-res.apk] [java-home] [jetifier class path]
#        (run from the project root; the pom runs it)
set -euo pipefail
TARGET=$(cd "${1:-target}" && pwd)
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
JAR=jar; [ -n "${3:-}" ] && [ -x "$3/bin/jar" ] && JAR="$3/bin/jar"
JAVA=java; [ -n "${3:-}" ] && [ -x "$3/bin/java" ] && JAVA="$3/bin/java"

# 0. jetify: AARs on the old support library (android.support.*) -> AndroidX, into aar-files (when changed)
stale=()
for f in "$TARGET"/jetify-files/*.aar; do
  [ -e "$f" ] || continue
  [ "$TARGET/aar-files/$(basename "$f")" -nt "$f" ] || stale+=("$f")
done
if [ ${#stale[@]} -gt 0 ]; then
  [ -n "${4:-}" ] || { echo "jetifier class path missing (4th argument)" >&2; exit 1; }
  "$JAVA" -cp "$4" build/Jetify.java "$TARGET/aar-files" "${stale[@]}"
fi

# 1. extract each AAR copied by maven-dependency-plugin into its own folder
extract() { # $1 = folder of .aar files, $2 = destination root
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$f")
  done
}
extract "$TARGET/aar-files" "$TARGET/aar"
extract "$TARGET/aar-test-files" "$TARGET/aar-test"

# 2. make AAR resources (written for aapt2) acceptable to aapt 1:
#    <id name="x"/>                                  -> <item type="id" name="x"/>
#    <attr format="dimension" name="android:foo"/>   -> <attr name="android:foo"/>  (aapt 1: "already been defined")
for f in "$TARGET"/aar/*/res/values*/*.xml; do
  [ -e "$f" ] || continue
  sed -E -i \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
#    forward references "@id/x" (declared later by "@+id/x" in the same file) -> "@+id/x"
for f in "$TARGET"/aar/*/res/*/*.xml; do
  case "$f" in */res/values*) continue ;; esac
  if grep -q '"@id/' "$f"; then sed -i 's#"@id/#"@+id/#g' "$f"; fi
done

# 3. aapt
GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
res_args=(-S src/main/res)
pkgs=()
for d in "$TARGET"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  has_res=no
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); has_res=yes; fi
  if [ "$has_res" = yes ] || [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -J "$GEN" -F "$TARGET/resources.ap_" \
  --extra-packages "$extra" \
  "${res_args[@]}"
echo "aapt: R.java for app + ${#pkgs[@]} library packages; resources at $TARGET/resources.ap_"
