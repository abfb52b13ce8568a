#!/usr/bin/env bash
# Resources for the Maven build (run by exec-maven-plugin at generate-sources, cwd = project root):
# unzips the AARs that maven-dependency-plugin copied to target/aars, compiles their res/ and src/main/res
# with Debian's aapt2, links them against framework-res.apk (API 29) into target/resources.ap_ with R.java
# for the app and every AAR package, merges assets, and writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.elrotix.fooddeliverypatner
T="$PWD/target"
rm -rf "$T/merged-assets"
mkdir -p "$T/aapt2" "$T/classes" "$T/merged-assets" "$T/test-classes/com/android/tools"

overlays=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d="$T/aars/$n"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$T/aapt2/$n.zip"
    [ -f "$z" ] && [ "$z" -nt "$aar" ] || aapt2 compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
rm -f "$T/aapt2/app.zip"
aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"

extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# The app's res comes last so it wins; the assets go into the apk too (Robolectric's legacy
# Typeface.createFromAsset lists the apk's assets/).
if ! aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" \
    --java "$T/generated-sources/r" --auto-add-overlay -A "$T/merged-assets" \
    --extra-packages "$extra" "${overlays[@]}" -R "$T/aapt2/app.zip" > "$T/aapt2/link.log" 2>&1; then
  cat "$T/aapt2/link.log" >&2; exit 1
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
EOF
