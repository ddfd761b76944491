#!/usr/bin/env bash
# Unpacks the AARs onto the class path, links the resources with aapt2 and compiles the R classes (see shared/BUILD.md).
set -euo pipefail
out=$1 androidAll=$2
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/aar" "$out/res" "$out/test-classes/com/android/tools"
links=() pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$out/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$out/res/$name.zip"
    links+=(-R "$out/res/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$out/res/app.zip" "$out/gen"
aapt2 compile --dir "$top/src/main/res" -o "$out/res/app.zip"
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$top/src/main/AndroidManifest.xml" \
  "${links[@]}" -R "$out/res/app.zip" --auto-add-overlay --java "$out/gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -encoding UTF-8 -cp "$androidAll" -d "$out/classes" $(find "$out/gen" -name R.java)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.teldebex.remotecontrol
PROPS
