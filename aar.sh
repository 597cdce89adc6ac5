#!/bin/sh
# Maven puts no AAR on a class path: unpack each AAR's classes into target/classes, package the
# app's resources with every AAR's into target/app.apk (read by Robolectric) and compile their R.
set -e
t=$1
rm -rf "$t/aar-res" "$t/r"
mkdir -p "$t/aar-res" "$t/r" "$t/classes"
res="" pkgs=""
for a in "$t"/aar/*.aar; do
    n=$(basename "$a" .aar)
    unzip -qo "$a" classes.jar -d "$t/aar-res/$n"
    (cd "$t/classes" && unzip -qo "../aar-res/$n/classes.jar")
    if unzip -qo "$a" 'res/*' -d "$t/aar-res/$n" 2>/dev/null; then res="$res -S $t/aar-res/$n/res"; fi
    if [ -n "$(unzip -p "$a" R.txt)" ]; then
        pkgs="$pkgs:$(unzip -p "$a" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)"
    fi
done
pkgs=${pkgs#:}
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.apk" -J "$t/r" \
    --custom-package "${pkgs%%:*}" --extra-packages "$pkgs"
javac -nowarn -d "$t/classes" $(find "$t/r" -name '*.java')
