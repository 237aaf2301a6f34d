#!/usr/bin/env bash
# Android build steps Maven has no plugin for; exec-maven-plugin runs this in generate-sources.
#  1. Each AAR listed in target/android/aars-{main,test}.txt (written by maven-dependency-plugin) is
#     unzipped; its classes.jar (+ libs/*.jar) is merged into target/classes (test AARs: target/test-classes),
#     and its res/ is compiled with aapt2 (after inlining <macro>s, which Android 10's aapt2 lacks).
#     Skipped when the AAR list is the same as last time.
#  2. src/main/res is compiled and linked with all AAR resources against the framework resource table of
#     android-all 14 (API 34; Maven unpacked its resources.arsc into target/android/framework):
#       target/generated-sources/r/**/R.java   the app's R + one R per library package, same ids
#       target/android/resources.ap_           the resource apk Robolectric loads
#       target/android/R.txt
#     and target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
# Usage: android-prepare.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
OUT=$TARGET/android
TOOLS=$(cd "$(dirname "$0")" && pwd)

# Debian's aapt package brings aapt2 (Android 10's); unzip unpacks the AARs.
if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null; then
  echo "android-prepare: installing Debian packages aapt unzip" >&2
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -qq >&2
  $SUDO apt-get install -y -qq aapt unzip >&2
fi

xunzip() {  # unzip -qqo; exit code 11 only means that a name pattern matched nothing
  local zip=$1; shift; local rc=0
  unzip -qqo "$zip" "$@" 2>/dev/null || rc=$?
  [ $rc = 0 ] || [ $rc = 11 ] || { echo "android-prepare: unzip $zip failed ($rc)" >&2; exit 1; }
}

# --- 1. AARs -------------------------------------------------------------------------------------
unpack() {  # $1 = main|test, $2 = class output dir
  local list=$OUT/aars-$1.txt dest=$OUT/aars/$1 classes=$2
  [ -s "$list" ] || return 0
  # same AARs as last time, and their classes still there: nothing to do
  if cmp -s "$list" "$dest/.list" && cmp -s "$list" "$classes/.android-aars-$1"; then return 0; fi
  rm -rf "$dest"; mkdir -p "$dest/flat" "$classes"
  : > "$dest/libraries.tsv"; : > "$dest/flat.txt"
  while read -r aar; do
    [ -n "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local d=$dest/$name
    xunzip "$aar" -d "$d" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt 'assets/*'
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # merging jars into one folder: a second META-INF/x.kotlin_module or service file would replace the first
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 'META-INF/services/*' 2>/dev/null); do
        [ ! -f "$classes/$m" ] || echo "android-prepare: WARNING: $name overwrites $m" >&2
      done
      xunzip "$jar" -d "$classes" -x module-info.class 'META-INF/versions/*' META-INF/MANIFEST.MF
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      perl "$TOOLS/expand-macros.pl" "$d/res"
      aapt2 compile --dir "$d/res" -o "$dest/flat/$name.zip"
      echo "$dest/flat/$name.zip" >> "$dest/flat.txt"   # in list order: dependents before dependencies
    fi
    if [ -s "$d/R.txt" ]; then   # the library's code references these symbols through <its package>.R
      printf '%s\t%s\n' "$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)" "$d/R.txt" >> "$dest/libraries.tsv"
    fi
  done < <(tr ':' '\n' < "$list"; echo)
  cp "$list" "$dest/.list"; cp "$list" "$classes/.android-aars-$1"
}
unpack main "$TARGET/classes"
unpack test "$TARGET/test-classes"

# --- 2. sources: src/main/java less the files that left-out.txt names (one path a line, then its reason) ---
SRC=$TARGET/app-src
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f -name '*.[jk]*' | sed 's|^\./||' | sort) > "$OUT/sources.txt"
sed -n 's|^src/main/java/\([^ \t]*\).*|\1|p' "$BASE/left-out.txt" | sort > "$OUT/left-out.txt"
(cd "$BASE/src/main/java" && comm -23 "$OUT/sources.txt" "$OUT/left-out.txt" | xargs -r cp -l --parents -t "$SRC")
echo "android-prepare: $(comm -23 "$OUT/sources.txt" "$OUT/left-out.txt" | wc -l) source files, $(wc -l < "$OUT/left-out.txt") left out" >&2

