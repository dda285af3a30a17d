#!/usr/bin/env bash
# Puts the classes of every aar dependency on the class path and makes R and the resource apk with
# aapt, then tells Robolectric where they are. Run by Maven (exec-maven-plugin) in generate-sources,
# after maven-dependency-plugin has copied the aars into target/aars/main and target/aars/test.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
apk=$target/resources.ap_
mkdir -p "$gen" "$target/aars/unpacked" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for scope in main test; do
  [ "$scope" = main ] && out=$target/classes || out=$target/test-classes
  for aar in "$target"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -q -o "$jar" -d "$out" || [ $? -eq 11 ]; }
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$apk"
# The app's own Manifest.java (the permission names) is in the sources already.
rm -f "$gen/com/jalnoria/attorneyuser/Manifest.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalnoria.attorneyuser
PROPS
