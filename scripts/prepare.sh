#!/usr/bin/env bash
# Run by Maven in its initialize phase: unpacks the classes of the AARs that Maven copied to
# target/aar, then makes R and the resource APK from src/main/res and the AARs' res with aapt,
# and tells Robolectric where they are.
set -euo pipefail
t=target
rm -rf $t/aar/x && mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack() { # $1 AAR, $2 classes folder
  local d=$t/aar/x/$(basename "$1" .aar)
  unzip -qo "$1" classes.jar 'res/*' AndroidManifest.xml -d "$d" >/dev/null 2>&1 || true
  unzip -qo "$d/classes.jar" -d "$2" >/dev/null 2>&1 || true
}
for a in $t/aar/test/*.aar; do [ -e "$a" ] && unpack "$a" $t/test-classes; done
rm -rf $t/aar/x/*
res=() pkgs=()
for a in $t/aar/main/*.aar; do
  unpack "$a" $t/classes
  d=$t/aar/x/$(basename "$a" .aar)
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=...> nor the API-31 attribute android:lStar.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
      -e 's/android:lStar/android_lStar/g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$t/resources.apk" > $t/test-classes/com/android/tools/test_config.properties
