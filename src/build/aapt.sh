#!/bin/sh
# Run by Maven in generate-sources: puts the AARs' classes on the class path, makes R with
# Debian's aapt from src/main/res and the AARs' res, and packs the resources and assets into
# the resource apk that Robolectric reads.
set -e
top=$(pwd)
out=$top/target
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
res=""
extra=""
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
for aar in $(find "$out/aar" -name '*.aar' | sort); do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case "$aar" in
        */test/*) classes=$out/test-classes ;;
        *) classes=$out/classes ;;
    esac
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$classes" && jar xf "$j")
    done
    rm -rf "$classes/META-INF"
    case "$aar" in */test/*) continue ;; esac
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        extra="$extra:$(pkg "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "${extra#:}"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
