#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources), after maven-dependency-plugin has copied every AAR into target/aars
# and license-maven-plugin has written the dependencies' licences to target/licenses.xml.
# 1. copies src/main/java, less the files named in held-out.txt, to target/build-src (what the compilers read), and
#    stubs/java likewise to target/build-stubs;
# 2. puts each AAR's classes.jar (and libs/*.jar) on the class path: main ones into target/classes, test ones
#    (androidx.test) into target/test-aar-classes;
# 3. runs Debian's aapt over the app's and the libraries' resources (and the OSS licences' list, made from
#    target/licenses.xml): R.java for the app, its two core packages and each library package with resources, and the
#    resource apk that Robolectric reads;
# 4. writes BuildConfig.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-aar-classes $T/test-classes/com/android/tools $GEN

# 1. sources less the held-out list (a line: path, then its reason; a path ending in / holds out a folder)
rm -rf $T/build-src
mkdir -p $T/build-src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -vE '^\s*(#|$)' held-out.txt | awk '{print $1}' | sed 's|^src/main/java/||' > $T/held-out-paths.txt || true
awk 'FILENAME == ARGV[1] { if ($0 ~ /\/$/) dirs[$0]=1; else files[$0]=1; next }
     { if ($0 in files) next; for (d in dirs) if (index($0, d) == 1) next; print }' \
    $T/held-out-paths.txt $T/all-sources.txt > $T/built-sources.txt
(cd src/main/java && tar cf - -T "../../../$T/built-sources.txt") | (cd $T/build-src && tar xf -)
# the stand-ins (stubs/java) the same way: one that waits on a held-out source is held out with it
rm -rf $T/build-stubs
mkdir -p $T/build-stubs
grep -vE '^\s*(#|$)' held-out.txt | awk '$1 ~ /^stubs\/java\// {sub(/^stubs\/java\//, "", $1); print $1}' > $T/held-out-stubs.txt || true
(cd stubs/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) | grep -vxF -f $T/held-out-stubs.txt > $T/built-stubs.txt || true
(cd stubs/java && tar cf - -T "../../$T/built-stubs.txt") | (cd $T/build-stubs && tar xf -)
first=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -1 || true)
if [ -n "$first" ]; then
  git ls-tree -r --name-only "$first" -- src/main/java | grep -E '\.(kt|java)$' | sed 's|^src/main/java/||' | sort > $T/first-sources.txt
  sort $T/built-sources.txt > $T/built-sorted.txt
  echo "first-commit sources: $(wc -l < $T/first-sources.txt); in the build: $(comm -12 $T/first-sources.txt $T/built-sorted.txt | wc -l);" \
       "held out: $(comm -12 $T/first-sources.txt $T/all-sources.txt | comm -23 - $T/built-sorted.txt | wc -l);" \
       "merged into other files or renamed: $(comm -23 $T/first-sources.txt $T/all-sources.txt | wc -l)"
fi

# 2. AAR classes
# (maven-dependency-plugin lays them out as group/artifact/version; androidx.test is for the tests)
for a in $(find -L $T/aars -name '*.aar'); do
  [ -f "${a%.aar}/AndroidManifest.xml" ] || unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "${a%.aar}" 2>/dev/null || true
done
aars=$(find -L $T/aars -name AndroidManifest.xml -printf '%h\n' | sort)
for d in $aars; do
  d=$d/
  stamp="$d.done"
  [ -f "$stamp" ] && continue
  case "$d" in
    */androidx/test/*) dest=$T/test-aar-classes ;;
    *) dest=$T/classes ;;
  esac
  # the old support library (for older-version screens) never replaces a class that androidx also holds
  case "$d" in */com/android/support/*|*/android/arch/*) how=-qn ;; *) how=-qo ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip $how "$j" -d "$dest"
  done
  touch "$stamp"
done

# 3. resources
if [ ! -f src/main/AndroidManifest.xml ] || [ ! -d src/main/res ]; then
  echo "no manifest or res/ yet: aapt skipped"
else
  LIBRES=$T/lib-res
  resargs=()
  pkgs=(com.cynovio.core com.valnotix.core)
  for d in $aars; do
    name=${d#$T/aars/}; name=${name//\//_}
    [ -d "$d/res" ] || continue
    # the old support library's resources are not read by any code in the build
    case "$d" in */androidx/test/*|*/com/android/support/*|*/android/arch/*) continue ;; esac
    out=$LIBRES/$name
    # aapt links against API 29: build/filter_res.py mends what it cannot read
    [ -d "$out" ] || python3 build/filter_res.py "$d/res" "$out"
    resargs+=(-S "$out")
    pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
  # the OSS licences screen's raw resources, from the dependencies' licences as their POMs name them (license-maven-plugin)
  rm -rf $T/licenses-res
  python3 build/oss_licenses.py $T/licenses.xml "${M2_REPO:-$HOME/.m2/repository}" $T/licenses-res
  resargs+=(-S $T/licenses-res)
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  # the app's assets and the libraries' (such as libphonenumber's metadata), merged as the Android build would
  rm -rf $T/assets && mkdir -p $T/assets
  for a in $(find -L $T/aars -name '*.aar'); do unzip -qo "$a" 'assets/*' -d $T 2>/dev/null || true; done
  cp -r src/main/assets/. $T/assets/
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A $T/assets "${resargs[@]}" \
    -I "$FRAMEWORK" --extra-packages "$extra" -J "$GEN" -F $T/resources.ap_
  # the manifest's permission class stands in the sources already (com/valnotix/wiw/Manifest.java)
  rm -f $GEN/com/valnotix/wiw/Manifest.java
  # the merged manifest and the resource apk, for Robolectric
  {
    echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$PWD/$T/resources.ap_"
    echo "android_custom_package=com.valnotix.wiw"
  } > $T/test-classes/com/android/tools/test_config.properties
fi

# 4. BuildConfig
mkdir -p $GEN/com/valnotix/wiw
cat > $GEN/com/valnotix/wiw/BuildConfig.java <<'EOF'
package com.valnotix.wiw;

/** Written by build/prepare.sh, in the place of the Android build's BuildConfig. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.valnotix.wiw";
  public static final String BUILD_TYPE = "debug";
  public static final int ROOM_VERSION = 2;
}
EOF
