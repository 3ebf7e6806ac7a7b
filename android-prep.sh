#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar/<scope>/. It
#   * unzips each AAR and puts its classes.jar (+ libs/*.jar) contents into
#     target/classes (compile scope) or target/test-classes (test scope),
#   * runs aapt over the app's res + every AAR's res -> target/resources.ap_, and writes
#     R.java for the app package and each AAR package -> target/generated-sources/r,
#   * writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
cd "${1:-.}"
BASE=$(pwd)
T=$BASE/target
X=$T/aar-extracted
GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
APP_PKG=$(pkg_of "$MANIFEST")

command -v aapt >/dev/null || { echo "android-prep: no aapt (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: no $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

# copy-dependencies never deletes, so target/aar is removed at the end of every run; if the
# set of AARs differs from last time (a version changed), drop the classes unpacked before.
set_now=$(cd "$T/aar" 2>/dev/null && ls -1 */*.aar 2>/dev/null | sort | paste -sd' ' - || true)
if [ "$set_now" != "$(cat "$T/aar-set.txt" 2>/dev/null)" ]; then
  rm -rf "$T/classes" "$T/test-classes"
fi
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_dirs=() pkgs=()
for scope in compile test; do
  [ $scope = compile ] && out=$T/classes || out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    # (a test-scope AAR with res would land in the same resource apk; none has any here)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=(-S "$d/res"); fi
    # an R class for every library whose R.txt is not empty, like the Android Gradle plugin
    if [ -s "$d/R.txt" ]; then pkgs+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
  done
done

extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$BASE/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS

echo "$set_now" > "$T/aar-set.txt"
rm -rf "$T/aar"