# --- 3. resources -------------------------------------------------------------------------------
FRAMEWORK=$OUT/framework.apk
if [ ! -f "$FRAMEWORK" ]; then   # an apk is a zip: AndroidManifest.xml + resources.arsc
  jar --create --file "$FRAMEWORK" --no-manifest --no-compress -C "$OUT/framework" .
fi
GEN=$TARGET/generated-sources/r
rm -rf "$GEN" "$OUT/app-res.zip" "$OUT/resources.ap_"; mkdir -p "$GEN" "$TARGET/test-classes/com/android/tools"
# The manifest linked into the resource apk, which is where Robolectric reads the app's components from:
# src/main's plus the <application> children of src/test/AndroidManifest.xml. Library manifests are not
# merged: declare what the tests need there (e.g. androidx.activity.ComponentActivity for createComposeRule).
MANIFEST=$BASE/src/main/AndroidManifest.xml
if [ -f "$BASE/src/test/AndroidManifest.xml" ]; then
  MANIFEST=$OUT/AndroidManifest.xml
  perl -0777 -e 'my ($m, $t) = map { open my $h, "<", $_ or die "$_: $!"; local $/; <$h> } @ARGV;
                 $t =~ s/<!--.*?-->//sg; my ($extra) = $t =~ m{<application[^>]*>(.*?)</application>}s or die "no <application> in $ARGV[1]\n";
                 $m =~ s{</application>}{$extra</application>} or die "no </application> in $ARGV[0]\n"; print $m' \
    "$BASE/src/main/AndroidManifest.xml" "$BASE/src/test/AndroidManifest.xml" > "$MANIFEST"
fi

aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/app-res.zip"
OVERLAYS=()   # reversed list order: dependencies first, so that a library overrides what it depends on
while read -r f; do OVERLAYS=(-R "$f" "${OVERLAYS[@]}"); done < "$OUT/aars/main/flat.txt"

# AAR resources are overlays, the app's come last: on a conflict the last one wins.
# the project's own com/google/android/material/R$drawable.java names drawable ids: the table keeps them
sed -n 's/.* int \([a-z0-9_]*\) = \(0x7f[0-9a-f]*\);.*/'"$PKG"':drawable\/\1 = \2/p' \
  "$BASE/src/main/java/com/google/android/material/R\$drawable.java" > "$OUT/stable-ids.txt"
aapt2 link --auto-add-overlay --no-version-vectors --stable-ids "$OUT/stable-ids.txt" \
  -I "$FRAMEWORK" --manifest "$MANIFEST" \
  "${OVERLAYS[@]}" -R "$OUT/app-res.zip" \
  --java "$GEN" \
  --output-text-symbols "$OUT/R.txt" -o "$OUT/resources.ap_" 2> >(grep -v "Unknown chunk type '200'" >&2)

"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$TOOLS/GenLibraryR.java" "$OUT/R.txt" "$PKG" "$OUT/aars/main/libraries.tsv" "$GEN"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$PKG
PROPS
echo "android-prepare: app R: $(wc -l < "$OUT/R.txt") resources" >&2

# --- 4. the stand-in server's certificate for its HTTPS hosts (stubs/host/stubs/StandInServer.kt), and a
#        trust store with it for the test JVM
SI=$TARGET/stand-in
if [ ! -f "$SI/trust.p12" ]; then
  mkdir -p "$SI"
  SAN=$(grep -v '^#' "$BASE/stubs/host/hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
  keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in -ext "SAN=$SAN" \
    -keystore "$SI/server.p12" -storetype PKCS12 -storepass stand-in -keypass stand-in 2>/dev/null
  keytool -exportcert -alias stand-in -keystore "$SI/server.p12" -storepass stand-in -file "$SI/server.cer" 2>/dev/null
  keytool -importcert -noprompt -alias stand-in -file "$SI/server.cer" -keystore "$SI/trust.p12" -storetype PKCS12 -storepass stand-in 2>/dev/null
fi
