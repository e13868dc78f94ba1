#!/usr/bin/env bash
# Does the Android build's part that Maven can't: unpacks the AARs that Maven copied to target/aar
# (classes for the app) and target/aar-test (classes for the tests), pins every id of
# app.res.ResourceIds in a public.xml, and has Debian's aapt write R.java for the app and each
# library package and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aars res && mkdir -p aars res generated-sources/r classes test-classes
cp -r ../src/main/res/. res/
{
    echo '<resources>'
    sed -n 's|.* int \(\w*\) = \(0x\w*\);|<item type="id" name="\1"/><public type="id" name="\1" id="\2"/>|p' \
        ../src/main/java/app/res/ResourceIds.java
    echo '</resources>'
} > res/values/public.xml
libraries=() packages=()
for aar in aar/*.aar aar-test/*.aar; do
    dir=aars/$(basename "$aar" .aar)
    if [ -e "$dir" ]; then continue; fi
    unzip -qo "$aar" -d "$dir"
    classes=test-classes
    if [ "${aar%%/*}" = aar ]; then
        classes=classes
        if [ -d "$dir/res" ]; then
            libraries+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S res "${libraries[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
