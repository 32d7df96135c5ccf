#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): makes the database asset
# src/main/assets/bihardb.sqlite from its SQL text (src/main/sql/bihardb.sql),
# puts the support library AARs' classes on the class path, links the resources with aapt (R.java
# and target/resources.ap_) and writes the config Robolectric reads to find them.
# Argument: Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" src/main/assets "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

rm -f src/main/assets/bihardb.sqlite
sqlite3 src/main/assets/bihardb.sqlite < src/main/sql/bihardb.sql

res_dirs=() packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  case $name in
    androidx.test.monitor*) unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$t/test-classes"; continue ;;
    androidx.*) continue ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$t/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_dirs[@]}" -A src/main/assets -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=app.in.nic.bih.elabharthistatus
PROPS
