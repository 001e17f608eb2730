#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the resource APK (target/resources.ap_) from src/main/res and the
# unpacked AARs' res, with Debian's aapt against Debian's framework-res.apk; then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
pkgs=()
for d in target/aar/*/; do
  d=${d%/}
  case "$d" in *androidx.test*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$fw" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$top/target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.allatia.yaqi
EOT
