#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars/main, target/aars/test): their classes go to
# target/classes or target/test-classes, their res to target/aar-res. Then Debian's aapt makes R
# for the app and for each library that reads its own R, and the resource package Robolectric loads.
set -euo pipefail
target="$1"
# The build's version (the pom's) goes into the manifest as versionName; versionCode numbers it as the update server
# numbers releases (3.6.0 is 360).
version="$2"
IFS=. read -r major minor patch _ <<< "${version%%-*}"
code=$(( ${major:-0} * 100 + ${minor:-0} * 10 + ${patch:-0} ))
base="$(cd "$(dirname "$0")/.." && pwd)"
gen="$target/generated-sources/r"
unpacked="$target/aar-unpacked"
libres="$target/aar-res"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$unpacked" "$libres" "$gen" "$target/classes" "$target/test-classes" "$target/assets"

packages=()
resdirs=()
for scope in main test; do
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$unpacked/$name"
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.done"
    fi
    if [ ! -e "$out/.aar-$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'module-info.class' 2>/dev/null || true
      done
      touch "$out/.aar-$name"
    fi
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      if [ ! -d "$libres/$name" ]; then
        cp -r "$dir/res" "$libres/$name"
        # folders for API levels past 29 name framework attributes that API 29 lacks
        find "$libres/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
        # aapt v1 reads API 29's framework: drop the newer attribute, and write ids in the form it reads
        { grep -rlE 'android:lStar|<id name=' "$libres/$name" 2>/dev/null || true; } | while read -r f; do
          sed -i -e '/android:lStar/d' -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$f"
        done
      fi
      resdirs+=(-S "$libres/$name")
      if [ -s "$dir/R.txt" ]; then
        pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        [ -n "$pkg" ] && packages+=("$pkg")
      fi
    fi
  done
done

extra="$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.soltetor.android' | paste -sd: -)"
mkdir -p "$target/res-out"
aapt package -f -m --auto-add-overlay --version-name "$version" --version-code "$code" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/res-out/resources.ap_"

assets="$base/src/main/assets"; [ -d "$assets" ] || assets="$target/assets"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/res-out/resources.ap_
android_merged_assets=$assets
android_custom_package=com.soltetor.android
EOF
