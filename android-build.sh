#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that Maven copied to target/aars on
# the class paths, links the resources with Debian's aapt into R and a resource file that Robolectric
# loads, writes BuildConfig and tells Robolectric where the manifest and resources are.
set -euo pipefail
t=target
res=(-S src/main/res)
packages=()
mkdir -p $t/aar $t/gen/com/quaberex/canary $t/classes $t/test-classes/com/android/tools
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    if [[ $aar == */androidx.test.* ]]; then
        unzip -qo "$dir/classes.jar" -d $t/test-classes
        continue
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/gen -F $t/resources.ap_
echo 'package com.quaberex.canary; public final class BuildConfig { public static final boolean DEBUG = true; }' \
    > $t/gen/com/quaberex/canary/BuildConfig.java
javac -nowarn --release 8 -d $t/classes $(find $t/gen -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
