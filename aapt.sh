#!/bin/bash
# Run by Maven (generate-sources, cwd = project dir) after the AARs were copied to target/aar/.
set -euo pipefail
T=target; R=$T/generated-sources/r
rm -rf $R; mkdir -p $R $T/classes $T/test-classes/com/android/tools
res=(); pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  dest=$T/classes
  case ${d##*/} in androidx.test.*) dest=$T/test-classes;; esac        # Robolectric's androidx.test AARs
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $dest; fi                  # AAR code onto the class path
  done
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then res+=(-S $d/res); fi  # library res = overlays
  if [ -s $d/R.txt ]; then                                             # library code uses <its package>.R
    pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $R --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=garvidor.companyapp.training
P
