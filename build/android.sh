#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs, gathers the sources, compiles AIDL, links resources with aapt and writes R classes.
set -euo pipefail
T=$(realpath -m "$1")
BASE=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN_R="rs.master.ui rs.device.configurator androidx.lifecycle.runtime"

# 1. AARs: classes into target/classes (main) or target/test-classes (test), res/ collected and patched for aapt 1.
unpack() { # aar, classes dir
    local aar=$1 out=$2 name dir rc
    name=$(basename "$aar" .aar)
    dir=$T/aar/x/$name
    rm -rf "$dir"; mkdir -p "$dir" "$out"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        rc=0; unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF' || rc=$?
        [ $rc -eq 0 ] || [ $rc -eq 11 ] || exit $rc
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
            -e '/<attr name="android:lStar"/d' {} +
    fi
}
stamp=$T/aar/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aar/main" "$T/aar/test" -name '*.aar' -newer "$stamp")" ]; then
    for a in "$T"/aar/main/*.aar; do unpack "$a" "$T/classes"; done
    for a in "$T"/aar/test/*.aar; do unpack "$a" "$T/test-classes"; done
    touch "$stamp"
fi

# 2. Sources: src/main/java and stubs/ gathered in one tree.
S=$T/sources
rm -rf "$S"; mkdir -p "$S"
cp -r src/main/java/. "$S"/
[ -d stubs ] && cp -r stubs/. "$S"/

# 3. AIDL interfaces (the app's own and the stand-ins') into Java.
AIDL_ROOTS=()
for d in src/main/aidl stubs; do [ -d "$d" ] && AIDL_ROOTS+=("-I$d"); done
for d in src/main/aidl stubs; do
    [ -d "$d" ] || continue
    find "$d" -name '*.aidl' | while read -r f; do
        grep -qE '^\s*parcelable\s' "$f" && continue
        rel=${f#"$d"/}
        [ -f "$S/${rel%.aidl}.java" ] && continue  # the tree holds its Java: declared for imports only
        aidl "${AIDL_ROOTS[@]}" -o"$S" "$f" >/dev/null
    done
done
find "$S" -name '*.aidl' -delete

# 4. Resources: one aapt link of the app's res with every AAR's res; R for the library packages.
RES_ARGS=(-S src/main/res)
for d in "$T"/aar/x/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ -f "$T/aar/main/$(basename "$d").aar" ] && RES_ARGS+=(-S "$d/res")
done
R=$T/r; rm -rf "$R"; mkdir -p "$R"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$R"
MAIN_R=$(find "$R" -name R.java | head -1)
for d in "$T"/aar/x/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case " $OWN_R " in *" $pkg "*) continue;; esac
    mkdir -p "$S/${pkg//.//}"
    sed "1,/^package /s/^package .*;/package $pkg;/" "$MAIN_R" > "$S/${pkg//.//}/R.java"
done

# 5. Where Robolectric finds the app.
mkdir -p "$T/test-classes/com/android/tools"
{
    echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$T/resources.ap_"
    echo "android_custom_package=rs.master.ui"
    if [ -d src/main/assets ]; then echo "android_merged_assets=$BASE/src/main/assets"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
