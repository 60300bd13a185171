#!/bin/bash
# Links src/main/res with the unpacked AARs' res/ through Debian's aapt: generates R.java for the app
# package and for every library package, and the resource package (target/resources.ap_) that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
OUT="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$OUT/generated-sources/r"
mkdir -p "$GEN"
# Unpack each AAR (copied by the build into target/aar) once.
for f in "$OUT"/aar/*.aar; do
  d="${f%.aar}"; [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  # this aapt reads ids declared as <item type="id">, not as <id>
  [ -d "$d/res/values" ] && sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' "$d"/res/values/*.xml
done
args=(); pkgs=()
for d in "$OUT"/aar/*/; do d="${d%/}"
  [ "$d" = "$OUT/aar/test" ] && continue
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_"
# Maven puts no AAR on a class path: the AARs' classes go into the output folder, which javac and the tests read.
mkdir -p "$OUT/classes"
for d in "$OUT"/aar/*/; do d="${d%/}"
  [ "$d" = "$OUT/aar/test" ] && continue
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes"
done
# AARs that only the tests use (Robolectric's androidx.test): classes to the test output folder.
mkdir -p "$OUT/test-classes"
for f in "$OUT"/aar/test/*.aar; do
  [ -f "$f" ] && unzip -p "$f" classes.jar > "$OUT/aar/test/$(basename "$f" .aar).jar" \
    && unzip -qo "$OUT/aar/test/$(basename "$f" .aar).jar" -d "$OUT/test-classes"
done
true
