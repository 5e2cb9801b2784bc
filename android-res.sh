#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aar to use, as Maven itself cannot: their classes go
# to target/classes (test-only ones to target/test-classes), and Debian's aapt builds R for the app
# and each library, and target/resources.ap_ (resources and assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-unpacked $t/generated-sources/r
mkdir -p $t/aar-unpacked $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()

unpack() { # <aar> <class folder>
  local d=$t/aar-unpacked/$(basename "$1" .aar) j
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
  done
  return 0
}

for a in $t/aar/main/*.aar; do
  unpack "$a" $t/classes
  d=$t/aar-unpacked/$(basename "$a" .aar)
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt 10 knows none of these aapt2-only forms
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

for a in $t/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$a")" ] || unpack "$a" $t/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
