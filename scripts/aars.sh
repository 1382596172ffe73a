#!/usr/bin/env bash
# Expands the AARs that Maven resolved (their classes into target/classes, test-only ones into
# target/test-classes) and runs aapt once over the app's and the AARs' resources: R for each
# package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
main_list=$1 test_list=$2
out=target/aar
rm -rf "$out" target/generated-sources/aapt
mkdir -p "$out" target/classes target/test-classes target/generated-sources/aapt

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
res_args=() packages=()
expand() { # aar, classes folder
    local aar=$1 dest=$2 dir
    dir="$out/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    local pkg
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    return 0
}
main_aars=$(split "$main_list")
for aar in $main_aars; do expand "$aar" target/classes; done
for aar in $(split "$test_list"); do
    grep -qxF "$aar" <<< "$main_aars" || expand "$aar" target/test-classes
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.talbelix.student' | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/aapt --extra-packages "$extra" -F target/resources.ap_
