#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources join the project's in one aapt run, which writes R.java for the app, the language
# library and every AAR's package, and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
rm -rf target/aar-unpacked
mkdir -p target/classes target/aar-unpacked target/generated-sources/r
packages=tk.quavolor.ui.language
resources=(-S src/main/res)
for aar in target/aar/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ]; then
        # Debian's aapt 1 reads <id name="x"/> only as <item type="id" name="x"/>.
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        resources+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${resources[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --custom-package com.dalrono.proplayertv --extra-packages "$packages"
