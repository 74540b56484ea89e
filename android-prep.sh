#!/usr/bin/env bash
# Android pre-build step (run by exec-maven-plugin in generate-sources):
#  - unpacks the AARs that maven-dependency-plugin copied to target/aars (main) and target/aars-all (main+test)
#  - puts their classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  - normalises aapt2-era resource syntax so Debian's aapt (v1) accepts it
#  - runs aapt over app + library resources -> target/resources.ap_ and the app's R.java
#  - writes an R.java for every library package (only its own symbols, ids from the final table)
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=${1:-$(pwd)}; T=${2:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for c in aapt unzip; do
  command -v $c >/dev/null || { echo "$c not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-unpacked; R=$T/generated-sources/r
rm -rf "$X" "$R" "$T/merged-assets" "$T/rtxt"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$R" "$T/merged-assets" "$T/rtxt"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

RES_ARGS=(); LIBS=()
for aar in "$T"/aars-all/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  dest=$T/classes; [ -f "$T/aars/$n.aar" ] || dest=$T/test-classes
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  [ "$dest" = "$T/classes" ] || continue          # test-only AARs: classes only
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then LIBS+=("$d"); fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
M=$BASE/src/main
if [ -d "$M/assets" ]; then cp -r "$M/assets/." "$T/merged-assets/"; fi
# the tests' own assets (the game's sounds, which the app does not ship) join the tests' package
if [ -d "$BASE/src/test/assets" ]; then cp -r "$BASE/src/test/assets/." "$T/merged-assets/"; fi

# app resources first: with several -S, aapt v1 gives the leftmost precedence
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$M/AndroidManifest.xml" -I "$FRAMEWORK" --extra-packages app.base:app.feedback \
  -S "$M/res" "${RES_ARGS[@]}" -A "$T/merged-assets" \
  -J "$R" --output-text-symbols "$T/rtxt" -F "$T/resources.ap_"

APP_PKG=$(pkg_of "$M/AndroidManifest.xml")
for d in "${LIBS[@]}"; do
  p=$(pkg_of "$d/AndroidManifest.xml"); [ "$p" = "$APP_PKG" ] && continue
  out=$R/${p//.//}/R.java; [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    NR==FNR { want[$2 " " $3]=1; next }
    !(($2 " " $3) in want) { next }
    $2 != type { if (type != "") print "  }"; type=$2; print "  public static final class " type " {" }
    $1 == "int"   { print "    public static final int " $3 " = " $4 ";" }
    $1 == "int[]" { v=$0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";" }
    BEGIN { type="" }
    END { if (type != "") print "  }"; print "}" }
  ' "$d/R.txt" <(sort -s -k2,2 "$T/rtxt/R.txt") > "$out.body"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"; cat "$out.body"; } > "$out"
  rm "$out.body"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$M/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls "$T"/aars-all/*.aar | wc -l) AARs, ${#LIBS[@]} with resources"
