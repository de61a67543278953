#!/usr/bin/env bash
# Run by the build (generate-sources): puts the classes of the unpacked AARs on the class path,
# links the app's and the libraries' resources with Debian's aapt (R for the app and for each
# library package, and the resource package Robolectric loads), and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for kind in aar aar-test; do
  for file in "$target/$kind"/*.aar; do
    dir=${file%.aar}
    if [ -d "$dir" ]; then continue; fi
    unzip -qo "$file" -d "$dir"
    # Debian's aapt reads <item type="id"> but not the shorter <id> tag
    if [ -d "$dir/res" ]; then
      grep -rl '<id ' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/' || true
    fi
  done
done
for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
done
for jar in "$target"/aar-test/*/classes.jar; do
  if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/test-classes"; fi
done

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$target/generated-sources/r.new"; mkdir -p "$target/generated-sources/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r.new" -F "$target/resources.ap_" \
  --extra-packages "$extra"
rm -rf "$target/generated-sources/r"; mv "$target/generated-sources/r.new" "$target/generated-sources/r"

mkdir -p "$target/merged-assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=${assets[1]:-$target/merged-assets}
android_custom_package=photoeditor.ai.photo.editor.photoeditorpro
PROPS
