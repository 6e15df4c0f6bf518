#!/usr/bin/env bash
# aar-prep.sh - run by Maven (exec-maven-plugin, phase generate-sources), no arguments. Input: the files of
# the resolved class paths, written just before by maven-dependency-plugin:build-classpath into
# target/aar/cp-main.txt (compile+runtime scope) and target/aar/cp-test.txt (all scopes).
#  1. Every file there that is an AAR (a zip with AndroidManifest.xml and classes.jar at its root) has its
#     classes.jar and libs/*.jar unpacked into target/classes (compile/runtime scope) or target/test-classes
#     (test scope only). Maven puts those folders first on its compile and test class paths.
#  2. aapt compiles src/main/res plus the res/ of every AAR into one resource APK and writes R.java for the
#     app package and for every AAR package (library code reads e.g. androidx.core.R$id at run time).
#  3. It writes com/android/tools/test_config.properties, the file through which Robolectric finds the
#     manifest and the resource APK (the same file the Android Gradle plugin writes).
# Needs bash, unzip, aapt and framework-res.apk: apt-get install unzip aapt android-framework-res
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")"
# Only the files of src/main/java that sources.txt names come into the build: copy them to target/src.
rm -rf target/src && mkdir -p target/src
(cd src/main/java && sed -e 's/#.*//' -e '/^[[:space:]]*$/d' ../../../sources.txt | xargs -r cp --parents -t ../../../target/src)
T=target
W=$T/aar
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

command -v aapt >/dev/null || { echo "aar-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "aar-prep: unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "aar-prep: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

# Skip all of it when neither the class paths nor the manifest nor src/main/res changed since the last run.
key=$( { cat "$W/cp-main.txt" "$W/cp-test.txt" src/main/AndroidManifest.xml
         find src/main/res -type f -printf '%p %T@\n' | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$W/stamp" ] && [ "$(cat "$W/stamp")" = "$key" ] \
   && [ -f "$T/classes/.aar-done" ] && [ -f "$T/test-classes/.aar-done" ]; then
  exit 0
fi
# The dependency set changed: start from empty class folders (kotlinc and javac rebuild ours afterwards),
# so that no class of an older library version stays behind.
rm -rf "$T/classes" "$T/test-classes" "$W/x" "$T/generated-sources/aapt"
mkdir -p "$T/classes" "$T/test-classes" "$W/x" "$T/generated-sources/aapt"

tr ':' '\n' < "$W/cp-main.txt" | sed '/^$/d' > "$W/main.lst"
tr ':' '\n' < "$W/cp-test.txt" | sed '/^$/d' > "$W/test.lst"   # a superset of main.lst

res_args=()
pkgs=()
n=0
while read -r f; do
  [ -f "$f" ] || continue
  [ "$(unzip -Z1 "$f" 2>/dev/null | grep -cx 'AndroidManifest.xml\|classes.jar')" = 2 ] || continue  # not an AAR
  d="$W/x/$(basename "$(dirname "$(dirname "$f")")")-$(basename "$(dirname "$f")")"           # artifactId-version
  [ -d "$d" ] && d="$d-$n"
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  if grep -qxF "$f" "$W/main.lst"; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) does not know the <id name="x"/> shorthand that AARs built with aapt2 use
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
  n=$((n+1))
done < "$W/test.lst"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# android: attributes that AAR resources use but this older framework-res.apk (API 29 in Debian 12) lacks,
# e.g. lStar (API 31), make aapt fail. Inside a <declare-styleable> such an attribute becomes a local one
# named android_X, which keeps the R.styleable.*_android_X field that library code reads; elsewhere it is
# dropped. Resource IDs of the android package are stable, so the APK also works against the SDK 35 framework.
aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -o ' android:attr/[A-Za-z_0-9]*' | sed 's#.*/##' | sort -u > "$W/fw-attrs.txt"
if [ ${#res_args[@]} -gt 0 ]; then
  grep -rhoE '(name="android:[A-Za-z_0-9]+"|android:[A-Za-z_0-9]+=)' --include='*.xml' "$W"/x/*/res 2>/dev/null \
    | sed -E 's/name="android:([A-Za-z_0-9]+)"/\1/; s/android:([A-Za-z_0-9]+)=/\1/' | sort -u \
    | comm -23 - "$W/fw-attrs.txt" > "$W/unknown-attrs.txt" || true
  while read -r a; do
    [ -n "$a" ] || continue
    echo "aar-prep: framework-res.apk lacks android:$a, rewriting its uses in AAR resources"
    grep -rlE "android:$a\\b" --include='*.xml' "$W"/x/*/res | xargs -r sed -i -E \
      -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g" \
      -e "/<item name=\"android:$a\".*<\\/item>/d" \
      -e "s#[[:space:]]android:$a=\"[^\"]*\"##g"
  done < "$W/unknown-attrs.txt"
fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$W/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$PWD/$W/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"

touch "$T/classes/.aar-done" "$T/test-classes/.aar-done"
echo "$key" > "$W/stamp"
echo "aar-prep: $n AARs unpacked; R classes for $APP_PKG and $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
