#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips each AAR of target/aar, puts its classes into target/classes,
# then has aapt make R (app, framework and each AAR's package) and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
RES=(); PKG=(com.example.appframework)
for aar in $T/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; }
  done
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  PKG+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKG[*]}")" -F $T/resources.ap_
