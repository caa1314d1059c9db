#!/usr/bin/env bash
# Run by the build in generate-sources: unpacks the AARs that copy-dependencies laid out under
# target/aar (their classes go to target/classes, test-only ones to target/test-classes), then
# runs Debian's aapt over the app's resources and every AAR's, writing R for the app, for each
# library package and for each R package the sources import, and target/resources.ap_.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")" && pwd)
unpacked=$target/aar/unpacked
packages=()
resdirs=()

unpack() { # $1: folder of AARs, $2: where their classes go
  [ -d "$1" ] || return 0
  while read -r aar; do
    local rel=${aar#$1/}
    local dir=$unpacked/${rel%.aar}
    [ "$2" = "$target/test-classes" ] && [ -f "$target/aar/main/$rel" ] && continue
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    [ "$2" = "$target/classes" ] || continue
    [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done < <(find "$1" -name '*.aar' | sort)
}

unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

packages+=(com.hw.cbread.cartoon com.hw.cbread.category com.hw.cbread.chapterdownload
  com.hw.cbread.conversation com.hw.cbread.creation com.hw.cbread.customdialog
  com.hw.cbread.custompopupwindow com.hw.cbread.lib com.hw.cbread.my com.hw.cbread.reading
  com.hw.cbread.recharge com.hw.cbread.recomment com.hw.cbread.share com.example.world
  com.cbread.world runtimefixt.rocoosample.dodola.com.comment)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.hw.cbread' | sort -u | paste -sd: -)

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
