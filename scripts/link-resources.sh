#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries by Debian's aapt (v1): writes R.java
# for the app, its module packages and every library package, and the resource apk that
# Robolectric reads (named in test_config.properties on the test class path).
# Usage: scripts/link-resources.sh TARGET_DIR   (run by the build, after the AARs are copied)
set -euo pipefail
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=com.lanmenex.syretro.common:com.lanmenex.syretro.device:com.lanmenex.syretro.smart:com.lanmenex.syretro.user:com.lanmenex.syretro.login

rm -rf "$T/aar-res"
mkdir -p "$T/aar-res" "$T/build-src" "$T/test-classes/com/android/tools"
packages=$APP_PACKAGES
res_dirs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  # the pre-AndroidX support library is only on the class path for its code
  case "$name" in support-*) continue ;; esac
  dir="$T/aar-res/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages="$packages:$package"
  if [ -d "$dir/res" ]; then
    # aapt v1 reads ids only in the <item type="id"> form
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$packages" -J "$T/build-src" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.lanmenex.syretro
EOP
